package com.cyvidex.coow.actalarm

/** The screen as its presenter sees it. */
interface AlarmView {
    fun showLoading()
    fun dismissLoading()
    fun showToast(msg: String)
}
