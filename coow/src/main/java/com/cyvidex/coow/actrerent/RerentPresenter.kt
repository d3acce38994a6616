/*
 * Pages through applications, keyed either by an address id or by an icId. One page counter is
 * shared by both loaders.
 */
package com.cyvidex.coow.actrerent

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.RerentModel

/** The people asked for a house (by its address id), or one application (by its icId), 20 a page. */
class RerentPresenter(view: RerentView) : BasePresenter<RerentView>(view) {
    private var id = ""
    private var icId = ""
    private var page = 1

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun setIcId(value: String) { icId = value }

    /**
     * Both loaders add the page and PAGE_SIZE to their key through load.
     */
    fun loadListById(refresh: Boolean) = load(mapOf("addressId" to id), refresh)

    fun loadListByIcId(refresh: Boolean) = load(mapOf("icId" to icId), refresh)

    private fun load(params: Map<String, Any>, refresh: Boolean) {
        // Refresh asks for page 1. Otherwise it asks for the one after the last loaded page: when
        // page is 3, next is 4.
        val next = if (refresh) 1 else page + 1
        post("/co/household/applies", params + mapOf("page" to next, "pageSize" to PAGE_SIZE), RerentModel::class.java, { m ->
            page = next
            view.showList(m.data?.list ?: emptyList(), refresh)
        }, { view.onLoadError() })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
