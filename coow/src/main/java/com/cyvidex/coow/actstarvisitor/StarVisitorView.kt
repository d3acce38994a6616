package com.cyvidex.coow.actstarvisitor

import com.cyvidex.coow.model.QueryStarVisitorActModel

/** The star visitors screen as its presenter sees it. */
interface StarVisitorView {
    fun showCancelStarLoading()
    fun onRefreshData()
    fun showVisitStars(refresh: Boolean, visitStarsList: List<QueryStarVisitorActModel.DataBean.VisitStarsListBean>)
    fun onRetry()
    fun showToast(msg: String)
}
