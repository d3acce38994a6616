/*
 * ViewHolder that looks each child view up by id once and keeps it in a SparseArray, so later
 * calls for the same id skip findViewById.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of BaseRecyclerAdapter rows. Child views are cached by id.
 */
public class CommonHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found in the row stores null, so that id is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
