/*
 * Fetches one page of the user's records for the current community. Which list is fetched depends
 * on the state stored by setState.
 */
package com.cyvidex.coow.actreportrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.ReportRecordModel

/** The user's reports (state 1) or repairs (state 2) in the current community, newest first, 20 a page. */
class ReportRecordFragmentPresenter(view: ReportRecordFragmentView) : BasePresenter<ReportRecordFragmentView>(view) {
    /**
     * Sent as "type" on every request, so setState must come before loadData to pick the list.
     */
    private var state = 1

    fun setState(state: Int) {
        this.state = state
    }

    /**
     * The caller keeps the page number. A failed request shows an empty list, the same as a reply
     * with no records.
     */
    fun loadData(page: Int) {
        post("/co/report/list", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "type" to state, "page" to page, "pageSize" to 20), ReportRecordModel::class.java,
            { m -> view.showRecords(m.data?.repairList ?: emptyList()) }, { view.showRecords(emptyList()) })
    }
}
