package com.cyvidex.coow.actmoreservice

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel

/**
 * The all-services screen's presenter: "装修登记" opens the user's latest decoration registration in the current
 * community (its review) when there is one, else a new registration form.
 */
class MoreServicePresenter(view: MoreServiceView) : BasePresenter<MoreServiceView>(view) {

    fun openDecorationRegist() {
        view.showJumpLoading()
        post("/co/decoration/latest", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId()), LatestModel::class.java, { m ->
            view.refresh()
            val icId = m.data?.icId
            if (icId.isNullOrEmpty()) view.openDecorationRegist() else view.openDecorationReview(icId)
        }, { msg ->
            view.refresh()
            view.showToast(msg)
        })
    }

    /** {"icId": the latest registration (none: absent), "status": "0" under review, "1" approved} */
    class LatestModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var icId: String? = null
            var status: String? = null
        }
    }
}
