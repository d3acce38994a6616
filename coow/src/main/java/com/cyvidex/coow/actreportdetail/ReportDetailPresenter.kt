/*
 * Loads one report by its icId and hands it to the view. If the reply lacks a repair part, or the
 * request fails, the screen is closed instead.
 */
package com.cyvidex.coow.actreportdetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.ReportDetailModel

/** One report or repair with the steps of its handling. */
class ReportDetailPresenter(view: ReportDetailView) : BasePresenter<ReportDetailView>(view) {

    fun getReportDetail(icId: String?) {
        post("/co/report/detail", mapOf("icId" to icId), ReportDetailModel::class.java, { m ->
            val data = m.data
            // A reply without data, or with data but no repair, closes the screen rather than
            // showing an empty detail.
            if (data?.repair == null) view.hideLoadingAndFinish() else view.showReportDetail(data)
        }, { msg ->
            view.showToast(msg)
            view.hideLoadingAndFinish()
        })
    }
}
