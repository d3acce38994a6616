/*
 * Shows each market good as its name, price and count in item_market_good, with no selection or
 * click handling in the adapter.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.MarketGood;

import java.util.List;

public class MarketGoodAdapter extends BaseAdapter<MarketGood> {

    public MarketGoodAdapter(Context mContext, List<MarketGood> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, MarketGood data) {
        // Price and num go straight to chained setText calls, so any unit or currency formatting
        // has to be present in the model values already.
        holder.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_price, data.getPrice())
                .setText(R.id.tv_num, data.getNum());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_good;
    }
}
