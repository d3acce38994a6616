/*
 * Collects a lease renewal into one AddRentingBean through setters and checks the lease period and
 * the contract picture. It then fills in the community and owner from the current community and
 * posts the renewal.
 */
package com.cyvidex.coow.actrenting

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AddRentingBean
import com.cyvidex.coow.model.BaseActModel

/** Renewing a tenant's lease: the new lease end and the new contract, sent for the community's review. */
class RentingPresenter(view: RentingView) : BasePresenter<RentingView>(view) {
    /**
     * Holds the form across setter calls. Each setter turns null into an empty string.
     */
    private val bean = AddRentingBean()

    fun setIcId(value: String?) { bean.residentId = value ?: "" }
    fun setAddressId(value: String?) { bean.addressId = value ?: "" }
    fun setDate(value: String?) { bean.preLeaseDate = value ?: "" }
    fun setRentDate(value: String?) { bean.leaseDate = value ?: "" }
    fun setContractPath(value: String?) { bean.leaseContractImg = value ?: "" }

    fun submit() {
        // Only the lease period and the contract are checked, in that order. The other fields are
        // sent even when they are empty.
        val error = when {
            bean.leaseDate.isNullOrEmpty() -> "请选择租房期限"
            bean.leaseContractImg.isNullOrEmpty() -> "请上传租房合同"
            else -> null
        }
        if (error != null) {
            view.showToast(error)
            return
        }
        // Read at submit time, so these follow whichever community is current at that moment.
        bean.partnerId = CurrentCommunityModel.getIcPartnerId() ?: ""
        bean.ownerResidentId = CurrentCommunityModel.getResidentId() ?: ""
        view.showLoading()
        // The contract field goes through picture before it is sent.
        post("/co/lease/renew", mapOf("userId" to UserDbModel.getUserId(), "residentId" to bean.residentId, "addressId" to bean.addressId,
            "preLeaseDate" to bean.preLeaseDate, "leaseDate" to bean.leaseDate, "partnerId" to bean.partnerId,
            "ownerResidentId" to bean.ownerResidentId, "leaseContractImg" to picture(bean.leaseContractImg)),
            BaseActModel::class.java, { view.showSuccessAndFinish() }, { msg ->
                view.hideLoading()
                view.showToast(msg)
            })
    }
}
