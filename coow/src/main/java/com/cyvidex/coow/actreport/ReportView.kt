/*
 * The report form's screen as its presenter drives it. The get methods hand over the form's
 * current values as strings. The show and hide methods switch which form and type panel is visible
 * and toggle loading. onDictionaryLoaded and onSubmitSuccess carry results back.
 */
package com.cyvidex.coow.actreport

import com.cyvidex.coow.model.BaseDictionaryModel

/** The screen as its presenter sees it. */
interface ReportView {
    fun showHomeRepairType()
    fun onDictionaryLoaded(dictionary: BaseDictionaryModel.DataBean)
    fun showReportTypeView()
    fun getLongitude(): String
    fun showPublicRepairType()
    fun getLatitude(): String
    fun getReportContent(): String
    fun hideLoading()
    fun showLoading()
    fun onSubmitSuccess()
    fun getFaultType(): String
    fun getPlace(): String
    fun getHappenTime(): String
    fun getMyHouse(): String
    fun getName(): String
    fun getPhone(): String
    fun getThingType(): String
    fun getThingTitle(): String
    fun getHouseText(): String
    fun showRepairView()
    fun showToast(msg: String)
}
