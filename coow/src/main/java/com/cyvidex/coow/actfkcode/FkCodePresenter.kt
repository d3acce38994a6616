/*
 * Loads one visit by icId from the endpoint that state picks and passes its data to the view.
 * onQueryError is called when the request fails or the data is null.
 */
package com.cyvidex.coow.actfkcode

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.FkScDetailBean
import com.cyvidex.coow.model.ScFkDetailBean

/** A visit's details: a community booking (state "ic") or a visitor appointment (else, "sc"). */
class FkCodePresenter(view: FkCodeView) : BasePresenter<FkCodeView>(view) {

    fun queryVisitDetail(icId: String, state: String) {
        // Only "ic" picks the booking endpoint; any other state gets the appointment one.
        if ("ic" == state) {
            post("/co/visitor/bookingDetail", mapOf("icId" to icId), FkScDetailBean::class.java,
                { m -> m.data?.let { view.showBookingDetail(it) } ?: view.onQueryError() }, { view.onQueryError() })
        } else {
            post("/co/visitor/appointmentDetail", mapOf("icId" to icId), ScFkDetailBean::class.java,
                { m -> m.data?.let { view.showVisitorDetail(it) } ?: view.onQueryError() }, { view.onQueryError() })
        }
    }
}
