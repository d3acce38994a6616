/*
 * Tracks paging for list requests: call pageToLoad before a request and pageLoaded after it
 * succeeds, so page names the last loaded page.
 */
package com.cyvidex.coow.model

class PageModel {
    /**
     * 加载数据的页码数，获取数据时应该传递此参数
     */
    var page = 1
        private set
    /**
     * 每页显示的数据条数，获取数据时应该传递此参数
     */
    var pageSize = 20
        set(value) {
            // Values below 1 are ignored, keeping the previous size.
            if (value >= 1) {
                field = value
            }
        }

    /**
     * 增加一页
     */
    fun addPage() {
        ++page
    }

    /**
     * 重置为第一页
     */
    fun resetPage() {
        page = 1
    }

    /**
     * 要请求的页码：刷新时为第一页，否则为已加载页的下一页
     */
    fun pageToLoad(refresh: Boolean) = if (refresh) 1 else page + 1

    /**
     * 请求的页已到达：刷新时重置为第一页，否则增加一页
     */
    fun pageLoaded(refresh: Boolean) {
        if (refresh) resetPage() else addPage()
    }
}
