/*
 * Collects one visitor from the form, checks the fields in a fixed order and toasts the first
 * failure. When every check passes it builds a VisitPersonListBean, storing sex and ID type as
 * their index in the Constants lists. Which request follows depends on two things: whether
 * setPosition was called, and the star choice. With a position the bean goes back to the caller,
 * after a star save when 是 is chosen. Without one, an existing icId with 否 cancels the star, 否
 * without an icId just succeeds, and 是 saves the star visitor. loadParkingLots is independent of
 * submit.
 */
package com.cyvidex.coow.actaddguest

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.QueryParkingLotsActModel

/**
 * One visitor. Opened from the booking form (with a position) the checked visitor goes back to it, and is
 * also kept as a star visitor when so chosen; opened from the star visitors, the star visitor (icId when
 * editing one) is saved, or no longer starred when 否 is chosen.
 */
class AddGuestPresenter(view: AddGuestView) : BasePresenter<AddGuestView>(view) {
    /**
     * Empty until setIcId is called; a non-empty value marks an existing star visitor, selects the
     * cancel branch on 否 and is sent with a star save.
     */
    private var icId = ""
    /**
     * Stays null unless setPosition is called, and a non-null value selects the booking-form
     * branch of submit.
     */
    private var position: Int? = null

    fun setIcId(id: String) {
        icId = id
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /** The current community's parking lots. */
    fun loadParkingLots() {
        post("/co/visitor/parkingLots", mapOf("icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            QueryParkingLotsActModel::class.java, { m -> view.onParkingLotsLoaded(m.data?.parkList ?: emptyList()) },
            { msg -> view.showToast(msg) })
    }

    fun submit() {
        val v = view ?: return
        val mobile = v.getMobile().trim()
        val idNum = v.getIdNum().trim()
        val carNum = v.getCarNum().trim()
        // Only the first failing check is reported; a blank name with a bad mobile shows only
        // 请输入访客姓名.
        val error = when {
            v.getName().isBlank() -> "请输入访客姓名"
            v.getSex() !in Constants.LIST_SEX -> "请选择性别"
            mobile.isEmpty() -> "请输入手机号码"
            !MOBILE.matches(mobile) -> "请输入正确的手机号码"
            v.getIdType() !in Constants.LIST_ID_TYPE -> "请选择证件类型"
            idNum.isEmpty() -> "请输入证件号码"
            // The ID regex applies only to 身份证; any other ID type accepts any non-empty number.
            v.getIdType() == "身份证" && !ID_CARD.matches(idNum) -> "请输入正确的身份证号码"
            // The car number is optional and is checked only when something was entered.
            carNum.isNotEmpty() && !PLATE.matches(carNum) -> "请输入正确的车牌号码"
            v.getIsStarVisitor() !in Constants.LIST_YES_OR_NO -> "请选择是否为星级访客"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        val bean = AddGuestModel.VisitPersonListBean()
        bean.icId = icId
        bean.name = v.getName().trim()
        // The stored value is the choice's index as text, so the second entry of LIST_SEX becomes
        // "1"; the check above rules out -1.
        bean.sex = Constants.LIST_SEX.indexOf(v.getSex()).toString()
        bean.tel = mobile
        bean.setIdType(Constants.LIST_ID_TYPE.indexOf(v.getIdType()).toString())
        bean.idCard = idNum
        bean.carNum = carNum
        val star = v.getIsStarVisitor() == "是"
        val at = position
        if (at != null) {
            // Position -1 gives "0"; any other position gives "1".
            bean.isEntourage = if (at == -1) "0" else "1"
            if (!star) {
                v.returnResult(at, bean)
                return
            }
            v.showAddingDialog()
            // The icId the server returns replaces the bean's, so the caller gets the star
            // visitor's id, or "" when the response has none.
            saveStar(bean, { id ->
                bean.icId = id
                view.returnResult(at, bean)
            }, { view.onError() })
        } else if (!star && icId.isNotEmpty()) {
            v.showDeletingDialog()
            post("/co/visitor/star/cancel", mapOf("userId" to UserDbModel.getUserId(), "icId" to icId),
                BaseActModel::class.java, { view.onDeleteSuccess() }, { msg ->
                    view.hideLoading()
                    view.showToast(msg)
                })
        } else if (!star) {
            // 否 for a new visitor outside the booking form sends nothing.
            v.onSubmitSuccess()
        } else {
            v.showSubmittingDialog()
            saveStar(bean, { view.onSubmitSuccess() }, { view.onFailure() })
        }
    }

    /**
     * Sends the bean's fields and passes the response icId to ok, or "" when data is absent. A
     * failure runs failed before the server message is toasted.
     */
    private fun saveStar(bean: AddGuestModel.VisitPersonListBean, ok: (String) -> Unit, failed: () -> Unit) {
        post("/co/visitor/star/save", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId(), "icId" to bean.icId, "name" to bean.name,
            "sex" to bean.sex, "tel" to bean.tel, "idType" to bean.getIdType(), "idCard" to bean.idCard,
            "carNum" to bean.carNum), StarModel::class.java, { m -> ok(m.data?.icId ?: "") }, { msg ->
                failed()
                view.showToast(msg)
            })
    }

    /** {"icId": the star visitor} */
    class StarModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var icId: String? = null
        }
    }

    companion object {
        /**
         * Eleven digits starting with 1.
         */
        private val MOBILE = Regex("1\\d{10}")
        /**
         * Seventeen digits, then a digit, X or x.
         */
        private val ID_CARD = Regex("\\d{17}[\\dXx]")
        /**
         * One CJK character, one uppercase letter, then five or six uppercase letters or digits;
         * 京A12345 matches with five.
         */
        private val PLATE = Regex("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")
    }
}
