/*
 * Lays out up to nine picture urls as square ImageViews. setUrlList rebuilds the children and
 * starts their Glide loads. onMeasure picks the column count and cell size from the child count
 * and stores them in fields, and onLayout reads those fields, so it relies on a measure pass
 * having run first. A tap reports the caller-set itemPosition, the picture's index, its url, a
 * copy of the url list and the tapped view.
 */
package com.cyvidex.ne.new_project_demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures of a post: one picture spans two thirds of the width, four sit in a 2x2
 * grid, other counts fill rows of three. Tapping a picture reports it with its index.
 */
public class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Holds at most MAX_COUNT urls; click handlers index into it, so it is replaced only together
     * with the children, in setUrlList.
     */
    private final List<String> urlList = new ArrayList<>();
    private float spacing;
    /**
     * Read when a picture is tapped, not when it is created, so it may be set before or after
     * setUrlList.
     */
    private int itemPosition;
    private OnItemPictureClickListener listener;
    /**
     * columns and cell are written by onMeasure and read by onLayout.
     */
    private int columns = 3;
    private int cell;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Space between pictures, in dp. */
    public void setSpacing(float spacingDp) {
        this.spacing = spacingDp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            // Only the first nine urls are kept, and null clears the list; addAll copies the
            // elements, so later changes to the caller's list do not show here.
            urlList.addAll(urls.subList(0, Math.min(MAX_COUNT, urls.size())));
        }
        removeAllViews();
        for (int i = 0; i < urlList.size(); i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // index is captured separately for each child, and the listener receives a
                        // copy of urlList, not the list itself.
                        listener.onItemPictureClick(itemPosition, index, urlList.get(index),
                                new ArrayList<>(urlList), imageView);
                    }
                }
            });
            addView(imageView);
            GlideUtil.load(urlList.get(i), imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int rows;
        if (count == 1) {
            columns = 1;
            // A single picture is a square two thirds of the content width; a width of 900 gives a
            // 600 px cell.
            cell = width * 2 / 3;
            rows = 1;
        } else {
            // Example: 5 pictures give 3 columns and (5 + 2) / 3 = 2 rows; 4 pictures give 2
            // columns and 2 rows. The cell is still a third of the width, so a 2x2 grid leaves the
            // right third empty.
            columns = count == 4 ? 2 : 3;
            // Example: width 900 and spacing 10 px give a cell of (900 - 20) / 3 = 293.
            cell = (int) ((width - spacing * 2) / 3);
            rows = (count + columns - 1) / columns;
        }
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // With no children, rows is 0 and the height is only the padding; 2 rows of 293 with
        // spacing 10 give 596.
        int height = rows == 0 ? 0 : (int) (rows * cell + (rows - 1) * spacing);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 with 3 columns lands in row 1, column 1.
            int row = i / columns;
            int column = i % columns;
            int left = (int) (getPaddingLeft() + column * (cell + spacing));
            int top = (int) (getPaddingTop() + row * (cell + spacing));
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
