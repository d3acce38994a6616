/*
 * Shows a car code sticker after binding, in one of two layouts picked by the type extra. SUCCESS
 * shows a hint, a mention image and a done button; SELF_CODE shows the unbind and change-phone
 * actions, the code image and a save link. Every onResume fetches the code info for movecar_id and
 * stores its QR image path, car number and mobile in fields that the save and change-phone actions
 * read later. Saving the picture checks storage permission first on Android 6.0 and up, and the
 * permission result is handed to EasyPermissions.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeActModel;
import com.cyvidex.ne.new_project_demo.utils.ImageUtils;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 领取挪车码成功
 */

public class GetCarStickerSuccessActivity extends BaseTitleActivity
{

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.tv_mention)
    TextView tv_mention;
    @BindView(R.id.iv_mention)
    ImageView iv_mention;
    @BindView(R.id.iv_my_code)
    ImageView iv_my_code;
    @BindView(R.id.tv_save_pic)
    TextView tv_save_pic;

    /**
     * Compared with the type extra in inits; any other value, or a missing extra, leaves the
     * layout as inflated.
     */
    public static final String SUCCESS = "success";   //其他设置相关
    public static final String SELF_CODE = "self_code";   //自己获得的挪车码，设置关联手机相关

    private String type = "";
    /**
     * Empty unless the caller used the three-argument start; while it is empty, getCodeData sends
     * nothing, and unbind and changePhone pass the empty id.
     */
    private String movecar_id = "";
    /**
     * Filled by getCodeData; until its response arrives, saving passes an empty path and car
     * number.
     */
    private String qrcode_image = "";  //二维码图片路径
    private String car_no = "";
    private String mobile = "";

    public static void start(Activity oldActivity, String type)
    {
        Intent intent = new Intent(oldActivity, GetCarStickerSuccessActivity.class);
        intent.putExtra("type", type);
        oldActivity.startActivity(intent);
    }

    public static void start(Activity oldActivity, String type, String movecar_id)
    {
        Intent intent = new Intent(oldActivity, GetCarStickerSuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("movecar_id", movecar_id);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText()
    {
        return "绑定成功";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_get_car_sticker_success;
    }

    @Override
    public void initView()
    {
        inits();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refetches on every resume, so the stored values follow the server each time the screen
        // comes back.
        getCodeData();
    }

    private void getCodeData()
    {
        if (!TextUtils.isEmpty(movecar_id))
        {
            CommonInterface.getMoveCarInfo(movecar_id, new AppRequestCallback<CarCodeActModel>()
            {

                @Override
                protected void onSuccess(SDResponse sdResponse)
                {
                    if (actModel.isOk())
                    {
                        CarCodeActModel.CarCodeData carCodeData = actModel.getData();
                        if (carCodeData != null)
                        {
                            CarCodeActModel.CarCodeData.CarCodeInfo carCodeInfo = carCodeData.getInfo();
                            // The fields change only when every level of the response is present;
                            // otherwise the previous values remain.
                            if (carCodeInfo != null)
                            {
                                qrcode_image = carCodeInfo.getQrcode_image();
                                car_no = carCodeInfo.getCar_no();
                                mobile = carCodeInfo.getMobile();
                            }
                        }
                    }
                }
            });
        }
    }

    private void inits()
    {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Reading movecar_id only when the extra is present keeps the empty default instead of a
        // null from getStringExtra.
        if (intent.hasExtra("movecar_id"))
            movecar_id = intent.getStringExtra("movecar_id");
        // setFlags replaces the paint's flags with the underline flag alone rather than adding to
        // them.
        tv_save_pic.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // SUCCESS.equals(type) is false for a null type, so a missing extra matches neither
        // branch.
        if (SUCCESS.equals(type))
        {
            tv_hint.setVisibility(View.VISIBLE);
            btn_commit.setVisibility(View.VISIBLE);
            ll_operate.setVisibility(View.GONE);
            tv_mention.setVisibility(View.VISIBLE);
            iv_mention.setVisibility(View.VISIBLE);
            iv_my_code.setVisibility(View.GONE);
            tv_save_pic.setVisibility(View.GONE);
        } else if (SELF_CODE.equals(type))
        {
            tv_hint.setVisibility(View.GONE);
            btn_commit.setVisibility(View.GONE);
            ll_operate.setVisibility(View.VISIBLE);
            tv_mention.setVisibility(View.GONE);
            iv_mention.setVisibility(View.GONE);
            iv_my_code.setVisibility(View.VISIBLE);
            tv_save_pic.setVisibility(View.VISIBLE);
        }
    }

    //挪车码完成
    @OnClick(R.id.btn_commit)
    public void commit()
    {
        finish();
    }

    //解绑
    @OnClick(R.id.btn_unbind)
    public void unbind()
    {
        // Unbinding happens only after confirmation; the cancel button's listener does nothing.
        DialogUtil.showMentionDialog(context, "挪车码解绑", "确定解绑该挪车码?", "确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                DialogUtil.showProgressDialog(context, "正在解绑...", false);
                CommonInterface.unbindCarSticker(movecar_id, new AppRequestCallback<BaseActModel>()
                {

                    @Override
                    protected void onSuccess(SDResponse sdResponse)
                    {
                        // Success closes this screen; the server message is shown as a toast in
                        // both cases.
                        if (actModel.isOk())
                            finish();
                        SDToast.showToast(actModel.getMsg());
                    }

                    @Override
                    protected void onFinish(SDResponse resp)
                    {
                        super.onFinish(resp);
                        DialogUtil.hideProgressDialog();
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {

            }
        },null);
    }

    //更换手机号
    @OnClick(R.id.btn_change_phone)
    public void changePhone()
    {
        // Passes the car number from the last getCodeData response.
        BindStickerCodeActivity.start(activity, movecar_id, car_no);
    }

    //保存图片
    @OnClick(R.id.tv_save_pic)
    public void savePic()
    {
        requestPermission();

    }

    /**
     * Identifies the storage permission request in the callback results passed to EasyPermissions.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 1;

    /**
     * 检查读写存储卡权限
     */
    private void requestPermission()
    {
        // Below Android 6.0 storage permissions are granted at install, so the picture is saved
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, mPermissionList))
            {
                ImageUtils.savePic(activity, car_no, qrcode_image);
            } else
            {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
            }
        } else
        {
            ImageUtils.savePic(activity, car_no, qrcode_image);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions receives this activity as the callback for the granted or denied
        // outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning result with request code 16061 runs the save with the current car_no and
        // qrcode_image.
        if (requestCode == 16061)
        {
            ImageUtils.savePic(activity, car_no, qrcode_image);
        }
    }
}
