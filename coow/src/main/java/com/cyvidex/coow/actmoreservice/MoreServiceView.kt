package com.cyvidex.coow.actmoreservice

/** The all-services screen as its presenter sees it. */
interface MoreServiceView {
    fun openDecorationRegist()
    fun openDecorationReview(icId: String)
    fun refresh()
    fun showJumpLoading()
    fun showToast(msg: String)
}
