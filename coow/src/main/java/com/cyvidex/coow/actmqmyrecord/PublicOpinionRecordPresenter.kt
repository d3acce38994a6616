/*
 * Loads the user's opinions in the current community one page at a time. PageModel picks the page
 * number from the refresh flag and is told only of successful loads. The view gets each result
 * with that same flag.
 */
package com.cyvidex.coow.actmqmyrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.MqmyRecordActModel
import com.cyvidex.coow.model.PageModel

/** The user's public-opinion reports, a page at a time. */
class PublicOpinionRecordPresenter(view: PublicOpinionRecordView) : BasePresenter<PublicOpinionRecordView>(view) {
    /**
     * Holds the paging state across refreshes and load-more calls.
     */
    private val page = PageModel()

    fun loadPage(refresh: Boolean) {
        // A failure skips pageLoaded and reports the message with the request's refresh flag.
        post("/co/opinion/mine", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), MqmyRecordActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showRecords(m.data?.opinionList ?: emptyList(), refresh) }, { msg -> view.showLoadFailed(msg, refresh) })
    }
}
