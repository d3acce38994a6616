/*
 * Posts the booking icId under the key cid and shows the data when present. A response without
 * data does nothing, and a failure toasts the message.
 */
package com.cyvidex.coow.actappointmentdetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.visitorresult.VisitorResultBean

/** One booking with its visitors, by its icId. */
class AppointmentDetailPresenter(view: AppointmentDetailView) : BasePresenter<AppointmentDetailView>(view) {

    fun getAppointmentDetail(icId: String) {
        post("/co/visitor/bookingCode", mapOf("cid" to icId), VisitorResultBean::class.java,
            { m -> m.data?.let { view.showVisitorDetail(it) } }, { msg -> view.showToast(msg) })
    }
}
