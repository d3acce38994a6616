/*
 * Binds prevention notices to list rows. Each row shows the title, a type label with a matching
 * icon, and an image loaded through GlideUtils. The creation time is shown as a relative day word
 * when it falls on one of the last three calendar days. Notices whose markRead is "0" get an icon
 * drawn in front of the title by setTitleWithIcon.
 */
package com.cyvidex.coow.actpreventivelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.model.PreventionModel;
import com.cyvidex.coow.utils.GlideUtils;
import com.cyvidex.mss.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreventiveAdapter extends BaseQuickAdapter<PreventionModel.DataBean.PreventionPublicityDtosBean, BaseViewHolder> {

    /**
     * The day comparisons below use the first ten characters of createTime, so createTime must
     * start with a yyyy-MM-dd date; a string shorter than ten characters makes substring throw.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public PreventiveAdapter() {
        super(R.layout.item_preventive_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PreventionModel.DataBean.PreventionPublicityDtosBean item) {
        TextView title = holder.findView(R.id.tv_title);
        TextView typeName = holder.findView(R.id.tv_typeName);
        TextView time = holder.findView(R.id.tv_time);
        ImageView icon = holder.findView(R.id.iv_icon);
        ImageView img = holder.findView(R.id.iv_logo);
        // The reference days subtract whole 24-hour spans from now and are then cut to yyyy-MM-dd
        // strings, so only the calendar day counts; a notice created late on the previous day
        // still reads as yesterday.
        Date todayDate = new Date(System.currentTimeMillis());
        Date yestdayDate = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        Date befDate = new Date(System.currentTimeMillis() - 48 * 60 * 60 * 1000);
        LogUtils.d("date", dateFormat.format(todayDate) + "=" + dateFormat.format(yestdayDate) + "=" + dateFormat.format(befDate) + "=" + item.getCreateTime().substring(0, 10));
        // Only the exact value "0" gets the icon prefix; any other value shows the plain title.
        if (item.getMarkRead().equals("0")) {

            setTitleWithIcon(getContext(), title, item.getTitle(), R.drawable.bg_notice_doct_big);
        } else {
            title.setText(item.getTitle());
        }
        typeName.setText(item.getType());
        GlideUtils.load(getContext(), img, item.getImgOss());
        // Checks today, then yesterday, then the day before; an older or a future createTime is
        // shown in full.
        if (dateFormat.format(todayDate).equals(item.getCreateTime().substring(0, 10))) {
            time.setText("今天");
        } else if (dateFormat.format(yestdayDate).equals(item.getCreateTime().substring(0, 10))) {
            time.setText("昨天");
        } else if (dateFormat.format(befDate).equals(item.getCreateTime().substring(0, 10))) {
            time.setText("前天");
        } else {
            time.setText(item.getCreateTime());
        }
        // Each listed type name maps to one label drawable; a type not listed leaves the icon as
        // it is.
        switch (item.getType()) {
            case "电信诈骗":
                icon.setImageResource(R.drawable.label_icon_1);
                break;
            case "治安":
                icon.setImageResource(R.drawable.label_icon_2);
                break;
            case "其他":
                icon.setImageResource(R.drawable.label_icon_9);
                break;
            case "安全":
                icon.setImageResource(R.drawable.label_icon_5);
                break;
            case "贷款诈骗":
                icon.setImageResource(R.drawable.label_icon_4);
                break;
            case "防盗":
                icon.setImageResource(R.drawable.label_icon_6);
                break;
            case "反诈":
                icon.setImageResource(R.drawable.label_icon_7);
                break;
            case "网络诈骗":
                icon.setImageResource(R.drawable.label_icon_8);
                break;
            case "火灾":
                icon.setImageResource(R.drawable.label_icon_3);
                break;
        }

    }

    /**
     * Clears the text view and rebuilds the title as an inline image, a space and the content. The
     * ImageSpan covers both characters of the two-character string, so they are drawn as the
     * drawable at its intrinsic size, centered on the text line.
     */
    private void setTitleWithIcon(Context context, TextView textView, String content, int iconRes) {
        String drawable = "lo";
        SpannableString spannableString = new SpannableString(drawable);
        //设置图片，并设置图片大小
        Drawable image = context.getResources().getDrawable(iconRes);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(image, ImageSpan.ALIGN_CENTER);
        //设置字符串图片显示样式
        spannableString.setSpan(span, 0, drawable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //手动设置为空，重置之前的文字信息
        textView.setText("");
        //拼接标题文字
        textView.append(spannableString);
        textView.append(" ");
        textView.append(content);
    }
}
