/*
 * Contract for a list footer view that shows the loading, done, no-more and reset states of
 * paging.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.view.View;

public interface ILoadMoreFooter {


    /**设置底部布局，
     * 列表加载到底部时显示出来的View**/
    View getFootView();

    /**正在加载**/
    void onLoading();

    /**加载完成**/
    void onComplete();

    /**加载到底**/
    void onNoMore();

    /**重置，当下拉刷新时还原初始状态，因为底部加载到底时底部会显示"没有更多数据" ***/
    void onReset();

    /**设置是否显示“没有更多”**/
    void setIsShowNoMore(boolean isShowNoMore);
}
