/*
 * Handles a scanned place. loadPlaceDetail fetches the place and shows it. submitRecord checks the
 * visitor's name, then posts the visit with the stored account as phone and the health choice as
 * "1" or "0". It reads the name and health state from the view when sent. On a reply it shows the
 * result, or closes the page when the reply has no data.
 */
package com.cyvidex.coow.actscanwrite

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeResultModel
import com.cyvidex.coow.model.ScanCodeDetailModel.DataBean.LocationCodeApplyBean

/** A scanned place: its details, and the visit record (the visitor's name and health state) sent for it. */
class ScanWritePresenter(view: ScanWriteView) : BasePresenter<ScanWriteView>(view) {

    fun loadPlaceDetail(id: String) {
        view?.showLoading(true)
        // The reply is read through the nested PlaceModel below.
        post("/co/placeCode/scanDetail", mapOf("id" to id), PlaceModel::class.java, { m ->
            view.showLoading(false)
            m.data?.locationCodeApply?.let { view.showLocationInfo(it) }
        }, { view.showLoading(false) })
    }

    fun submitRecord(id: String, place: LocationCodeApplyBean?) {
        val v = view ?: return
        // Only the name is checked, and a blank one stops the send with a message.
        if (v.getName().isBlank()) {
            v.showToast("请输入姓名")
            return
        }
        v.showLoading(true)
        // The place may be null, and then placeName is sent as null.
        post("/co/placeCode/scanRecord", mapOf("id" to id, "userId" to UserDbModel.getUserId(), "name" to v.getName(),
            "phone" to UserDbModel.getmAccount(), "healthy" to if (v.isHealthChecked) "1" else "0",
            "placeName" to place?.placeName), CodeResultModel::class.java, { m ->
            view.showLoading(false)
            // A reply without data closes the page instead of showing a result.
            m.data?.let { view.showResult(it) } ?: view.finishPage()
        }, { msg ->
            view.showLoading(false)
            view.showToast(msg)
        })
    }

    /**
     * Reply shape for the scan detail request: data.locationCodeApply, either of which may be
     * null.
     */
    class PlaceModel : com.cyvidex.coow.model.BaseActModel() {
        var data: Data? = null

        class Data {
            var locationCodeApply: LocationCodeApplyBean? = null
        }
    }
}
