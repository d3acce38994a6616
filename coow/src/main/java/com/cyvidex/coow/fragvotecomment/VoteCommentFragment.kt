/*
 * Shows a paged list of vote comments for one option of one question, with pull-to-refresh,
 * automatic load-more and a like toggle on each row. The constructor ids go to
 * VoteCommentPresenter. Pages are requested with loadComments(true) to restart or
 * loadComments(false) for the next page. Results come back through showComments, showLoadFailed,
 * onLike and onUnlike. A tap on a row's like view goes to the presenter first, and the row changes
 * only when the presenter calls back.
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
import kotlinx.android.synthetic.main.layout_custom_list.*

class VoteCommentFragment(private val icId: String, private val optionId: String, private val questionId: String) :
    BaseFragment<VoteCommentPresenter>(), VoteCommentView, OnLoadMoreListener {


    // Created in initData, and read by onLike, onUnlike and showComments, so none of them may run
    // before initData.
    private lateinit var mAdapter: VoteCommentAdapter
    override fun getLayoutId(): Int {
        return R.layout.layout_custom_list
    }

    // Shows the spinner at once, so the first load looks like a pull-to-refresh. showComments
    // or showLoadFailed clears it.
    override fun initView() {
        srl.isRefreshing = true
        mPresenter.loadComments(true)
    }

    // Restarts from the first page without showing the spinner, and showComments then replaces the
    // whole list.
    fun reload() {
        mPresenter.loadComments(true)
    }

    override fun createPresenter(): VoteCommentPresenter {
        return VoteCommentPresenter(this)
    }

    override fun onUnlike(position: Int) {
        // A position outside the current list is ignored, since the list may have changed after
        // the tap.
        if (mAdapter.data.isNotEmpty() && position < mAdapter.data.size) {
            val voteQuestionAnswerListBean = mAdapter.getItem(position) as VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean
            voteQuestionAnswerListBean.isLiked = false
            voteQuestionAnswerListBean.supportNum = voteQuestionAnswerListBean.supportNum - 1
            // Clamps at zero, so a row showing 0 stays at 0 after an unlike instead of going to
            // -1.
            if (voteQuestionAnswerListBean.supportNum < 0) {
                voteQuestionAnswerListBean.supportNum = 0
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun notifyHostActivity(icId: String) {
        // Only these two host types are handled; with any other host, or none, the call does
        // nothing.
        if (activity is VoteDetailActivity) {
            val voteDetailActivity: VoteDetailActivity = activity as VoteDetailActivity
            voteDetailActivity.submitVote(icId)
        } else if (activity is OwnerIdeasActivity) {
            val voteDetailActivity: OwnerIdeasActivity = activity as OwnerIdeasActivity
            voteDetailActivity.notifyHostActivity(icId)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.filter_text_checked))
        rv.layoutManager = LinearLayoutManager(mContext)

        // 设置下拉刷新监听
        srl.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { mPresenter.loadComments(true) })
        mPresenter.setIcId(icId)
        mPresenter.setOptionId(optionId)
        mPresenter.setQuestionId(questionId)
        mAdapter = VoteCommentAdapter()
        mAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@VoteCommentFragment)
            isAutoLoadMore = true
            // Load-more is not triggered when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
        mAdapter.addChildClickViewIds(R.id.viewLike)
        //点赞、取消点赞
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data =
                mAdapter.getItem(position) as VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean
            when (view.id) {
                R.id.viewLike -> {
                    // Chooses like or unlike from the row's current isLiked; the flag and count
                    // change only when onLike or onUnlike is called back with this position.
                    if (!data.isLiked) {
                        mPresenter.likeComment(position, data.icId, data.userId)
                    } else {
                        mPresenter.unlikeComment(position, data.icId, data.userId)
                    }

                }
            }
        }
        rv.adapter = mAdapter
    }

    override fun onLike(position: Int) {
        if (mAdapter.data.isNotEmpty() && position < mAdapter.data.size) {
            val voteQuestionAnswerListBean = mAdapter.getItem(position) as VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean
            voteQuestionAnswerListBean.isLiked = true
            // Unlike onUnlike, no bound is applied to the count here.
            voteQuestionAnswerListBean.supportNum = voteQuestionAnswerListBean.supportNum + 1
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onLoadMore() {
        mPresenter.loadComments(false)
    }

    override fun showComments(
        voteQuestionAnswerList: ArrayList<VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean>,
        refresh: Boolean,
        pinnedBean: VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean?
    ) {
        // The empty view is inflated only once, on the first result, and the adapter shows it
        // whenever the list is empty.
        if (!mAdapter.hasEmptyView()) {
            val emptyView =
                LayoutInflater.from(mContext).inflate(R.layout.layout_vote_no_comment, null)
            mAdapter.setEmptyView(emptyView)
        }
        srl.isRefreshing = false
        // Load-more stays off while rows are replaced or appended, and is turned back on once the
        // list is updated.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        if (refresh) {
            //刷新的时候，如果有置顶评论，就第一个是置顶评论
            if (pinnedBean != null) {
                // The pinned comment goes into the passed list, so it counts toward the page-size
                // test below: 19 fetched rows plus a pinned one make 20, which allows another
                // page.
                voteQuestionAnswerList.add(0, pinnedBean)
            }
            mAdapter.setList(voteQuestionAnswerList)
        } else {
            mAdapter.addData(voteQuestionAnswerList)
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true

        //数据小于一页
        if (voteQuestionAnswerList.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreModule.loadMoreComplete();
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        if (!refresh) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
