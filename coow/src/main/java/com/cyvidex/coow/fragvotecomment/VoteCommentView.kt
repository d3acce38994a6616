/*
 * The vote opinions screen as its presenter sees it.
 */
package com.cyvidex.coow.fragvotecomment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actownerideas.OwnerIdeasActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.VoteCommentAdapter
import com.cyvidex.coow.model.VoteAnswerListActModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface VoteCommentView {
    /**
     * position is the row the unlike request was made for, handed back unchanged.
     */
    fun onUnlike(position: Int)
    fun notifyHostActivity(icId: String)
    /**
     * position is the row the like request was made for, handed back unchanged.
     */
    fun onLike(position: Int)
    /**
     * The list excludes pinnedBean, which is non-null only on a refresh whose first page holds the
     * user's own opinion.
     */
    fun showComments( voteQuestionAnswerList: ArrayList<VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean>, refresh: Boolean, pinnedBean: VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean? )
    fun showLoadFailed(msg: String, refresh: Boolean)
}
