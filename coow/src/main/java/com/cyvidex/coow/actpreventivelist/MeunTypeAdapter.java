/*
 * Binds each menu type entry to a row showing its name, with the text color showing whether the
 * entry's check flag is set.
 */
package com.cyvidex.coow.actpreventivelist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.model.BaseTypeModel;
import com.cyvidex.mss.R;

public class MeunTypeAdapter extends BaseQuickAdapter<BaseTypeModel.DataBean.ResBean, BaseViewHolder> {

    public MeunTypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseTypeModel.DataBean.ResBean item) {
        TextView tvName = (TextView) holder.findView(R.id.tv_menu);
        tvName.setText(item.getName());
        // The color is set in both branches because rows are reused, so a row that last showed a
        // checked item would otherwise keep the highlight.
        if (item.isCheck()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_00b2ac));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.six_three));
        }

    }
}
