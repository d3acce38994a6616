/*
 * Wraps a row view for BaseAdapter and finds child views by id, keeping each found view in a
 * SparseArray so later binds of the same row skip findViewById. Both factory methods return a
 * holder whose convert view is the row itself.
 */
package com.cyvidex.ne.new_project_demo.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holder of BaseAdapter rows. Looked-up child views are cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Wraps a view made in code (footer, empty view, placeholder). Without layout params it spans
     * the list's width.
     */
    public static ViewHolder create(View itemView) {
        if (itemView.getLayoutParams() == null) {
            // A footer RelativeLayout made in code has no params, so it gets RecyclerView's own
            // params type at full width.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found is stored as null and searched again on the next call. The cast
        // is unchecked, so a wrong target type fails with ClassCastException at the caller.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView. The holder is returned so calls can be chained.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
