/*
 * Fetches one resident's track for a house and shows it. A missing data or resident, or a failed
 * request, shows the empty state instead, and a failure also toasts its message.
 */
package com.cyvidex.coow.actfamilyslot

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.FamilySlotModel

/** A family member and where the community's doors saw him today. */
class FamilySlotPresenter(view: FamilySlotView) : BasePresenter<FamilySlotView>(view) {

    fun loadFamilySlot(icId: String, addressId: String) {
        view.showLoading(true)
        post("/co/family/track", mapOf("icId" to icId, "addressId" to addressId), FamilySlotModel::class.java, { m ->
            val resident = m.data?.icResident
            if (resident == null) view.showEmpty() else view.showResident(resident)
        }, { msg ->
            view.showEmpty()
            view.showToast(msg)
        })
    }
}
