package com.cyvidex.ne.new_project_demo.adapter.baseadapter;

/**
 * Long press on a data row of a BaseAdapter.
 */
public interface OnItemLongClickListeners<T> {
    void onItemLongClick(ViewHolder viewHolder, T data, int position);
}
