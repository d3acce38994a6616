/*
 * Builds a household application. uploadIdCard must succeed first, since it sets the ID card
 * picture and sex that submit checks and sends. submit validates in order and toasts the first
 * failure. Only the exact relation 租客 also requires the lease end and the contract picture; for
 * every other relation those fields are sent empty. The house id and the contract path come from
 * the setters, and a null value becomes "".
 */
package com.cyvidex.coow.actaddnewrerent

import android.util.Base64
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.IdCardModel
import java.io.File

/**
 * The owner asks for a person to live in the house: the person read from his ID card picture, the phone, the relation
 * to the owner, and for a tenant the lease end and the contract picture.
 */
class AddNewRerentPresenter(view: AddNewRerentView) : BasePresenter<AddNewRerentView>(view) {
    private var houseId = ""
    private var contractImagePath = ""
    /**
     * Set only by a successful ID card read; while it is empty, submit stops with 请上传身份证照片.
     */
    private var idCardImage = ""
    /**
     * "1" when the card says 男, otherwise "0"; stays "" until a card is read.
     */
    private var sex = ""

    fun setHouseId(value: String?) { houseId = value ?: "" }
    fun setContractImagePath(value: String?) { contractImagePath = value ?: "" }

    fun loadRelationTypes() {
        post("/co/dict/relationTypes", emptyMap<String, Any>(), BaseTypeModel::class.java,
            { m -> view.onTypesLoaded(m.data?.res ?: emptyList()) }, { msg -> view.showToast(msg) })
    }

    /** The ID card's fields, read by the server from its picture. */
    fun uploadIdCard(file: File) {
        view.showQuerying()
        // When the file cannot be read, an empty string is sent and the server's response decides
        // the outcome.
        val img = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrDefault("")
        post("/co/ocr/idCard", mapOf("img" to img), IdCardModel::class.java, { m ->
            val card = m.data?.idCard
            // With no card in the response, the loading is hidden without a message and the
            // earlier picture and sex are kept.
            if (card == null) {
                view.hideLoading()
            } else {
                idCardImage = file.path
                sex = if (card.sex == "男") "1" else "0"
                view.onIdCardResult(card, idCardImage)
            }
        }, { msg ->
            view.hideLoading()
            view.showToast(msg)
        })
    }

    fun submit() {
        // Tenant status rests on the exact text 租客.
        val tenant = view.getRelation() == "租客"
        val error = when {
            idCardImage.isEmpty() || view.getCardNum().isBlank() -> "请上传身份证照片"
            !view.getMobile().matches(Regex("1\\d{10}")) -> "请输入正确的手机号"
            view.getRelation().isBlank() -> "请选择与房主的关系"
            // The date must be shaped as four, two and two digits joined by hyphens.
            tenant && !view.getDate().matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> "请选择租房期限"
            tenant && contractImagePath.isEmpty() -> "请上传租房合同"
            else -> null
        }
        if (error != null) {
            view.showToast(error)
            return
        }
        view.showSubmitting()
        post("/co/household/apply", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "addressId" to houseId, "address" to view.getHouseName(), "name" to view.getName(), "sex" to sex,
            "nation" to view.getRace(), "cardNum" to view.getCardNum(), "idCardAddress" to view.getAddress(),
            "mobile" to view.getMobile(), "relation" to view.getRelation(), "idCardImg" to picture(idCardImage),
            "leaseDate" to if (tenant) view.getDate() else "", "leaseContractImg" to if (tenant) picture(contractImagePath) else ""),
            BaseActModel::class.java, { view.onSubmitSuccess() }, { msg ->
                view.hideLoading()
                view.showToast(msg)
            })
    }
}
