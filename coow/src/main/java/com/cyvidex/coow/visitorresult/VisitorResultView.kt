package com.cyvidex.coow.visitorresult

/** The booking's pass screen as its presenter sees it. */
interface VisitorResultView {
    fun showVisitorResult(dataBean: VisitorResultBean.DataBean)
}
