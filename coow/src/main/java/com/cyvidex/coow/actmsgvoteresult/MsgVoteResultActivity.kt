/*
 * Shows a paged list of vote-result messages in a pull-to-refresh RecyclerView. presenter.d is
 * called with true from initView and on pull-down, and with false when the adapter's load-more
 * module reaches the end of the list. p takes a page of messages and either replaces the rows
 * (refresh) or appends them, then closes paging when the page is short. showLoadFailed stops the
 * spinner and, for a non-refresh load, marks load-more as failed. Tapping a row marks an unread
 * row read, calls presenter.e with its icId, and opens a detail screen chosen by relationType.
 */
package com.cyvidex.coow.actmsgvoteresult

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MsgVoteResultAdapter
import com.cyvidex.coow.model.QueryMsgActModel.DataBean.SysMessageListBean
import com.cyvidex.mss.R

/**
 * 投票结果
 */
class MsgVoteResultActivity : BaseTitleActivity<MsgVoteResultPresenter>(), MsgVoteResultView,
    OnLoadMoreListener {
    override fun getLayoutId(): Int
        = R.layout.activity_msg_vote_result
    override fun getTitleText(): String
        = "投票结果"

    override fun initView() {
        presenter.d(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { presenter.d(true) }
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        mAdapter = MsgVoteResultAdapter()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // With this false, load-more is not triggered when the first page does not fill the
        // screen, so a short list does not ask for more on its own.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(
                position
            )
            //点击消息 更新未读为已读
            if ("0" == item.isSee) {
                // The item is changed in place and redrawn before presenter.e runs, so the row
                // looks read at once; notifyDataSetChanged redraws every row, not only the tapped
                // one.
                item.isSee = "1"
                mAdapter.notifyDataSetChanged()
                presenter.e(item.icId)
            }
            // "0" opens the vote detail and "1" the record detail; any other value, null included,
            // opens nothing, though the read mark above is still applied.
            if ("0" == item.relationType) { //投票
                VoteDetailActivity.Launcher.start(context, item.relationId)
            } else if ("1" == item.relationType) { //民情日志
                MqmyRecordDetailActivity.start(activity, item.relationId)
            }
        })
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    override fun createPresenter(): MsgVoteResultPresenter {
        return MsgVoteResultPresenter(this)
    }

    /**
     * Called when the list reaches the end
     */
    override fun onLoadMore() {
        presenter.d(false)
    }

    /**
     * 查询投票消息列表
     */
    override fun p(sysMessageList: List<SysMessageListBean?>, refresh: Boolean) {
        // The empty layout is attached only on the first result and kept after that, so later
        // calls do not inflate it again.
        if (!mAdapter.hasEmptyView()) {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null)
            mAdapter.setEmptyView(emptyView)
        }
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        // This is set on every result, refresh included, so paging is switched on again after a
        // pull-down.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (refresh) {
            mAdapter.setList(sysMessageList.filterNotNull())
        } else {
            mAdapter.addData(sysMessageList.filterNotNull())
        }
        // A page of fewer than 20 entries counts as the last one: 20 entries keep paging open,
        // while 7 end it. The size includes nulls, so 20 entries with one null still keep paging
        // open, even though only 19 rows are added.
        if (sysMessageList.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        // A failed refresh only stops the spinner and leaves the load-more state as it was.
        if (!refresh) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * This is assigned in initData, and p, showLoadFailed and the click listener all read it; any
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MsgVoteResultAdapter
}
