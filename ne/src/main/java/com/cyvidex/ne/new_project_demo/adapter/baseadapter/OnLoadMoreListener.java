package com.cyvidex.ne.new_project_demo.adapter.baseadapter;

/**
 * Asked for the next page when the list reaches its loading footer.
 */
public interface OnLoadMoreListener {
    /**
     * @param isReload true when a failed page is asked again, false for the next page
     */
    void onLoadMore(boolean isReload);
}
