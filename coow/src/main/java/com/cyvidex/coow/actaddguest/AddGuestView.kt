/*
 * AddGuestPresenter reads the field text through these getters and trims or matches it against the
 * Constants lists itself; the callbacks report each outcome of a submit, and returnResult hands
 * the built visitor back with its position.
 */
package com.cyvidex.coow.actaddguest

import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.QueryParkingLotsActModel

/** The visitor form as its presenter sees it: the fields as shown, and the outcomes. */
interface AddGuestView {
    fun onFailure()
    fun getName(): String
    fun getSex(): String
    fun getMobile(): String
    fun getIdType(): String
    fun getIdNum(): String
    /**
     * Must be one of Constants.LIST_YES_OR_NO to pass, and only 是 counts as a star visitor.
     */
    fun getIsStarVisitor(): String
    fun getCarNum(): String
    fun onParkingLotsLoaded(parkList: List<QueryParkingLotsActModel.DataBean.ParkListBean>)
    fun showAddingDialog()
    fun showSubmittingDialog()
    fun onSubmitSuccess()
    fun onError()
    fun showDeletingDialog()
    fun onDeleteSuccess()
    fun hideLoading()
    fun returnResult(position: Int, bean: AddGuestModel.VisitPersonListBean)
    fun showToast(msg: String)
}
