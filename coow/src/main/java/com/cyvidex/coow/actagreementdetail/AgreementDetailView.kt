package com.cyvidex.coow.actagreementdetail

import com.cyvidex.coow.model.AgreementDetailModel

/** The screen as its presenter sees it. */
interface AgreementDetailView {
    fun showDetailList(list: List<AgreementDetailModel.DataBean.ListBean>)
    fun showEmptyState()
}
