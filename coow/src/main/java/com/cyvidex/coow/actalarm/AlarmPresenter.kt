/*
 * Each call posts the stored user id and the current community id. The loading stays up until
 * either outcome. Success shows a fixed toast and failure shows the server's message.
 */
package com.cyvidex.coow.actalarm

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel

/** One-tap alarm: tells the community's grid workers that the user asks for help. */
class AlarmPresenter(view: AlarmView) : BasePresenter<AlarmView>(view) {

    fun reportAlarm() {
        view.showLoading()
        post("/co/alarm/report", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            BaseActModel::class.java, {
                view.dismissLoading()
                view.showToast("上报成功")
            }, { msg ->
                view.dismissLoading()
                view.showToast(msg)
            })
    }
}
