package com.cyvidex.coow.actchosecmy

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.QueryIcListActModel

/** The communities one can bind to, grouped by initial (each marked when the user is bound to it). */
class ChoseCommunityPresenter(view: CommunityView) : BasePresenter<CommunityView>(view) {

    fun loadCommunityList() {
        post("/co/community/list", mapOf("userId" to UserDbModel.getUserId()), QueryIcListActModel::class.java,
            { m -> view.showCommunityList(ArrayList(m.data?.res ?: emptyList())) },
            { view.showCommunityList(ArrayList()) })
    }
}
