/*
 * Holds the registration form's state between screen callbacks. The house fields come in through
 * the setters, and the type and scopes through taps; the open time, phone and remark are read from
 * the view at submit. loadDecorationInfo stores the id and refills every field from the server.
 * submit checks the fields in a fixed order and shows the first message; otherwise it posts
 * everything, with an empty icId when no registration was loaded.
 */
package com.cyvidex.coow.actdecorationregist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel

/**
 * The decoration registration form: the house, new or old house ("0"/"1"), the chosen scopes (kitchen, bathroom...),
 * then sent to the community; with an id, an earlier registration fills the form to be changed.
 */
class DecorationRegistPresenter(view: DecorationRegistView) : BasePresenter<DecorationRegistView>(view) {
    private var icId = ""
    private var addressId = ""
    private var address = ""
    private var yfzgz = ""
    private var decorationType = ""
    /**
     * LinkedHashSet keeps the order of taps and drops duplicates, so choosing a then b joins as
     * "a,b".
     */
    private val scopes = LinkedHashSet<String>()

    fun setAddressId(value: String?) { addressId = value ?: "" }
    fun setAddress(value: String?) { address = value ?: "" }
    fun setYfzgz(value: String?) { yfzgz = value ?: "" }

    fun selectedScopes(): List<String> = scopes.toList()

    /** Tapping a scope chooses it, or un-chooses it when it was chosen. */
    fun selectScope(scope: String) {
        // remove returns false when the scope was absent, and only then is it added; tapping a
        // twice leaves the set empty.
        if (!scopes.remove(scope)) scopes.add(scope)
        view?.refreshScopes()
    }

    /** "0": new house, "1": old house. */
    fun setDecorationType(type: String) {
        decorationType = type
        // Any value other than "0" shows the old-house layout.
        if (type == "0") view?.showNewHouseType() else view?.showOldHouseType()
    }

    fun loadDecorationInfo(icId: String) {
        this.icId = icId
        post("/co/decoration/detail", mapOf("icId" to icId), DecorationModel::class.java, { m ->
            val d = m.data ?: return@post
            setAddressId(d.addressId)
            setAddress(d.address)
            setYfzgz(d.yfzgz)
            view.showAddress(address)
            view.showPhone(d.phone ?: "")
            view.showRemark(d.remark ?: "")
            view.showScheduleDate(d.openTime ?: "")
            d.decorationType?.let { setDecorationType(it) }
            // Cleared first so scopes from an earlier load or from taps do not mix in; blank
            // pieces of the comma list, as in "a,,b", are dropped.
            scopes.clear()
            d.scopes?.split(",")?.filter { it.isNotBlank() }?.let { scopes.addAll(it) }
            view.refreshScopes()
        }, { msg -> view.showToast(msg) })
    }

    fun submit() {
        val v = view ?: return
        val error = when {
            addressId.isEmpty() -> "请选择装修房屋"
            decorationType.isEmpty() -> "请选择房屋类型"
            // Scopes are required only for an old house.
            decorationType == "1" && scopes.isEmpty() -> "请选择装修范围"
            v.getOpenTime().isBlank() -> "请选择开工时间"
            v.getPhone().isBlank() -> "请输入联系电话"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        v.showSubmitting()
        post("/co/decoration/submit", mapOf("icId" to icId, "userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId(), "addressId" to addressId, "address" to address,
            "yfzgz" to yfzgz, "decorationType" to decorationType, "scopes" to scopes.joinToString(","),
            "openTime" to v.getOpenTime(), "phone" to v.getPhone(), "remark" to v.getRemark()), BaseActModel::class.java,
            { view.dismissAndFinish() }, { msg ->
                view.hideProgress()
                view.showToast(msg)
            })
    }

    class DecorationModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var addressId: String? = null
            var address: String? = null
            var yfzgz: String? = null
            var phone: String? = null
            var remark: String? = null
            var openTime: String? = null
            var decorationType: String? = null
            var scopes: String? = null
        }
    }
}
