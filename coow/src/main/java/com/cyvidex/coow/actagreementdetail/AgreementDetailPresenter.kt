/*
 * Both loaders post to the same renewals endpoint and differ only in their parameters. Set the ids
 * before loading, because unset ones are sent as "". An empty list and a failed request both end
 * in the empty state, so the failure message is never shown.
 */
package com.cyvidex.coow.actagreementdetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.AgreementDetailModel

/** The renewals of a tenant's lease: those of the tenant at an address, or one renewal by its id. */
class AgreementDetailPresenter(view: AgreementDetailView) : BasePresenter<AgreementDetailView>(view) {
    private var addressId = ""
    private var icId = ""
    private var residentId = ""

    fun setAddressId(value: String?) { addressId = value ?: "" }
    fun setIcId(value: String?) { icId = value ?: "" }
    fun setResidentId(value: String?) { residentId = value ?: "" }

    /**
     * Sends all three ids, with any unset ones sent as "".
     */
    fun loadAddressDetails() = load(mapOf("addressId" to addressId, "icId" to icId, "residentId" to residentId))

    /**
     * Sends only icId, for a single renewal.
     */
    fun loadIcDetails() = load(mapOf("icId" to icId))

    private fun load(params: Map<String, String>) {
        post("/co/lease/renewals", params, AgreementDetailModel::class.java, { m ->
            val list = m.data?.list ?: emptyList()
            if (list.isEmpty()) view.showEmptyState() else view.showDetailList(list)
        }, { view.showEmptyState() })
    }
}
