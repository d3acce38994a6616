package com.cyvidex.coow.actmycmy

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.IcBindIcActModel
import com.cyvidex.coow.model.IcBindIcActModel.DataBean.MyCommunityListBean
import com.orm.SugarRecord

/** "My communities": the communities the user is bound to; choosing one makes it the current community. */
class MyCommunityPresenter(view: MyCommunityView) : BasePresenter<MyCommunityView>(view) {

    /** Makes the community (and the user's houses there) the current one on this device, then closes the screen. */
    fun d(community: MyCommunityListBean?) {
        val c = community ?: return
        saveCurrent(c)
        view?.D()
    }

    /** Loads the user's communities. */
    fun e() {
        post("/co/community/mine", mapOf("userId" to UserDbModel.getUserId()), IcBindIcActModel::class.java,
            { m -> view.w2(m.data?.myCommunityList ?: emptyList()) }, { view.w2(emptyList()) })
    }

    companion object {
        /** Stores the community, the signed-in resident's name and phone, and his houses there as the current ones on this device. */
        fun saveCurrent(c: MyCommunityListBean) {
            SugarRecord.deleteAll(CurrentCommunityModel::class.java)
            SugarRecord.save(CurrentCommunityModel().apply {
                community_name = c.communityName
                ic_partner_id = c.partnerId
                is_default = "1"
                resident_name = UserDbModel.getUserName()
                resident_phone = UserDbModel.getmAccount()
            })
            SugarRecord.deleteAll(CurrentCommodityHouseModel::class.java)
            for (house in c.residentAddressPoList) {
                SugarRecord.save(CurrentCommodityHouseModel().apply {
                    address = house.address
                    address_id = house.addressId
                    yfzgz = house.yfzgx
                })
            }
        }
    }
}
