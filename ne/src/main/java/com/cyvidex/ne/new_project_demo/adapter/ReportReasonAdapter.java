/*
 * Shows report reasons as rows with a checkbox whose state is copied from each reason's check flag
 * on every bind.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.ReportReasonModel;

import java.util.List;

/**
 * 举报原因
 */

public class ReportReasonAdapter extends BaseAdapter<ReportReasonModel> {
    public ReportReasonAdapter(Context context, List<ReportReasonModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ReportReasonModel data) {
        TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
        CheckBox cb = (CheckBox) holder.getView(R.id.cb);
        tv_reason.setText(data.getReason());

        // The checkbox is set on both paths, so a recycled row never keeps the previous reason's
        // state; taps are not handled here, so the model's flag decides what shows after a
        // refresh.
        if (data.isCheck()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_report_reason;
    }
}
