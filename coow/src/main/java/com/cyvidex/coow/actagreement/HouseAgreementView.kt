package com.cyvidex.coow.actagreement

import com.cyvidex.coow.model.HouseAgreementModel

/** The screen as its presenter sees it. */
interface HouseAgreementView {
    fun showLoading()
    fun dismissLoading()
    fun showAgreementInfo(info: HouseAgreementModel.DataBean.InfoBean)
    fun showToast(msg: String)
}
