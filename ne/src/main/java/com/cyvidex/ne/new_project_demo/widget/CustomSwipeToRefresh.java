package com.cyvidex.ne.new_project_demo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

/**
 * Pull-to-refresh of the "mine" tab; like MySwipeRefreshLayout it leaves sideways drags to its
 * children.
 */
public class CustomSwipeToRefresh extends MySwipeRefreshLayout {

    public CustomSwipeToRefresh(Context context) {
        super(context);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
