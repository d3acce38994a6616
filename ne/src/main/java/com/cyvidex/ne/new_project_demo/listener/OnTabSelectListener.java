package com.cyvidex.ne.new_project_demo.listener;

/**
 * Tap on a tab of a tab strip.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
