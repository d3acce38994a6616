/*
 * Shows market entries. Entries with an id show name, address, distance, head image and a guide
 * button. Entries whose id is null show only the iv image. Guide taps go to the listener set by
 * setItemClickListener, which is called without a null check, together with the item and its
 * position at tap time.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.NobodyMarketActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

public class NobodyMarketAdapter extends BaseAdapter<NobodyMarketActModel.NobodyMarketData.NobodyMarket> {
    public NobodyMarketAdapter(Context context, List<NobodyMarketActModel.NobodyMarketData.NobodyMarket> datas) {
        // Passes true for the base adapter's third constructor flag, which is fixed for this list.
        super(context, datas, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_nobody_market;
    }

    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final NobodyMarketActModel.NobodyMarketData.NobodyMarket data) {
        // Both branches set ll and iv visibility, since rows are recycled between
        // data and placeholder entries.
        if(data.getId() != null){
            // A null id marks an image-only placeholder entry.
            holder.getView(R.id.ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv).setVisibility(View.GONE);
            holder.setText(R.id.tv_name, data.getName())
                    .setText(R.id.tv_location, data.getAddress())
                    .setText(R.id.tv_distance, data.getDistance_text());
            GlideUtil.load(data.getImg()).centerCrop()
                    .into((ImageView)holder.getView(R.id.iv_head));
            // Only rows with data wire up the guide button. Placeholder rows hide the ll container
            // that holds the entry details.
            holder.getView(R.id.iv_guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it stays correct after the
                    // list shifts.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
                }
            });
        }else{
            holder.getView(R.id.ll).setVisibility(View.GONE);
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
        }
    }
}
