/*
 * Pages through the user's starred visitors and un-stars one by icId. After a successful un-star
 * it reloads from the first page. The page field is shared by both paths.
 */
package com.cyvidex.coow.actstarvisitor

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.QueryStarVisitorActModel

/** The user's star (frequent) visitors, 20 a page; a visitor can be un-starred. */
class StarVisitorPresenter(view: StarVisitorView) : BasePresenter<StarVisitorView>(view) {
    /** The page the next request asks for (1-based). */
    private var page = 1

    fun loadVisitStars(refresh: Boolean) {
        // Reset before the request, so even a failed refresh leaves page at 1.
        if (refresh) page = 1
        // page advances only on success. After a refresh succeeds page is 2, so the next load-more
        // asks for page 2, and a failed one asks for the same page again.
        post("/co/visitor/stars", mapOf("userId" to UserDbModel.getUserId(), "page" to page, "pageSize" to 20),
            QueryStarVisitorActModel::class.java, { m ->
                page++
                view.showVisitStars(refresh, m.data?.visitStarsList ?: emptyList())
            }, { msg ->
                view.onRetry()
                view.showToast(msg)
            })
    }

    /**
     * A null bean does nothing.
     */
    fun cancelStar(bean: QueryStarVisitorActModel.DataBean.VisitStarsListBean?) {
        val star = bean ?: return
        view.showCancelStarLoading()
        post("/co/visitor/star/cancel", mapOf("userId" to UserDbModel.getUserId(), "icId" to star.icId),
            BaseActModel::class.java, {
                // The view is told first, then the list is reloaded from page 1.
                view.onRefreshData()
                loadVisitStars(true)
            }, { msg ->
                view.onRetry()
                view.showToast(msg)
            })
    }
}
