/*
 * Shows a grid of media paths in which an empty string stands for a camera tile and every other
 * path loads a thumbnail with a selection badge. The badge shows the path's 1-based place in
 * chosenImages when it has been chosen, and a play marker is added for paths containing ".mp4".
 * Badge taps are passed to the listener from setItemClickListener, which must be set before any
 * badge is tapped because onClick calls it without a null check.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.ScaleImageView;

import java.util.List;

public class AlbumAdapter extends BaseAdapter<String> {
    /**
     * This is the same list handed to the base class, read by adapter position when matching
     * chosen paths.
     */
    private List<String> imagesPath;

    /**
     * This is the caller's list, kept by reference, and its order decides the numbers shown on the
     * badges.
     */
    private List<String> chosenImages;


    BaseRecyclerAdapter.OnItemClickListener itemClickListener;


    public AlbumAdapter(Context context, List<String> imagesPath,List<String> choosenImages) {
        super(context, imagesPath, true);
        this.imagesPath = imagesPath;
        this.chosenImages = choosenImages;
    }


    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final String data) {
        ScaleImageView imageView = (ScaleImageView) holder.getView(R.id.iv_photo);
        TextView tvMark = (TextView) holder.getView(R.id.tv_mark);
        if (data.equals("")) {
            imageView.setVisibility(View.GONE);
            holder.getView(R.id.iv_camera).setVisibility(View.VISIBLE);
            tvMark.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_camera).setVisibility(View.GONE);
            tvMark.setVisibility(View.VISIBLE);
            // Each thumbnail is a square a quarter of the screen width wide: on a 1080 px screen
            // it is 270 x 270.
            int img_width = ScreenUtil.getScreenWidth(mContext) / 4;
            imageView.setInitSize(img_width, img_width);
            GlideUtil.load(data).centerCrop().into(imageView);
            // The badge is reset to unchecked before the match loop, so a recycled row does not
            // keep another path's number.
            tvMark.setText("");
            tvMark.setBackgroundResource(R.drawable.ic_photo_unchecked);
        }

        // A match at index i shows i+1, so the third chosen path shows "3". If the same path
        // appears twice, the later index wins because the loop does not stop.
        for (int i = 0; i < chosenImages.size(); i++) {
            if (chosenImages.get(i).equals(imagesPath.get(holder.getAdapterPosition()))) {
                tvMark.setText((i + 1) + "");
                tvMark.setBackgroundResource(R.drawable.ic_photo_checked);
            }
        }
        // The check is a plain substring test, so ".mp4" anywhere in the path shows the video
        // marker.
        if(data.contains(".mp4")){
            holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_video).setVisibility(View.GONE);
        }

        tvMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_photo;
    }
}
