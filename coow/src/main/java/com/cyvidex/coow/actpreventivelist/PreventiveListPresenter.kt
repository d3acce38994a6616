package com.cyvidex.coow.actpreventivelist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.PreventionModel
import com.cyvidex.coow.model.PageModel

/**
 * The community's safety campaigns (防范宣传), 20 a page, of one kind or of all ("全部"); the count of those the user
 * has not opened yet, and marking them all opened.
 */
class PreventiveListPresenter(view: PreventiveListView) : BasePresenter<PreventiveListView>(view) {
    private val page = PageModel()

    /** The kinds for the type popup. */
    fun loadInitialData() {
        view.setTypeList(Constants.LIST_PREVENTIVE_TYPE.map { name ->
            BaseTypeModel.DataBean.ResBean().apply {
                this.name = name
                codeX = name
            }
        })
    }

    fun loadList(first: Boolean, type: String) {
        if (first) page.resetPage()
        post("/co/preventive/list", user() + mapOf("type" to if (type == "全部") "" else type, "page" to if (first) page.page else page.page + 1,
            "pageSize" to page.pageSize), PreventionModel::class.java, { m ->
            if (!first) page.addPage()
            val list = m.data?.preventionPublicityDtos ?: emptyList()
            view.showCount((m.data?.total ?: 0).toString())
            if (first && list.isEmpty()) view.showEmpty(true) else view.showList(list, first)
        }, { msg ->
            view.showToast(msg)
            view.showEmpty(false)
        })
    }

    /** Marks every campaign opened, then reloads the list. */
    fun clearAll() {
        post("/co/preventive/clearAll", user(), BaseActModel::class.java, { view.finishRefreshing() }, { msg -> view.showToast(msg) })
    }

    private fun user() = mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId())
}
