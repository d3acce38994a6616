/*
 * Lists market categories, each with a name and a count, and highlights the one whose index is
 * kept in check. setCheck swaps the index and redraws every row so both the old and the new row
 * update. convert colours both text views from that index before setting their text.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.MarketTypeActModel;

import java.util.List;

public class MarketTypeAdapter extends BaseAdapter<MarketTypeActModel.MarketTypeData.MarketType> {

    /**
     * Package-private, so classes in this package can set it directly, but only setCheck also
     * triggers a redraw. The starting value 0 highlights the first category.
     */
    int check = 0;

    public MarketTypeAdapter(Context mContext, List<MarketTypeActModel.MarketTypeData.MarketType> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, MarketTypeActModel.MarketTypeData.MarketType data) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        // When selected, both name and count switch to text_back; otherwise both go back to
        // bottom_navigation_check, which keeps recycled rows consistent.
        if (check == holder.getAdapterPosition()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_back));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.text_back));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
        }
        holder.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_num, data.getNum());

    }

    public void setCheck(int index) {
        this.check = index;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_type;
    }

}
