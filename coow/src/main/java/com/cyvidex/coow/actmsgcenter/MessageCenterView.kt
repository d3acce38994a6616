/*
 * Lists the calls MessageCenterPresenter makes on the message center screen.
 */
package com.cyvidex.coow.actmsgcenter

/** The screen as its presenter sees it. */
interface MessageCenterView {
    /**
     * Called after every summary load, whether it succeeded or failed.
     */
    fun refreshMessages()
    fun showUnreadCount(count: Int)
    fun showMsgItem1(count: Int, title: String, time: String)
    fun showMsgItem2(count: Int, title: String, time: String)
    fun showMsgItem3(count: Int, title: String, time: String)
    fun showClearingLoading()
}
