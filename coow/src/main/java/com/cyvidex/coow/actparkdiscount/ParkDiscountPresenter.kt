package com.cyvidex.coow.actparkdiscount

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.ParkingBuyActModel

/** The user's monthly parking passes, asked for as soon as the screen has its presenter. */
class ParkDiscountPresenter(view: ParkDiscountView) : BasePresenter<ParkDiscountView>(view) {
    init {
        post("/api/getPurchasedParkingLotById", mapOf("user_id" to (UserDbModel.getUserId() ?: "")),
            ParkingBuyActModel::class.java, { m -> view.showParkingBuys(m.data?.res ?: emptyList()) }, { })
    }
}
