package com.cyvidex.coow.actscancode

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeStatusModel

/** The place-code hub: the user's own code state, and a scanned place's code. */
class ScanCodePresenter(view: ScanCodeView) : BasePresenter<ScanCodeView>(view) {

    /** "1": the user has a place code; else the state of the application ("-1" none). */
    fun getCodeStatus() {
        view?.showLoading(true)
        post("/co/placeCode/status", mapOf("userId" to UserDbModel.getUserId()), CodeStatusModel::class.java, { m ->
            view.showLoading(false)
            view.onCodeStatus(m.data?.status ?: "-1")
        }, { msg ->
            view.showLoading(false)
            view.showToast(msg)
        })
    }

    /** The scanned place's code (applyId from its QR code) opens the visit record form. */
    fun getApplyInfo(applyId: String) {
        view?.showLoading(true)
        post("/co/placeCode/detail", mapOf("id" to applyId), CodeStatusModel::class.java, { m ->
            view.showLoading(false)
            val place = m.data?.locationCodeApply
            if (place == null) view.showToast("场所码不存在") else view.openScanWrite(place.id.toString())
            view.onComplete()
        }, { msg ->
            view.showLoading(false)
            view.showToast(msg)
        })
    }
}
