package com.cyvidex.coow.actswgk

/** The screen as its presenter sees it: the newest title of each section's card (null: none). */
interface SwgkView {
    fun showContent1(result: String?)
    fun showContent2(result: String?)
    fun showContent3(result: String?)
}
