package com.cyvidex.coow.visitorresult

import com.cyvidex.coow.base.BasePresenter

/** A visit booking's pass (its code and visitors), by booking id. */
class VisitorResultPresenter(view: VisitorResultView) : BasePresenter<VisitorResultView>(view) {

    fun requestVisitorResult(cid: String?) {
        post("/co/visitor/bookingCode", mapOf("cid" to cid), VisitorResultBean::class.java,
            { m -> m.data?.let { view.showVisitorResult(it) } }, { })
    }
}
