package com.cyvidex.coow.actapplydetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.CarDetailModel

/** One car-pass application, by id. */
class ApplyDetailPresenter(view: ApplyDetailView) : BasePresenter<ApplyDetailView>(view) {

    fun loadDetail(id: String?) {
        // The id is sent even when null. Missing carApply data and a failed request both show
        // not-found.
        post("/co/car/applyDetail", mapOf("id" to id), CarDetailModel::class.java,
            { m -> m.data?.carApply?.let { view.showDetail(it) } ?: view.showNotFound() },
            { view.showNotFound() })
    }
}
