/*
 * Lists the calls PreventiveListPresenter makes on the campaign list screen.
 */
package com.cyvidex.coow.actpreventivelist

import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.PreventionModel

/** The screen as its presenter sees it. */
interface PreventiveListView {
    fun finishRefreshing()
    fun showList(infoList: List<PreventionModel.DataBean.PreventionPublicityDtosBean>, first: Boolean)
    fun showCount(number: String)
    /**
     * clear is true when the first page came back empty and false when a request failed.
     */
    fun showEmpty(clear: Boolean)
    fun setTypeList(list: List<BaseTypeModel.DataBean.ResBean>)
    fun showToast(msg: String)
}
