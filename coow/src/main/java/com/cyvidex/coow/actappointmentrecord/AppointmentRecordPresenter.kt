package com.cyvidex.coow.actappointmentrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AppointmentRecordModel

/** The visits the user booked to one of his houses (the first one until another is chosen), 20 a page. */
class AppointmentRecordPresenter(view: AppointmentRecordView) : BasePresenter<AppointmentRecordView>(view) {
    private var addressId = ""
    private var yfzgz = ""
    /** The page the next request asks for (1-based). */
    private var page = 1

    fun setAddressId(value: String?) {
        addressId = value ?: ""
    }

    fun setYfzgz(value: String?) {
        yfzgz = value ?: ""
    }

    /** Takes the current community's first house. */
    fun getCurrentHouse() {
        val house = CurrentCommodityHouseModel.getHouseList().firstOrNull() ?: return
        setAddressId(house.address_id)
        setYfzgz(house.yfzgz)
        view.showHouseName(house.address ?: "")
    }

    fun getRecordList(refresh: Boolean) {
        if (refresh) page = 1
        post("/co/visitor/records", mapOf("userId" to UserDbModel.getUserId(), "addressId" to addressId,
            "page" to page, "pageSize" to 20), AppointmentRecordModel::class.java, { m ->
                page++
                view.showRecords(m.data?.visitBookingList ?: emptyList(), refresh)
            }, { msg ->
                view.finishRefresh()
                view.showToast(msg)
            })
    }
}
