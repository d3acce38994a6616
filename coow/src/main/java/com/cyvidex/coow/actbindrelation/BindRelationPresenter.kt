package com.cyvidex.coow.actbindrelation

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AddressType
import com.cyvidex.coow.model.ApplyModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.IdCardModel
import com.cyvidex.coow.model.VerifyStatusModel
import android.util.Base64
import com.google.gson.Gson
import java.io.File

/**
 * Binding to a community as a resident: the address tree (building, unit, room), the relation types, the ID card,
 * and the application that the community then verifies.
 */
class BindRelationPresenter(view: BindRelationView) : BasePresenter<BindRelationView>(view) {
    private var partnerId = ""
    private var buildId = ""
    private var fathId = ""
    private var idCard = ""
    private var name = ""
    private var phone = ""
    private var sex = ""
    private var idCardImage = ""
    private var leaseContractImage = ""

    fun setPartnerId(value: String) { partnerId = value }
    fun setBuildId(value: String?) { buildId = value ?: "" }
    fun setFathId(value: String?) { fathId = value ?: "" }
    fun setIdCard(value: String?) { idCard = value ?: "" }
    fun setName(value: String?) { name = value ?: "" }
    fun setPhone(value: String?) { phone = value ?: "" }
    fun setSex(value: String) { sex = value }
    fun setIdCardImage(value: String?) { idCardImage = value ?: "" }
    fun setLeaseContractImage(value: String?) { leaseContractImage = value ?: "" }

    private fun user() = mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to partnerId)

    /** The user's verification state in this community, when the screen opens. */
    fun loadInitialState() {
        post("/co/resident/verifyStatus", user(), VerifyStatusModel::class.java,
            { m -> m.data?.let { view.showVerifyStatus(it) } ?: view.showNoVerifyRecord() }, { view.showNoVerifyRecord() })
    }

    fun refreshVerifyStatus() {
        post("/co/resident/verifyStatus", user(), VerifyStatusModel::class.java,
            { m -> m.data?.let { view.renderVerifyStatus(it) } }, { msg -> view.showError(msg) })
    }

    /** The relation types (owner, family member, tenant...). */
    fun loadBaseData() {
        post("/co/dict/relationTypes", emptyMap<String, Any>(), BaseTypeModel::class.java,
            { m -> view.onRelationsLoaded(m.data?.res ?: emptyList()) }, { msg -> view.showError(msg) })
    }

    /** One level of the community's address tree ("zero": buildings, then below the chosen buildId/fathId). */
    fun loadAddressList(type: String?) {
        post("/co/community/addressTree", mapOf("icPartnerId" to partnerId, "type" to type, "buildId" to buildId,
            "fathId" to fathId), AddressListModel::class.java,
            { m -> view.onAddressListLoaded(ArrayList(m.data?.list ?: emptyList()), type ?: "") }, { msg -> view.showError(msg) })
    }

    /** The ID card's fields, read by the server from its picture (the picture is kept for the application). */
    fun uploadIdCardImage(file: File) {
        view?.showQueryLoading()
        val img = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrDefault("")
        post("/co/ocr/idCard", mapOf("img" to img), IdCardModel::class.java, { m ->
            view.hideLoading()
            m.data?.idCard?.let {
                idCardImage = file.path
                sex = if (it.sex == "男") "1" else "0"
                view.showIdCardInfo(it)
            }
        }, { msg ->
            view.hideLoading()
            view.showError(msg)
        })
    }

    /** Binds the account to the resident whom the community approved (name, ID number and phone of the application). */
    fun bind() {
        view?.showBindingLoading()
        post("/co/resident/bind", user() + mapOf("name" to name, "idCard" to idCard, "phone" to phone),
            BaseActModel::class.java, {
                view.hideLoading()
                view.showBindResult()
            }, { msg ->
                view.hideLoading()
                view.showError(msg)
            })
    }

    /** An earlier application of this user, by id. */
    fun queryApplyRecord(icId: String?) {
        view?.showQueryLoading()
        post("/co/resident/applyRecord", mapOf("icId" to icId), ApplyModel::class.java, { m ->
            view.hideLoading()
            m.data?.info?.let { view.showApplyInfo(it) } ?: view.showNoVerifyRecord()
        }, { msg ->
            view.hideLoading()
            view.showError(msg)
        })
    }

    /** Sends the application with the person read from the ID card and the houses entered; the community then verifies it. */
    fun submitApply() {
        val v = view ?: return
        val houses = v.getAddressInfoList()
        val error = when {
            v.getCardNum().isBlank() -> "请上传身份证照片"
            v.getPhone2().length != 11 -> "请输入11位手机号"
            houses.any { it.addressId.isEmpty() } -> "请选择门牌号"
            houses.any { it.race.isEmpty() } -> "请选择与房主的关系"
            houses.any { it.race == "租客" && (it.time.isEmpty() || it.houseImg.isEmpty()) } -> "请选择租房期限并上传租房合同"
            else -> null
        }
        if (error != null) {
            v.showError(error)
            return
        }
        houses.firstOrNull { it.race == "租客" }?.let { leaseContractImage = it.houseImg }
        v.showApplyingLoading()
        post("/co/resident/apply", user() + mapOf("name" to v.getName2(), "idCard" to v.getCardNum(), "phone" to v.getPhone2(),
            "sex" to sex, "race" to v.getRace(), "address" to v.getAddress2(), "idCardImg" to picture(idCardImage),
            "leaseImg" to picture(leaseContractImage), "houses" to Gson().toJson(houses)), BaseActModel::class.java, {
            view.hideLoading()
            view.onWaitingForVerify()
        }, { msg ->
            view.hideLoading()
            view.showError(msg)
        })
    }

    /** {"list": [AddressType]} */
    class AddressListModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var list: List<AddressType>? = null
        }
    }
}
