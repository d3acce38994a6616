/*
 * Loads the current community's parking lots and the user's whitelisted cars, one POST each
 * through BasePresenter.post, and hands the lists to the view while it is attached.
 */
package com.cyvidex.coow.actvehiclewhitelist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CarWhiteListModel
import com.cyvidex.coow.model.QueryParkingLotsActModel

/** The community's parking lots and the user's cars on their whitelists. */
class VehicleWhitelistPresenter(view: VehicleWhitelistView) : BasePresenter<VehicleWhitelistView>(view) {

    fun queryParkingLots() {
        // A failed request also gives an empty list, so the view cannot tell it from a community
        // without lots.
        post("/co/park/list", mapOf("icPartnerId" to CurrentCommunityModel.getIcPartnerId()), QueryParkingLotsActModel::class.java,
            { m -> view.onParkListLoaded(m.data?.parkList ?: emptyList()) }, { view.onParkListLoaded(emptyList()) })
    }

    fun queryWhitelist() {
        post("/co/car/whitelist", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            CarWhiteListModel::class.java, { m ->
                val list = m.data?.myCarWhiteList ?: emptyList()
                // An empty list and a failed request both end in showEmpty, so showWhitelist only
                // ever gets rows.
                if (list.isEmpty()) view.showEmpty() else view.showWhitelist(list)
            }, { view.showEmpty() })
    }
}
