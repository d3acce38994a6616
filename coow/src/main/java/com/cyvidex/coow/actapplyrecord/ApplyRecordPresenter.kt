package com.cyvidex.coow.actapplyrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CarRecordModel
import com.cyvidex.coow.model.PageModel

/** The user's car-pass applications, a page at a time. */
class ApplyRecordPresenter(view: ApplyRecordView) : BasePresenter<ApplyRecordView>(view) {
    private val page = PageModel()
    private var retryPage = false

    /** refresh: from the first page; else the next one. */
    fun loadRecords(refresh: Boolean) {
        if (refresh) page.resetPage() else if (!retryPage) page.addPage()
        retryPage = false
        post("/co/car/applyList", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.page, "pageSize" to page.pageSize), CarRecordModel::class.java,
            { m -> view.showList(m.data?.infoList ?: emptyList(), refresh) },
            { if (!refresh) retryPage = true; view.showLoadFailed() })
    }
}
