package com.cyvidex.coow.actreportdetail

import com.cyvidex.coow.model.ReportDetailModel

/** The screen as its presenter sees it. */
interface ReportDetailView {
    fun hideLoadingAndFinish()
    fun showReportDetail(info: ReportDetailModel.DataBean)
    fun showToast(msg: String)
}
