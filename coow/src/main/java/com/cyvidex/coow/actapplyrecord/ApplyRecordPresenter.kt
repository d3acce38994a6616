package com.cyvidex.coow.actapplyrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CarRecordModel
import com.cyvidex.coow.model.PageModel

/** The user's car-pass applications, a page at a time. */
class ApplyRecordPresenter(view: ApplyRecordView) : BasePresenter<ApplyRecordView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun loadRecords(refresh: Boolean) {
        post("/co/car/applyList", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), CarRecordModel::class.java,
            { m -> page.pageLoaded(refresh); view.showList(m.data?.infoList ?: emptyList(), refresh) },
            { view.showLoadFailed() })
    }
}
