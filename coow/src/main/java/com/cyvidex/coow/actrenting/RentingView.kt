package com.cyvidex.coow.actrenting

/** The screen as its presenter sees it. */
interface RentingView {
    fun showSuccessAndFinish()
    fun hideLoading()
    fun showLoading()
    fun showToast(msg: String)
}
