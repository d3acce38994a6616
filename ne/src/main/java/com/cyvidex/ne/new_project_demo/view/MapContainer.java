package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a map inside a scrolling parent: while a finger is on the map, the parent given to
 * setViewGroup does not take the gesture, so the map pans instead of the page scrolling.
 */
public class MapContainer extends FrameLayout {

    private ViewGroup viewGroup;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewGroup != null) {
            int action = ev.getActionMasked();
            viewGroup.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
