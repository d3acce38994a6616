/*
 * Banner adapter for BannerBean items: onCreateHolder builds a bare ImageView in code for each
 * page, and onBindView shows the item's image from a drawable resource.
 */
package com.cyvidex.coow.madapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.model.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Description:首页轮播 banner 适配器
 */
public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.ImageViewHolder> {
    public HomeBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    /**
     * getImgUrl must return a resource id here, because setImageResource takes an int; nothing is
     * loaded from a URL.
     */
    @Override
    public void onBindView(ImageViewHolder holder, BannerBean data, int position, int size) {
        //图片载入
        holder.imageView.setImageResource(data.getImgUrl());
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the full page size, so its aspect ratio is not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
