/*
 * Lays the children side by side from x 0 and reveals the menu by scrolling this view's own
 * content left, between 0 (closed) and the total width of the visible menu children (open).
 * onInterceptTouchEvent claims a gesture once it moves sideways past the touch slop, onTouchEvent
 * follows the finger within that range, and on release a Scroller animates to open or closed
 * through computeScroll.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * Row that slides left to show a menu. The first child is the row and fills the width; the
 * other children are the menu, laid out to its right. Releasing past half the menu opens it.
 */
public class SwipeView extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the swipe row that holds the given view (for instance a menu button). */
    public static void closeMenu(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        // Walks up the parents until a SwipeView is found; a view outside any row does nothing.
        while (parent != null && !(parent instanceof SwipeView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((SwipeView) parent).close();
        }
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * Sums the widths of the children after the first that are not GONE, the same ones onLayout
     * places right of the row; this is the furthest the row can scroll.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The row is measured to exactly the given width, and its height becomes the exact
            // height of each menu child.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A menu child with a fixed pixel width keeps it; wrap or match widths are capped at
            // the row's width.
            int childWidth = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // An exact height from the parent wins over the row's measured height.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the row's width is on screen at scroll 0; the menu lies past the right edge
            // until scrolled in.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Example with a slop of 16: a move 20 px sideways and 5 px down starts a drag; 20
                // sideways and 25 down leaves the gesture to the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops a scrolling parent such as a list from taking the gesture back once
                    // the row drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once this returns true the following events go to onTouchEvent, which sees no down, so
        // lastX still holds the position recorded here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll and shows more menu. Example: scroll 40,
                // last x 200, now 180 gives 60, then clamped to 0 through the menu width.
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example with a menu width of 160: released at scroll 90 it opens to 160, at 70
                // it closes to 0.
                smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Animates the remaining distance over 200 ms; computeScroll applies each step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests another frame while the animation runs, so computeScroll is called again on
            // the next draw.
            postInvalidate();
        }
    }
}
