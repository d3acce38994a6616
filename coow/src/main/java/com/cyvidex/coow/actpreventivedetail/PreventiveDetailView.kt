package com.cyvidex.coow.actpreventivedetail

import com.cyvidex.coow.model.PreventiveDetailModel

/** The screen as its presenter sees it. */
interface PreventiveDetailView {
    fun showLoading(loading: Boolean)
    fun showDetail(info: PreventiveDetailModel.DataBean.PreventionPublicityBean)
    fun showToast(msg: String)
}
