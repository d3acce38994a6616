/*
 * Binds notification rows saying that someone commented on, liked, or mentioned the user, each
 * with an avatar, a thumbnail, a name and a time. Avatar taps go to an external listener along
 * with the row position and item. A divider appears under the last row and a spacer above the
 * first.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.DynamicActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicAdapter extends BaseAdapter<DynamicActModel.DynamicData.Dynamic> {
    /**
     * Must be set before any avatar is tapped, because the click handler calls it without a null
     * check.
     */
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DynamicAdapter(Context context, List<DynamicActModel.DynamicData.Dynamic> datas) {
        // Load-more is turned on for this list.
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, DynamicActModel.DynamicData.Dynamic data) {
        CircleImageView imageView = holder.getView(R.id.civ);
        ImageView dynamic_img = holder.getView(R.id.iv_img);

        GlideUtil.load(data.getThumbnail()).into(dynamic_img);
        GlideUtil.load(data.getImg()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
        holder.setText(R.id.tv_name, data.getUser_name()).setText(R.id.tv_time, data.getCreate_date());
        // Type 0 (a comment) shows the text and menu, labelled "评论了你" (commented on you). Types 1
        // and 2 hide both, labelled "赞了你" (liked you) and "@了你" (mentioned you). Any other type
        // leaves the label and visibilities as the reused row had them.
        if (data.getType() == 0) {//评论
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_menu).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_style, "评论了你").setText(R.id.tv_content, data.getComment());
        } else if (data.getType() == 1) {//赞
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.getView(R.id.ll_menu).setVisibility(View.GONE);
            holder.setText(R.id.tv_style, "赞了你");
        } else if (data.getType() == 2) {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
            holder.getView(R.id.ll_menu).setVisibility(View.GONE);
            holder.setText(R.id.tv_style, "@了你");
        }

        // The position is compared with the data list size. With 3 items only position 2 shows the
        // bottom view, and only position 0 shows the top spacer.
        if (holder.getAdapterPosition() == getAllDatas().size() - 1) {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view).setVisibility(View.GONE);
        }

        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.view_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_top).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dynamic_msg;
    }
}
