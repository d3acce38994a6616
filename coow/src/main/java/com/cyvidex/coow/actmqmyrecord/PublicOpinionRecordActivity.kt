/*
 * Lists the user's opinion records with pull-to-refresh and automatic paging through
 * PublicOpinionRecordPresenter. initView asks for the first page as a refresh. After that, the
 * swipe layout asks for fresh pages and the adapter's load-more module asks for further pages, and
 * showRecords or showLoadFailed settles each result. A page shorter than 20 rows is treated as the
 * last one. Tapping a row opens either a vote or a record detail.
 */
package com.cyvidex.coow.actmqmyrecord

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.PublicOpinionRecordAdapter
import com.cyvidex.coow.model.MqmyRecordActModel
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_public_opinion_record.*

class PublicOpinionRecordActivity : BaseTitleActivity<PublicOpinionRecordPresenter>()
    , PublicOpinionRecordView, LoadMoreModule, OnLoadMoreListener
    , SwipeRefreshLayout.OnRefreshListener {

    private lateinit var recordAdapter: PublicOpinionRecordAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_public_opinion_record
    }

    override fun getTitleText(): String {
        return "民意记录"
    }

    override fun initView() {
        presenter.loadPage(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()

        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.filter_text_checked))
        srl.setOnRefreshListener(this)

        rv.layoutManager = LinearLayoutManager(mContext)
        recordAdapter = PublicOpinionRecordAdapter()
        // Load more fires as the end of the list is reached, but not when the first page does not
        // fill the screen.
        recordAdapter.loadMoreModule.isEnableLoadMore = true
        recordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        recordAdapter.loadMoreModule.isAutoLoadMore = true
        recordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = (adapter.getItem(position)) as MqmyRecordActModel.DataBean.OpinionListBean
            // Type "0" with a vote (a suggestion made on it) opens the vote; everything else opens the record detail
            if ("0" != bean.type || bean.voteId == null) {
                MqmyRecordDetailActivity.start(
                    activity,
                    bean.icId
                )
            } else {
                VoteDetailActivity.start(
                    mContext,
                    bean.voteId
                )
            }
        }

        rv.adapter = recordAdapter
    }

    override fun createPresenter(): PublicOpinionRecordPresenter {
        return PublicOpinionRecordPresenter(this)
    }

    override fun showRecords(
        list: List<MqmyRecordActModel.DataBean.OpinionListBean>,
        isRefresh: Boolean
    ) {
        srl.isRefreshing = false
        recordAdapter.loadMoreModule.isEnableLoadMore = true
        // A refresh replaces all rows; a load-more appends to them.
        if (isRefresh) {
            recordAdapter.setList(list)
        } else {
            recordAdapter.addData(list)
        }

        // Twenty is taken as the page size: 20 rows marks the page complete and allows another
        // load, while 13 rows ends paging and shows the end state.
        if (list.size < 20) {
            recordAdapter.loadMoreModule.loadMoreEnd()
        } else {
            recordAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        // A failed refresh only stops the spinner; there is no load-more state to reset.
        if (!refresh) {
            recordAdapter.loadMoreModule.loadMoreFail()
        }
    }

    // Fired by the load-more module; it requests a non-refresh load, whose rows showRecords
    // appends.
    override fun onLoadMore() {
        presenter.loadPage(false)
    }

    override fun onRefresh() {
        presenter.loadPage(true)
    }
}
