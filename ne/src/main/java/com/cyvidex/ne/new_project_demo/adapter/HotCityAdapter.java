/*
 * Shows each hot city as a single name label in item_hot_city, with the third BaseAdapter argument
 * fixed to false.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.CityBean;

import java.util.List;

public class HotCityAdapter extends BaseAdapter<CityBean> {
    public HotCityAdapter(Context mContext, List<CityBean> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, CityBean data) {
        // Only the name is bound; no other CityBean field reaches the row.
        holder.setText(R.id.tv_name, data.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_hot_city;
    }
}
