/*
 * Lists refund reasons as single-choice rows. A row shows the selected icon when its adapter
 * position equals check, and every other row shows the unselected icon. setCheck stores a new
 * position and redraws all rows; writing the public field directly changes nothing on screen until
 * the next rebind.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.RefundReasonActModel;

import java.util.List;

/**
 * 售后-退款
 */

public class RefundAdapter extends BaseAdapter<RefundReasonActModel.RefundReason> {

    public RefundAdapter(Context context, List<RefundReasonActModel.RefundReason> datas) {
        super(context, datas, false);
    }

    /**
     * Starts at 0, so the first reason shows as selected before any choice is made; a position no
     * row has, such as -1, leaves every row unselected.
     */
    public int check = 0;

    @Override
    protected void convert(ViewHolder holder, RefundReasonActModel.RefundReason data) {
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        TextView tv = (TextView) holder.getView(R.id.tv_reason);
        tv.setText(data.getDescription());
        // The selection is compared with the holder's adapter position rather than stored on the
        // reason model.
        if (check == holder.getAdapterPosition()) {
            ivCheck.setImageResource(R.drawable.selected);
        } else {
            ivCheck.setImageResource(R.drawable.not_selected);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_refund_reason;
    }

    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }
}
