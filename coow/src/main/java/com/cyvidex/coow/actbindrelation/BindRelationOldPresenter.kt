/*
 * Binds the account using the community's existing record. setPartnerId must come first, because
 * partnerId is sent as icPartnerId in both requests. getBindInfo fills the screen when a record
 * exists. bind requires a non-blank name, ID number and phone, then sends them as typed with the
 * ID type.
 */
package com.cyvidex.coow.actbindrelation

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.BindInfoModel

/** Binding with the resident record the community already holds for the user. */
class BindRelationOldPresenter(view: BindRelationOldView) : BasePresenter<BindRelationOldView>(view) {
    /**
     * "" until setPartnerId is called.
     */
    private var partnerId = ""

    fun setPartnerId(value: String) { partnerId = value }

    /**
     * Calls fillInfo only when the response holds a resident record; otherwise it does nothing.
     */
    fun getBindInfo() {
        post("/co/resident/bindInfo", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to partnerId),
            BindInfoModel::class.java, { m -> m.data?.userIcResident?.let { view.fillInfo(it) } }, { msg -> view.showError(msg) })
    }

    fun bind() {
        val v = view ?: return
        // Only blankness is checked; the ID type is not checked at all.
        if (v.getName().isBlank() || v.getIdNum().isBlank() || v.getMobile().isBlank()) {
            v.showError("请填写完整信息")
            return
        }
        v.showLoading()
        // The values are sent untrimmed, exactly as read from the view.
        post("/co/resident/bind", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to partnerId, "name" to v.getName(),
            "idCard" to v.getIdNum(), "phone" to v.getMobile(), "idType" to v.getIdType()), BaseActModel::class.java,
            { view.showSuccess() }, { msg -> view.showError(msg) })
    }
}
