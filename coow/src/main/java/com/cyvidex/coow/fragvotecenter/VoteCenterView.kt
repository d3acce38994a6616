/*
 * The vote centre tab as its presenter sees it: one page of votes per successful request, or the
 * failure message.
 */
package com.cyvidex.coow.fragvotecenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actquestionnaire.QuestionNaireActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.VoteAdapter
import com.cyvidex.coow.model.VoteListActModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface VoteCenterView {
    /**
     * isNewList is true for a refresh, so the list replaces what is shown; false means a next page
     * to append.
     */
    fun showVoteList(voteList: List<VoteListActModel.DataBean.VoteListBean>, isNewList: Boolean)
    /**
     * refresh tells a failed first load from a failed next page.
     */
    fun showLoadFailed(msg: String, refresh: Boolean)
}
