/*
 * Loads one safety campaign for the detail screen and tells the server when the user starts and
 * finishes reading it.
 */
package com.cyvidex.coow.actpreventivedetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.PreventiveDetailModel

/** One campaign; opening it marks it opened (startRead), reading it for the screen's countdown marks it read (finishRead). */
class PreventiveDetailPresenter(view: PreventiveDetailView) : BasePresenter<PreventiveDetailView>(view) {

    fun loadDetail(icId: String) {
        // The spinner is turned off on both outcomes. The detail is shown only when the response
        // carries it.
        view.showLoading(true)
        post("/co/preventive/detail", mapOf("icId" to icId), PreventiveDetailModel::class.java, { m ->
            view.showLoading(false)
            m.data?.preventionPublicity?.let { view.showDetail(it) }
        }, { msg ->
            view.showLoading(false)
            view.showToast(msg)
        })
    }

    fun startRead(icId: String) = mark("/co/preventive/startRead", icId)

    fun finishRead(icId: String) = mark("/co/preventive/finishRead", icId)

    /**
     * Both read marks send the user and campaign ids and ignore the response and any failure.
     */
    private fun mark(path: String, icId: String) {
        post(path, mapOf("userId" to UserDbModel.getUserId(), "icId" to icId), BaseActModel::class.java, { }, { })
    }
}
