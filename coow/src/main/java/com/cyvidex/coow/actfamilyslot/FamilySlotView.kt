package com.cyvidex.coow.actfamilyslot

import com.cyvidex.coow.model.FamilySlotModel

/** The screen as its presenter sees it. */
interface FamilySlotView {
    fun showResident(info: FamilySlotModel.DataBean.IcResidentBean)
    fun showLoading(load: Boolean)
    fun showEmpty()
    fun showToast(msg: String)
}
