/*
 * Fills each item_type row of a BaseQuickAdapter with one string, which becomes the text of the
 * row's tv_menu view.
 */
package com.cyvidex.coow.madapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.mss.R;

public class AreaTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AreaTypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvMenu = (TextView) helper.findView(R.id.tv_menu);
        tvMenu.setText(item);
    }
}
