package com.cyvidex.coow.actmsgfeedback

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.QueryMsgActModel

/** The community's answers to what the user took part in, a page at a time. */
class MsgFeedbackPresenter(view: MsgFeedbackView) : BasePresenter<MsgFeedbackView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun loadMessages(refresh: Boolean) {
        post("/co/msg/list", mapOf("type" to "2", "userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), QueryMsgActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showMessages(m.data?.sysMessageList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }

    fun markMessageRead(icId: String) {
        post("/co/msg/read", mapOf("userId" to UserDbModel.getUserId(), "icId" to icId), QueryMsgActModel::class.java, {}, {})
    }
}
