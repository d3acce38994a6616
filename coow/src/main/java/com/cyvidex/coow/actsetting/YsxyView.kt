package com.cyvidex.coow.actsetting

/** The agreement screen as its presenter sees it. */
interface YsxyView {
    fun showAgreement(title: String, html: String)
    fun showToast(msg: String)
}
