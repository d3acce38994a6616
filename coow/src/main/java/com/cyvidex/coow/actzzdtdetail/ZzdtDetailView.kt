package com.cyvidex.coow.actzzdtdetail

/** The screen as its presenter sees it. */
interface ZzdtDetailView {
    fun showTitle(title: String?)
    fun showTime(time: String?)
    fun showContent(content: String?)
    fun showImages(imgUrls: Array<String>)
    fun showToast(msg: String)
}
