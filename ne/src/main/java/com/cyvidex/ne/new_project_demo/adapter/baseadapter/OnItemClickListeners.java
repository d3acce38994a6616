package com.cyvidex.ne.new_project_demo.adapter.baseadapter;

/**
 * Tap on a data row of a BaseAdapter.
 */
public interface OnItemClickListeners<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
