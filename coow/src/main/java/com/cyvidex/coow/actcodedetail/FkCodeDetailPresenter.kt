/*
 * Fetches one pass by cid from one of two endpoints, chosen by state. Its data goes to the
 * matching view method; null data or a failed request shows nothing.
 */
package com.cyvidex.coow.actcodedetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.FkScResultBean
import com.cyvidex.coow.visitorresult.VisitorResultBean

/** A visitor pass: an appointment (state "sc") or a community booking (else, "ic"). */
class FkCodeDetailPresenter(view: FkCodeDetailView) : BasePresenter<FkCodeDetailView>(view) {

    fun loadCodeDetail(cid: String?, state: String?) {
        // Only exactly "sc" picks the appointment endpoint; null or any other state goes to the
        // booking one.
        if ("sc" == state) {
            post("/co/visitor/appointmentCode", mapOf("cid" to cid), FkScResultBean::class.java,
                { m -> m.data?.let { view.showVisitorInfo(it) } }, { })
        } else {
            post("/co/visitor/bookingCode", mapOf("cid" to cid), VisitorResultBean::class.java,
                { m -> m.data?.let { view.showBookingInfo(it) } }, { })
        }
    }
}
