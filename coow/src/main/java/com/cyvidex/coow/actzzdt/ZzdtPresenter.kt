package com.cyvidex.coow.actzzdt

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.ZzSwListActModel

/** The village news (综治动态, type "1" of the village entries), a page at a time. */
class ZzdtPresenter(view: ZzdtView) : BasePresenter<ZzdtView>(view) {
    private val page = PageModel()

    /** refresh: from the first page; else the next one. */
    fun loadData(refresh: Boolean) {
        post("/co/village/dynamic/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""),
            "type" to "1", "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), ZzSwListActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showVillageList(m.data?.villageDynamicList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }
}
