package com.cyvidex.coow.actscanmycode

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.CodeStatusModel

/** The user's own place code: its details and picture, deleting it, and saving the picture. */
class MyScanPresenter(view: MyScanView) : BasePresenter<MyScanView>(view) {

    fun loadCodeStatus() {
        view?.showLoading(true)
        post("/co/placeCode/status", mapOf("userId" to UserDbModel.getUserId()), CodeStatusModel::class.java, { m ->
            view.showLoading(false)
            m.data?.locationCodeApply?.let { view.showInfo(it) }
        }, { view.showLoading(false) })
    }

    fun delete(id: String) {
        view?.showLoading(true)
        post("/co/placeCode/delete", mapOf("id" to id, "userId" to UserDbModel.getUserId()), BaseActModel::class.java, {
            view.showLoading(false)
            view.onDeleteSuccess()
        }, { view.showLoading(false) })
    }

    /** The code's picture (locationAppletImg) is what gets saved; the screen writes the file. */
    fun savePlaceCode(placeName: String?, regionName: String?, detailAddress: String?, placeType: String?, imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) view?.showImage(imageUrl)
    }
}
