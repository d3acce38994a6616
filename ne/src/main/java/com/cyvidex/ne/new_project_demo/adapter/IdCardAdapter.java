/*
 * Lists ID card types and tracks one selection in check, which starts at -1 so no row is selected.
 * setCheck stores a new index and redraws all rows, and getCheckModel returns the selected item
 * from the full data list.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;

import java.util.List;

public class IdCardAdapter extends BaseAdapter<IdCardModel> {


    private int check = -1;

    public IdCardAdapter(Context mContext, List<IdCardModel> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, IdCardModel data) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(data.getName());
        // The selected row gets setSelected(true) and the ticket_pop colour. Other rows are reset
        // explicitly, so recycled holders lose the highlight.
        if (check == holder.getAdapterPosition()) {
            tvName.setSelected(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.ticket_pop));
        } else {
            tvName.setSelected(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_id_card;
    }

    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

    public IdCardModel getCheckModel() {
        // Call this only after setCheck has been given a valid index. With the initial -1, or an
        // index past the end of the list, get throws.
        return getAllDatas().get(check);
    }

    public int getCheck() {
        return check;
    }
}
