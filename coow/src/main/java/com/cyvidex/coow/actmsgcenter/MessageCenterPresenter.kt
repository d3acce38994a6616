/*
 * Fetches one summary of the user's messages in the current community and fills the screen's total
 * and its three item rows. Clearing marks every message read on the server, then fetches the
 * summary again.
 */
package com.cyvidex.coow.actmsgcenter

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.MessageCenterModel

/** The unread counts and newest message of the three kinds: vote results, feedback, audit notices. */
class MessageCenterPresenter(view: MessageCenterView) : BasePresenter<MessageCenterView>(view) {

    private fun params() = mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId())

    fun loadMessages() {
        post("/co/msg/summary", params(), MessageCenterModel::class.java, { m ->
            view.showUnreadCount(m.data.unreadNum)
            val items = m.data.list
            // Items are placed by position. A list shorter than three leaves the missing rows as
            // they were, and items past the third are ignored.
            items.getOrNull(0)?.let { view.showMsgItem1(it.unreadNum, it.title, it.time) }
            items.getOrNull(1)?.let { view.showMsgItem2(it.unreadNum, it.title, it.time) }
            items.getOrNull(2)?.let { view.showMsgItem3(it.unreadNum, it.title, it.time) }
            view.refreshMessages()
        }, { view.refreshMessages() })
    }

    fun clearUnreadMessages() {
        view.showClearingLoading()
        post("/co/msg/readAll", params(), MessageCenterModel::class.java, { loadMessages() }, { view.refreshMessages() })
    }
}
