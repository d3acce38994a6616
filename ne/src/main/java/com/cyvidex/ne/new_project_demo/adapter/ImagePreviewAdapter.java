/*
 * PagerAdapter that inflates one item_image_preview page per string in imageList and loads it
 * through GlideUtil.loadNoPlaceHolder. Each page view is itself the key object the ViewPager
 * tracks: instantiateItem adds and returns the view, isViewFromObject compares by identity, and
 * destroyItem removes it again.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

/**
 * Pages of ImagePreviewActivity: one image per page, from a url or a local path. A tap on the
 * image closes the preview.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageList;
    private final int itemPosition;
    private final int type;

    public ImagePreviewAdapter(Context context, List<String> imageList, int itemPosition, int type) {
        this.context = context;
        this.imageList = imageList;
        this.itemPosition = itemPosition;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_preview, container, false);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        GlideUtil.loadNoPlaceHolder(imageList.get(position), iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not an activity, the tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
