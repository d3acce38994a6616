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
}
