package com.cyvidex.coow.actnoticelist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.coow.model.PageModel

/** The community's notices, a page at a time (the same endpoint as the home tab's marquee). */
class NoticeListPresenter(view: NoticeListView) : BasePresenter<NoticeListView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun loadNotices(refresh: Boolean) {
        post("/co/notice/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""), "page" to page.pageToLoad(refresh),
            "pageSize" to page.pageSize), AnnounceActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showList(m.data?.infoList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }
}
