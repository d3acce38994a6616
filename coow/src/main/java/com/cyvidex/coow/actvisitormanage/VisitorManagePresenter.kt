package com.cyvidex.coow.actvisitormanage

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.VisitorManagerModel

/** The user's visits in the current community, 20 a page, and how many there are. */
class VisitorManagePresenter(view: VisitorManageView) : BasePresenter<VisitorManageView>(view) {
    /** The page the next request asks for (1-based). */
    private var page = 1

    fun resetPage() {
        page = 1
    }

    fun queryVisitors(refresh: Boolean) {
        post("/co/visitor/manage", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId(), "page" to page, "pageSize" to 20),
            VisitorManagerModel::class.java, { m ->
                page++
                view.showNumber((m.data?.bookingNum ?: 0).toString())
                view.showVisitors(m.data?.visitBookingList ?: emptyList(), refresh)
            }, { msg ->
                view.finishRefresh()
                view.showToast(msg)
            })
    }
}
