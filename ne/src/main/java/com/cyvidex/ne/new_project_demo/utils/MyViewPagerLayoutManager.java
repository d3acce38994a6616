/*
 * Pairs a PagerSnapHelper with a linear layout manager so each swipe stops on one item, and feeds
 * an OnViewPagerListener from three sources: a child attach listener, scroll-state changes and the
 * last scroll delta. The snap helper and attach listener are hooked up only when the RecyclerView
 * attaches to the window, so setOnViewPagerListener may be called before or after that.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;

/**
 * Linear layout manager that turns one full page per swipe and reports pages as they are
 * selected and released.
 */
public class MyViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** Scroll since the last page change: positive when moving to the next page. */
    private int drift;

    public MyViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // getChildCount() == 1 catches the first item being laid out, so onInitComplete
                // fires when the list first gets a view; it fires again whenever a child attaches
                // while only one is present.
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // The direction flag comes from the last scroll delta: drift >= 0 (moving
                    // toward later items, or no scroll yet) reports true.
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        };

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps the listener from being registered twice if this manager is
        // attached again.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only once scrolling comes to rest is the snapped view the page the user landed on; the
        // second argument is true for the last item, e.g. position 9 of 10 items.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each scroll step overwrites drift, so the delta of the last step before a view detaches
        // decides the direction reported for it.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
