package com.cyvidex.coow.actparkdiscount

import com.cyvidex.coow.model.ParkingBuyActModel

/** The screen as its presenter sees it. */
interface ParkDiscountView {
    fun showParkingBuys(res: List<ParkingBuyActModel.ParkingBuyData.ParkingBuy>)
}
