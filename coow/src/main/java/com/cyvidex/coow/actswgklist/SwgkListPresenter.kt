package com.cyvidex.coow.actswgklist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.ZzSwListActModel

/** One section's entries (type "2" 党务, "3" 村务, "4" 财务), a page at a time. */
class SwgkListPresenter(view: SwgkListView) : BasePresenter<SwgkListView>(view) {
    private val page = PageModel()
    private var type = "2"

    fun setType(type: String) {
        this.type = type
    }

    fun getType() = type

    /** refresh: from the first page; else the next one. */
    fun loadList(refresh: Boolean) {
        post("/co/village/dynamic/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""),
            "type" to type, "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), ZzSwListActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showList(m.data?.villageDynamicList ?: emptyList(), refresh) },
            { msg -> view.showLoadFailed(msg, refresh) })
    }
}
