/*
 * Loads one page of 20 records for the user from the list that state picks. A failed request or
 * missing data sends an empty list.
 */
package com.cyvidex.coow.actfkrecored

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.FkRecordBean
import com.cyvidex.coow.model.FkSqRecordBean

/** The user's visitor records: appointments (state 0) or visit bookings with communities (else), by page. */
class FkRecordFragmentPresenter(view: FkRecordFragmentView) : BasePresenter<FkRecordFragmentView>(view) {
    /**
     * Set before loadRecords; 0 picks appointments, anything else picks bookings.
     */
    private var state = 0

    fun setState(state: Int) {
        this.state = state
    }

    fun loadRecords(page: Int) {
        val params = mapOf("userId" to UserDbModel.getUserId(), "page" to page, "pageSize" to 20)
        if (state == 0) {
            post("/co/visitor/appointmentList", params, FkRecordBean::class.java,
                { m -> view.showScRecords(m.data?.visitorAppointments ?: emptyList()) }, { view.showScRecords(emptyList()) })
        } else {
            post("/co/visitor/bookingList", params, FkSqRecordBean::class.java,
                { m -> view.showIcRecords(m.data?.visitBookings ?: emptyList()) }, { view.showIcRecords(emptyList()) })
        }
    }
}
