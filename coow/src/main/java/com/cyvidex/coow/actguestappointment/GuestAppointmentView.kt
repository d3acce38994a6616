/*
 * Lets the visit-booking presenter drive the form. It can show loading and submitting progress,
 * hand over a position's star visitors, open an accompanying guest for editing and report a cid on
 * success. It can also read back the guests, reason index, times and address.
 */
package com.cyvidex.coow.actguestappointment

import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.QueryStarVisitorActModel.DataBean.VisitStarsListBean

/** The visit booking form as its presenter sees it. */
interface GuestAppointmentView {
    fun showLoadingVisitors()
    fun onStarVisitorsLoaded(position: Int, data: List<VisitStarsListBean>)
    fun showSubmitting()
    fun dismissLoading()
    fun editAccompanyGuest(position: Int)
    fun onSubmitSuccess(cid: String)
    fun getAccompanyList(): ArrayList<AddGuestModel.VisitPersonListBean>
    fun getReasonIndex(): String
    fun getVisitTime(): String
    fun getLeaveTime(): String
    fun getVisitAddress(): String
    fun showToast(msg: String)
}
