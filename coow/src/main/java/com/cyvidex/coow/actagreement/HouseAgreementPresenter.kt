/*
 * loadAgreementInfo posts the icId and addressId given to the setters beforehand; unset or null
 * values are sent as "". It shows the info returned. A response without info only dismisses the
 * loading, and a failure dismisses it and toasts the message.
 */
package com.cyvidex.coow.actagreement

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.HouseAgreementModel

/** A tenant's lease in the house: contract picture, lease end, phone. */
class HouseAgreementPresenter(view: HouseAgreementView) : BasePresenter<HouseAgreementView>(view) {
    private var icId = ""
    private var addressId = ""

    fun setIcId(value: String?) { icId = value ?: "" }
    fun setAddressId(value: String?) { addressId = value ?: "" }

    fun loadAgreementInfo() {
        view.showLoading()
        post("/co/family/agreement", mapOf("icId" to icId, "addressId" to addressId), HouseAgreementModel::class.java, { m ->
            val info = m.data?.info
            // Missing info gives no message, only the dismissed loading.
            if (info == null) view.dismissLoading() else view.showAgreementInfo(info)
        }, { msg ->
            view.dismissLoading()
            view.showToast(msg)
        })
    }
}
