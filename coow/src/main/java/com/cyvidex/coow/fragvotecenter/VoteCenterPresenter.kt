package com.cyvidex.coow.fragvotecenter

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.VoteListActModel

/** One tab of the vote centre: the community's votes of one status (voteType), a page at a time. */
class VoteCenterPresenter(view: VoteCenterView) : BasePresenter<VoteCenterView>(view) {
    /** The status the tab lists: 1 open, 2 ended. */
    var voteType = 1
    private val page = PageModel()

    fun loadVoteList(refresh: Boolean) {
        post("/co/vote/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""), "status" to voteType,
            "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize), VoteListActModel::class.java,
            { m -> page.pageLoaded(refresh); view.showVoteList(m.data?.voteList ?: emptyList(), refresh) }, { msg -> view.showLoadFailed(msg, refresh) })
    }
}
