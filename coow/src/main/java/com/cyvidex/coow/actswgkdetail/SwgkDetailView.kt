package com.cyvidex.coow.actswgkdetail

/** The screen as its presenter sees it. */
interface SwgkDetailView {
    fun showNoticeTitle(title: String)
    fun showNoticeTime(time: String)
    fun showNoticeContent(content: String)
    fun showImages(urls: Array<String>)
    fun showToast(msg: String)
}
