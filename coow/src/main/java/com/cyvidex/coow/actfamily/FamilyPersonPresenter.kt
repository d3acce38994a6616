package com.cyvidex.coow.actfamily

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.FamiylPersonModel

/** The people living in one of the owner's houses (the first one until another is chosen); moving one out or in. */
class FamilyPersonPresenter(view: FamilyPersonView) : BasePresenter<FamilyPersonView>(view) {
    private var addressId = ""
    private var yfzgz = ""

    fun getAddressId(): String = addressId
    fun setAddressId(value: String?) { addressId = value ?: "" }
    fun setYfzgz(value: String?) { yfzgz = value ?: "" }

    /** The houses the user owns here (stored when the community was bound); the first is shown. */
    fun loadHouses() {
        val house = CurrentCommodityHouseModel.getHouseNewNameList().firstOrNull() ?: return
        setAddressId(house.address_id)
        setYfzgz(house.yfzgz)
        view.setHouseName(house.address)
    }

    fun loadResidents() {
        post("/co/family/residents", mapOf("userId" to UserDbModel.getUserId(), "addressId" to addressId),
            FamiylPersonModel::class.java, { m -> view.showResidents(m.data?.icResidents ?: emptyList()) }, { msg ->
                view.finishRefresh()
                view.showToast(msg)
            })
    }

    fun icLineToMoveOutOrInResident(icId: String) {
        view.showLoading(true)
        post("/co/family/moveOutOrIn", mapOf("userId" to UserDbModel.getUserId(), "icId" to icId), BaseActModel::class.java,
            { _ ->
                view.showLoading(false)
                loadResidents()
            }, { msg ->
                view.showToast(msg)
                view.onRequestFailed()
            })
    }
}
