/*
 * Lists popular search keywords and gives the first three positions a ranking badge image.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.PopularSearchActModel;

import java.util.List;

public class HotAdapter extends BaseAdapter<PopularSearchActModel.PopularSearchModel.PsModel> {
    /**
     * isOpenLoadMore is passed straight through to BaseAdapter.
     */
    public HotAdapter(Context mContext, List<PopularSearchActModel.PopularSearchModel.PsModel> mDatas, boolean isOpenLoadMore) {
        super(mContext, mDatas, isOpenLoadMore);
    }
    @Override
    protected void convert(ViewHolder holder, PopularSearchActModel.PopularSearchModel.PsModel data) {
        ImageView iv_tag = (ImageView) holder.getView(R.id.iv_tag);
        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
        // Positions 0, 1 and 2 get hot1, hot2 and hot3. Every later position hides the badge with
        // GONE, which also clears a badge left on a recycled holder. The rank comes from
        // getAdapterPosition, so it follows the row's place in the adapter and not any field of
        // the keyword.
        if (holder.getAdapterPosition() == 0) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.hot1);
        } else if (holder.getAdapterPosition() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.hot2);
        } else if (holder.getAdapterPosition() == 2) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.hot3);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        tv_tag.setText(data.getKeyword());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_hot;
    }
}
