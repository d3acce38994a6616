/*
 * Binds one visitor record to each row of item_visitor_home. Sex picks the avatar, and the start
 * time decides whether the today marker shows. Name, phone, start time, duration, origin type and
 * purpose fill the text fields. convert runs for each row that the list shows.
 */
package com.cyvidex.coow.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.mss.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 访客Adapter
 */
public class VisitorHomeAdatper extends BaseQuickAdapter<VisitorListBean$DataBean$ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The formatted date is ten characters long and is compared with the first ten characters of
     * startTime.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public VisitorHomeAdatper(List<VisitorListBean$DataBean$ListBean> list) {
        super(R.layout.item_visitor_home, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListBean$DataBean$ListBean item) {

        TextView tv_name = (TextView) helper.findView(R.id.tv_name);//访客名字
        TextView tv_phone = (TextView) helper.findView(R.id.tv_phone);//访客电话
        TextView tv_type = (TextView) helper.findView(R.id.tv_type);
        TextView tv_reason = (TextView) helper.findView(R.id.tv_reason);
        TextView tv_time = (TextView) helper.findView(R.id.tv_time);
        TextView tv_timearea = (TextView) helper.findView(R.id.tv_timearea);
        ImageView iv_today = (ImageView) helper.findView(R.id.iv_today);
        RelativeLayout qrcode = (RelativeLayout) helper.findView(R.id.layout_popupScan);
        Date date = new Date(System.currentTimeMillis());
        ImageView head = (ImageView) helper.findView(R.id.iv_sex);
        // Only "0" picks the man drawable, and "", "1" or any other value picks the woman
        // drawable.
        if (item.getSex().equals("0")) {

            head.setImageResource(R.drawable.man);
        } else {
            head.setImageResource(R.drawable.woman);

        }

        // The today marker shows only when the first ten characters of startTime equal today's
        // date in yyyy-MM-dd, and an empty startTime hides it.
        if (item.getStartTime().equals("") || item.getStartTime() == null) {
            iv_today.setVisibility(View.GONE);
        } else if (!dateFormat.format(date).equals(item.getStartTime().substring(0, 10))) {
            iv_today.setVisibility(View.GONE);

        } else {
            iv_today.setVisibility(View.VISIBLE);
        }
        // Names longer than three characters are cut to three followed by "...", so "Alexander"
        // becomes "Ale...".
        if (item.getName().length() > 3) {
            tv_name.setText(item.getName().substring(0, 3) + "...");
        } else {
            tv_name.setText(item.getName());

        }
        tv_phone.setText(item.getTel());
        tv_time.setText(item.getStartTime());
        tv_timearea.setText(item.getDuration() + "小时");
        // A type that parses to 0 shows the invited-by-me label, and any other integer shows the
        // visitor-initiated label.
        tv_type.setText(Integer.parseInt(item.getType()) == 0 ? "由我邀约" : "访客发起");
        // visitPurpose is parsed as an index into VISITOR_REASON, so "0" selects the first reason.
        tv_reason.setText(Constants.INSTANCE.getVISITOR_REASON()[Integer.parseInt(item.getVisitPurpose())]);
    }
}
