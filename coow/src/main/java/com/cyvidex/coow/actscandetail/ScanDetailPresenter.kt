/*
 * Fetches the user's place-code application from the status endpoint and passes it to the view,
 * with loading shown around the request.
 */
package com.cyvidex.coow.actscandetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeStatusModel

/** The details of the user's place-code application. */
class ScanDetailPresenter(view: ScanDetailView) : BasePresenter<ScanDetailView>(view) {

    fun loadDetail() {
        view?.showLoading(true)
        post("/co/placeCode/status", mapOf("userId" to UserDbModel.getUserId()), CodeStatusModel::class.java, { m ->
            view.showLoading(false)
            // No application in the reply means nothing is shown, though loading is still cleared.
            m.data?.locationCodeApply?.let { view.showInfo(it) }
        }, { view.showLoading(false) })
    }
}
