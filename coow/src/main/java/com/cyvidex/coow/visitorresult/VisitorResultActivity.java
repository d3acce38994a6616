/*
 * Shows the outcome of a visitor booking. When the view is set up, it reads the "cid" string extra
 * from the launching intent and hands it to the presenter. The presenter later calls
 * showVisitorResult with the booking data. That callback fills the name, start time, end time and
 * visit code views, picks a status image and shows or hides a layout by the code status. It also
 * renders the booking's QR text into an 800 by 800 bitmap through the static createQrBitmap
 * helper. The view fields are assigned by VisitorResultActivity_ViewBinding.
 */
package com.cyvidex.coow.visitorresult;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

import java.util.Hashtable;

public class VisitorResultActivity extends BaseTitleActivity<VisitorResultPresenter> implements VisitorResultView {
    @BindView(R.id.tv_enddate)
    TextView tvEndDate;
    @BindView(R.id.tv_startdate)
    TextView tvStartDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_scancode)
    ImageView iv_scancode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.layout_scanusing)
    LinearLayout layoutScanusing;
    @BindView(R.id.iv_isUsing)
    ImageView ivIsUsing;


    /**
     * Holds the bitmap from the latest showVisitorResult call; it is null when the QR text is
     * empty or encoding fails, and the image view then receives null.
     */
    private Bitmap qrBitmap;


    @Override
    protected VisitorResultPresenter createPresenter() {
        // Passes this activity as the VisitorResultView the presenter reports back to, which is
        // how results reach showVisitorResult.
        return new VisitorResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // A missing "cid" extra yields null, which is passed on unchanged to the presenter.
        String caseId1 = getIntent().getStringExtra("cid");
        presenter.requestVisitorResult(caseId1);


    }



    @Override
    public void showVisitorResult(VisitorResultBean.DataBean dataBean) {
        LogUtils.d("request",dataBean.toString());

        // The list getter returns an empty list instead of null, so an absent visitor list reaches
        // the placeholder branch; only the first visitor is ever shown.
        if (dataBean.getVisitPersonList().size()>0) {
            // Names longer than five characters are cut to their first five plus "...", so a
            // seven-character name shows five characters and the ellipsis; a name of exactly five
            // is shown whole.
            if (dataBean.getVisitPersonList().get(0).getName().length() > 5) {
                String substring = dataBean.getVisitPersonList().get(0).getName().substring(0, 5) + "...";
                tvName.setText(substring);
            } else {
                tvName.setText(dataBean.getVisitPersonList().get(0).getName());
            }
        }else {
            tvName.setText("暂无访客");

        }
        tvStartDate.setText(dataBean.getVisitBooking().getStartTime());
        // Encodes as UTF-8 with error-correction level H, the highest QR level, and a margin hint
        // of "1"; an empty QR string makes the helper return null.
        qrBitmap=createQrBitmap(dataBean.getVisitBooking().getQrCode(), 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);

        tvEndDate.setText(dataBean.getVisitBooking().getEndTime());
        // getCodeStatus maps null to an empty string, so only the exact text "0" takes this
        // branch; any other value, including a missing status, shows the other image and reveals
        // layoutScanusing.
        if (dataBean.getVisitBooking().getCodeStatus().equals("0")) {
            ivIsUsing.setImageResource(R.drawable.using);
            layoutScanusing.setVisibility(View.GONE);
        } else {
            ivIsUsing.setImageResource(R.drawable.unusing);
            layoutScanusing.setVisibility(View.VISIBLE);
        }
        iv_scancode.setImageBitmap(qrBitmap);
        tvCode.setText(dataBean.getVisitBooking().getVisitCode());
    }


    /**
     * 创建二维码图片(高清)
     *
     * @param content      二维码包含的文本, 必须参数
     * @param widthPix     二维码的宽, 必须参数(必须大于0)
     * @param heightPix    二维码的高, 必须参数(必须大于0)
     * @param character    二维码的字符编码, 可选参数
     * @param errorCorrect 二维码的纠错级别，可选参数
     * @param margin       二维码的空白边距(二维码与边框的空白区域), 越大空白越多
     * @param colorBlack   二维码黑色块的颜色
     * @param colorWhite   二维码白色块的颜色
     */
    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix,
                                        String character, String errorCorrect, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            // Hashtable rejects null values, so each hint is added only when its string is
            // non-empty; an omitted hint leaves the encoder's own default in place.
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            //字符编码
            if (!TextUtils.isEmpty(character)) {
                hst.put(EncodeHintType.CHARACTER_SET, character);
            }
            //错误修正
            if (!TextUtils.isEmpty(errorCorrect)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrect);
            }
            //空白边距
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            //创建二维码数据矩阵
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // One int per pixel in row-major order, so pixel (x, y) sits at y * widthPix + x; with
            // width 800, pixel (3, 2) is index 2 * 800 + 3 = 1603.
            int[] pixels = new int[widthPix * heightPix];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // A set matrix cell becomes colorBlack and a clear one colorWhite, so both
                    // colours can be swapped freely by the caller.
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride widthPix match the row-major layout of pixels, so the whole
            // array is copied into the bitmap starting at its top-left corner.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed; control then falls through to the final return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getTitleText() {
        // Fixed title text handed to the base title activity.
        return "预约成功";
    }
}
