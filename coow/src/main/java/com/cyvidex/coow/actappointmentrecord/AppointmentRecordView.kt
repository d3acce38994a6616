package com.cyvidex.coow.actappointmentrecord

import com.cyvidex.coow.model.AppointmentRecordModel

/** The booking records screen as its presenter sees it. */
interface AppointmentRecordView {
    fun showHouseName(address: String)
    fun finishRefresh()
    fun showRecords(list: List<AppointmentRecordModel.DataBean.VisitBookingListBean>, isRefresh: Boolean)
    fun showToast(msg: String)
}
