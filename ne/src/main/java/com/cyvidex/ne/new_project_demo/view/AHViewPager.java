/*
 * Keeps a copy of the image paths and a map from page position to reported height. setData
 * replaces both and installs a fresh adapter whose pages are SimpleDraweeViews handed to the host
 * to load. While paging, the pager's height is blended from the heights of the two pages on
 * screen, and each newly selected index goes to the host. Heights are applied by changing the
 * layout params' height, so the pager needs layout params before any height shows.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.cyvidex.ne.new_project_demo.interfaces.AHInterface;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture pager whose height follows the picture shown: the host reports each page's height with
 * setSourceHeights, and while swiping the pager's height moves between the two pages' heights.
 */
public class AHViewPager extends ViewPager {

    private final SparseIntArray heights = new SparseIntArray();
    private final List<String> images = new ArrayList<>();
    private AHInterface<SimpleDraweeView> host;

    public AHViewPager(Context context) {
        this(context, null);
    }

    public AHViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A height of 0 means not yet reported. Example: from 400, to 600, offset 0.25
                // gives 400 + 200 * 0.25 = 450.
                int from = heights.get(position, 0);
                int to = heights.get(position + 1, 0);
                if (from > 0 && to > 0 && positionOffset > 0) {
                    applyHeight((int) (from + (to - from) * positionOffset));
                } else if (from > 0 && positionOffset == 0) {
                    applyHeight(from);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (host != null) {
                    host.onIndexChange(position);
                }
            }
        });
    }

    /** Shows one page per picture; the host loads each picture into its page view. */
    public void setData(List<String> imagePaths, AHInterface<SimpleDraweeView> host) {
        this.host = host;
        images.clear();
        // Heights are keyed by position, so they are cleared with the list or they would be
        // applied to the new pictures.
        heights.clear();
        if (imagePaths != null) {
            images.addAll(imagePaths);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own view, so an identity check matches pages to
                // views.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is built for every page that comes into range and destroyItem removes
                // it, so pages are not reused.
                SimpleDraweeView view = new SimpleDraweeView(container.getContext());
                container.addView(view);
                if (AHViewPager.this.host != null) {
                    AHViewPager.this.host.onLoading(view, images.get(position), position);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Height of the picture at position once it is known. */
    public void setSourceHeights(int height, int position) {
        heights.put(position, height);
        // Only the current page's height is applied at once; the others wait until a swipe reaches
        // them.
        if (position == getCurrentItem()) {
            applyHeight(height);
        }
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skipping an unchanged height avoids a layout request on every scroll frame.
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
