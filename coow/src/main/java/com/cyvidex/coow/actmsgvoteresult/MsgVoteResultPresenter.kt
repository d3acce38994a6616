package com.cyvidex.coow.actmsgvoteresult

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.QueryMsgActModel

/** The vote results screen's presenter: d loads a page of the results, e marks one read. */
class MsgVoteResultPresenter(view: MsgVoteResultView) : BasePresenter<MsgVoteResultView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun d(refresh: Boolean) {
        post("/co/msg/list", mapOf("type" to "1", "userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), QueryMsgActModel::class.java,
            { m -> page.pageLoaded(refresh); view.p(m.data?.sysMessageList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }

    fun e(icId: String) {
        post("/co/msg/read", mapOf("userId" to UserDbModel.getUserId(), "icId" to icId), QueryMsgActModel::class.java, {}, {})
    }
}
