/*
 * Gathers a visit booking. The main visitor and house come in through setters; the times,
 * companions, address text and reason are read from the view at submit. submit checks the fields
 * in a fixed order and shows the first message. Otherwise it tags the main visitor "0" and each
 * companion "1", sends them all as one JSON list with the main visitor first, and passes the
 * returned booking id to the view, or "" when there is none.
 */
package com.cyvidex.coow.actguestappointment

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.QueryStarVisitorActModel
import com.google.gson.Gson

/**
 * A visit booking: the main visitor, the companions, the house visited, the times and the reason; the
 * community answers with the booking's id (its pass is then shown).
 */
class GuestAppointmentPresenter(view: GuestAppointmentView) : BasePresenter<GuestAppointmentView>(view) {
    private var mainVisitor: AddGuestModel.VisitPersonListBean? = null
    private var addressId = ""
    private var yfzgz = ""

    fun setMainVisitor(visitor: AddGuestModel.VisitPersonListBean) {
        mainVisitor = visitor
    }

    fun setAddressId(value: String?) {
        addressId = value ?: ""
    }

    fun setYfzgz(value: String?) {
        yfzgz = value ?: ""
    }

    /** The user's star visitors, to fill the visitor at position (-1: the main visitor). */
    fun queryStarVisitors(position: Int) {
        // position is handed back with the list so the view knows which visitor to fill; at most
        // 100 stars are asked for in one page.
        view.showLoadingVisitors()
        post("/co/visitor/stars", mapOf("userId" to UserDbModel.getUserId(), "page" to 1, "pageSize" to 100),
            QueryStarVisitorActModel::class.java,
            { m -> view.onStarVisitorsLoaded(position, m.data?.visitStarsList ?: emptyList()) }, { msg ->
                view.dismissLoading()
                view.showToast(msg)
            })
    }

    fun submit() {
        val v = view ?: return
        val main = mainVisitor
        val companions = v.getAccompanyList()
        val error = when {
            main == null -> "请选择来访人员"
            addressId.isEmpty() -> "请选择访问地址"
            v.getVisitTime().isBlank() -> "请选择预计来访时间"
            v.getLeaveTime().isBlank() -> "请选择预计离开时间"
            // Compares the time strings as text, which orders them correctly only when both use
            // the same fixed-width format, as in "09:30" < "10:00".
            v.getLeaveTime() < v.getVisitTime() -> "预计离开时间不能早于来访时间"
            companions.any { it.name.isNullOrBlank() } -> "请完善随行人员信息"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        // main is non-null here because a null main visitor fails the first check.
        main!!.isEntourage = "0"
        companions.forEach { it.isEntourage = "1" }
        v.showSubmitting()
        post("/co/visitor/book", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId(), "addressId" to addressId,
            "addressInfo" to v.getVisitAddress(), "receptionistYfzgx" to yfzgz, "startTime" to v.getVisitTime(),
            "endTime" to v.getLeaveTime(), "visitPurpose" to v.getReasonIndex(),
            "visitPersonList" to Gson().toJson(listOf(main) + companions)), BookModel::class.java,
            { m -> view.onSubmitSuccess(m.data?.icId ?: "") }, { msg ->
                view.dismissLoading()
                view.showToast(msg)
            })
    }

    /** {"icId": the new booking} */
    class BookModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var icId: String? = null
        }
    }
}
