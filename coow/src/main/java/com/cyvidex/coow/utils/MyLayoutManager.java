/*
 * Extends a linear RecyclerView layout manager so vertical scrolling can be switched off and so
 * the list sizes itself to fit all of its items. onMeasure goes through every adapter position and
 * calls measureScrapChild for each one. That method writes the item's size, margins included, into
 * the shared mMeasuredDimension array, and onMeasure adds those sizes along the orientation axis.
 * An EXACTLY spec from the parent replaces the summed size on its axis. setScrollEnabled flips the
 * flag that canScrollVertically reads.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager(Context context) {
        super(context);
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read on every canScrollVertically call; when false the list will not scroll vertically even
     * if the orientation allows it. Horizontal scrolling does not depend on it.
     */
    private boolean isScrollEnabled=true;

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled&&super.canScrollVertically();//禁止recyclerView滑动
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < this.getItemCount(); i++) {
            measureScrapChild(recycler, i,View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),mMeasuredDimension);
            // Sizes add up along the layout axis, and the cross-axis size comes from the first
            // item only. Example: a vertical list of three 50px-tall items whose first item is
            // 200px wide gives height 150 and width 200.
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height += mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // In this switch and the height switch below, only EXACTLY changes the value; AT_MOST and
        // UNSPECIFIED keep the summed size, even when it is larger than the given size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height =heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }
    /**
     * Scratch output shared by onMeasure and measureScrapChild: index 0 is width and index 1 is
     * height, margins included.
     */
    private int[] mMeasuredDimension = new int[2];
    /**
     * Gets a view for the position from the recycler and measures it against the given specs,
     * minus this manager's padding and with the item's layout params. It writes the size into
     * measuredDimension and hands the view back to the recycler. Any exception is printed and
     * swallowed, which leaves measuredDimension holding its earlier values.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            // measures the item at the given position
            View view = recycler.getViewForPosition(position);

            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setScrollEnabled(boolean flag){
        this.isScrollEnabled=flag;
    }
}
