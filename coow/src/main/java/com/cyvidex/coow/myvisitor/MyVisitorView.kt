package com.cyvidex.coow.myvisitor

import com.cyvidex.coow.model.MyVisitorBean

/** One tab of the visit requests to approve, as its presenter sees it. */
interface MyVisitorView {
    fun onRequestError()
    fun onVisibilityChanged(b: Boolean)
    fun showEmptyView()
    fun showVisitors(visitors: MyVisitorBean.DataBean)
    fun onRetry()
    fun showToast(msg: String)
}
