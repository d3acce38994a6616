package com.cyvidex.coow.actappointmentdetail

import com.cyvidex.coow.visitorresult.VisitorResultBean

/** The booking detail screen as its presenter sees it. */
interface AppointmentDetailView {
    fun showVisitorDetail(item: VisitorResultBean.DataBean)
    fun showToast(msg: String)
}
