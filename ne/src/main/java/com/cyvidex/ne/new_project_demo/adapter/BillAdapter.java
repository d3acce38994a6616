/*
 * Fills each item_bill row with a bill's deal name, deal date and amount, passing the values
 * straight to the views with no date parsing or number formatting.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.BillActModel;

import java.util.List;

public class BillAdapter extends BaseAdapter<BillActModel.BillData.Bill> {
    public BillAdapter(Context context, List<BillActModel.BillData.Bill> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, BillActModel.BillData.Bill data) {
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        tv_type.setText(data.getDeal_name());
        tv_date.setText(data.getDeal_date());
        // The amount is shown exactly as the model returns it, so any sign or currency text must
        // already be in the data.
        tv_money.setText(data.getAmount());
    }

    @Override
    protected int getItemLayoutId() {
        // The layout must contain tv_type, tv_date and tv_money, because convert looks each one up
        // by id.
        return R.layout.item_bill;
    }
}
