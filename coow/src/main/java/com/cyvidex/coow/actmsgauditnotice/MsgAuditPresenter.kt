package com.cyvidex.coow.actmsgauditnotice

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.QueryMsgActModel

/** The results of the user's decoration registrations, household applications and lease renewals, a page at a time. */
class MsgAuditPresenter(view: MsgAuditView) : BasePresenter<MsgAuditView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun loadMessages(refresh: Boolean) {
        post("/co/msg/list", mapOf("type" to "3", "userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), QueryMsgActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showNotices(m.data?.sysMessageList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }

    fun markRead(icId: String) {
        post("/co/msg/read", mapOf("userId" to UserDbModel.getUserId(), "icId" to icId), QueryMsgActModel::class.java, {}, {})
    }
}
