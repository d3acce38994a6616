/*
 * Binds the grid of picked photos and videos for a post, where an empty-string entry stands for
 * the add cell. Each non-empty entry shows its image and a delete button. Deleting edits the list
 * in files and redraws the grid, and may append an empty entry so the add cell returns. Paths
 * containing ".mp4" also show a video marker.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

/**
 * 发布足迹-点滴-加载图片
 */

public class PublishPhotoAdapter extends BaseAdapter<String> {
    /**
     * This is the same list object the caller passed in, so removals and additions made here are
     * seen by the caller too.
     */
    List<String> files;
    public PublishPhotoAdapter(Context context, List<String> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        files = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final String data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
        ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        CardView cardView = (CardView) holder.getView(R.id.cv);
        // An empty entry shows only the add icon, with no image card and no delete button.
        if("".equals(data)){
            ivAdd.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }else{
            ivAdd.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            GlideUtil.load(data).centerCrop().into(imageView);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the holder's current position rather than by value, so a
                    // duplicate path elsewhere in the list stays.
                    files.remove(holder.getAdapterPosition());
                    // Removing a video appends an empty entry, bringing the add cell back.
                    if(data.contains(".mp4")){
                        files.add("");
                    }
                    // When exactly 8 entries remain and the last one is a real path, an empty add
                    // entry is appended. For example, deleting one of 9 photos leaves 8 photos
                    // followed by an add cell.
                    if(files.size()==8){
                        if(!"".equals(files.get(files.size()-1))){
                            files.add("");
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        // Checked for every entry, so the empty add entry never shows the video marker.
        if(data.contains(".mp4")){
            holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_video).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_publish_photo;
    }
}
