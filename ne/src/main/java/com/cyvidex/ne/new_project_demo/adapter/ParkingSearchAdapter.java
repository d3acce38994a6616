/*
 * Binds nearby-search results from AMap PoiItem objects, showing each title and, when present, its
 * snippet. A single index, check, is set through setCheck with a full redraw and controls two
 * markers. Once any row is selected, the location icon is hidden on every row, and only the
 * selected row shows the check icon.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;

import java.util.List;

/**
 * 周边搜索
 */

public class ParkingSearchAdapter extends BaseAdapter<PoiItem> {
    /**
     * The value -1 means nothing is selected. Any value of 0 or more counts as a selection when
     * showing or hiding the location icon.
     */
    private int check = -1;

    public ParkingSearchAdapter(Context context, List<PoiItem> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem data) {
        holder.setText(R.id.tv_name, data.getTitle());
        // A null snippet hides the detail line. An empty snippet still shows it, blank.
        if (data.getSnippet() != null) {
            holder.setText(R.id.tv_detail, data.getSnippet());
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_detail).setVisibility(View.GONE);
        }
        if (check >= 0) {
            holder.getView(R.id.iv_location).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_location).setVisibility(View.VISIBLE);
        }
        if (check == holder.getAdapterPosition()) {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        }
    }

    public void setCheck(int i) {
        check = i;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_parking_search;
    }
}
