/*
 * Shows one market bill per row, setting its name, money, time and payment way as text in
 * item_market_bill.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.MarketBillActModel;

import java.util.List;

public class MarketBillAdapter extends BaseAdapter<MarketBillActModel.MarketBillData.MarketBill> {

    public MarketBillAdapter(Context mContext, List<MarketBillActModel.MarketBillData.MarketBill> mDatas) {
        // Passes true as the third BaseAdapter argument, which HotAdapter names isOpenLoadMore,
        // where most adapters in this package pass false.
        super(mContext, mDatas, true);
    }

    @Override
    protected void convert(ViewHolder holder, MarketBillActModel.MarketBillData.MarketBill data) {
        // setText returns the holder, so the four calls chain. Money and time are shown exactly as
        // the model returns them, with no formatting here.
        holder.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_money, data.getMoney())
                .setText(R.id.tv_time, data.getTime())
                .setText(R.id.tv_pay_way, data.getPay_way());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_bill;
    }
}
