/*
 * Renders each accompanying person of a visit as one item_detail_person row, showing a sex icon,
 * name, phone and car number taken from a PersonListBean.
 */
package com.cyvidex.coow.visitordetail;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.mss.R;

import java.util.List;

public class VisitorDetailAdapter extends BaseQuickAdapter<VisitorDetailBean$DataBean$InfoBean$PersonListBean, BaseViewHolder> {

    public VisitorDetailAdapter(List<VisitorDetailBean$DataBean$InfoBean$PersonListBean> data) {
        super(R.layout.item_detail_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorDetailBean$DataBean$InfoBean$PersonListBean item) {
        TextView tvSName = (TextView) helper.findView(R.id.tv_sname);
        TextView tvSPhone = (TextView) helper.findView(R.id.tv_sphone);
        TextView tvSCarNumber = (TextView) helper.findView(R.id.tv_scarnumber);
        ImageView ivSex = (ImageView) helper.findView(R.id.iv_sex);
        // getSex never returns null, so equals is called without a check; "0" picks the man icon,
        // and any other value picks the woman icon, including the "" returned for a missing sex.
        if (item.getSex().equals("0")) {
            ivSex.setImageResource(R.drawable.man);
        } else {
            ivSex.setImageResource(R.drawable.woman);
        }
        tvSName.setText(item.getName());
        tvSPhone.setText(item.getTel());
        tvSCarNumber.setText(item.getCarNum());
    }
}
