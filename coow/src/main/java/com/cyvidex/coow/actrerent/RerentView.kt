package com.cyvidex.coow.actrerent

import com.cyvidex.coow.model.RerentModel

/** The screen as its presenter sees it. */
interface RerentView {
    fun onLoadError()
    fun showList(list: List<RerentModel.DataBean.ListBean>, isRefresh: Boolean)
}
