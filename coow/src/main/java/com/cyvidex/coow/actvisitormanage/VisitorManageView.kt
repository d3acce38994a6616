package com.cyvidex.coow.actvisitormanage

import com.cyvidex.coow.model.VisitorManagerModel

/** The visitor management screen as its presenter sees it. */
interface VisitorManageView {
    fun finishRefresh()
    fun showNumber(num: String)
    fun showVisitors(list: List<VisitorManagerModel.DataBean.VisitBookingListBean>, refresh: Boolean)
    fun showToast(msg: String)
}
