package com.cyvidex.ne.new_project_demo.interfaces;

import android.view.View;

/**
 * Host of an AHViewPager: loads each page's picture into the page view and hears page changes.
 */
public interface AHInterface<T extends View> {

    void onIndexChange(int position);

    void onLoading(T view, String imagePath, int position);
}
