/*
 * Renders one visit record per item_visitor_record row: a shortened name, sex icon, phone, visit
 * and leave times, who started the visit and the visit reason text. Implementing LoadMoreModule
 * adds the library's load-more support to the adapter.
 */
package com.cyvidex.coow.visitorrecord;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.mss.R;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecordBean$DataBean$ListBean, BaseViewHolder>
implements LoadMoreModule {

  public VisitorRecordAdapter(List<VisitorRecordBean$DataBean$ListBean> data) {
    super(R.layout.item_visitor_record);
  }

  @Override
  protected void convert(BaseViewHolder helper, VisitorRecordBean$DataBean$ListBean item) {
    TextView mTvName = (TextView) helper.findView(R.id.tv_name);
    TextView mTvPhone = (TextView) helper.findView(R.id.tv_phone);
    TextView mTvType = (TextView) helper.findView(R.id.tv_type);
    TextView mTvReason = (TextView) helper.findView(R.id.tv_reason);
    TextView mTvTime = (TextView) helper.findView(R.id.tv_time);
    TextView mTvTimearea = (TextView) helper.findView(R.id.tv_timearea);

    // Names longer than three chars are cut: "ABCDE" shows as "ABC...", while "ABC" is shown
    // unchanged.
    if (item.getName().length() > 3) {
      mTvName.setText(item.getName().substring(0, 3) + "...");
    } else {
      mTvName.setText(item.getName());
    }
    ImageView mIvSex = (ImageView) helper.findView(R.id.iv_sex);
    if (item.getSex().equals("0")) {
      mIvSex.setImageResource(R.drawable.man);
    } else {
      mIvSex.setImageResource(R.drawable.woman);
    }
    mTvPhone.setText(item.getTel());
    // Empty times, which the bean returns in place of null, are shown as "- -".
    if (item.getVisitTime().equals("")) {
      mTvTime.setText("- -");
    } else {
      mTvTime.setText(item.getVisitTime());
    }
    if (item.getLeaveTime().equals("")) {
      mTvTimearea.setText("- -");
    } else {
      mTvTimearea.setText(item.getLeaveTime());
    }
    // type must hold a decimal integer: 0 selects "由我邀约" and any other number selects "访客发起". A
    // non-numeric value, "" included, makes parseInt throw NumberFormatException.
    if (Integer.parseInt(item.getType()) == 0) {
      mTvType.setText("由我邀约");
    } else {
      mTvType.setText("访客发起");
    }
    // visitPurpose is parsed and used as an index into VISITOR_REASON, so "2" shows the third
    // entry; it must be a number from 0 to that array's length minus one.
    mTvReason.setText(Constants.INSTANCE.getVISITOR_REASON()[Integer.parseInt(item.getVisitPurpose())]);
  }
}
