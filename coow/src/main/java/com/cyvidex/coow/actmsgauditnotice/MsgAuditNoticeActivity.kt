/*
 * Lists audit notices with pull-to-refresh and paged load-more.
 * MsgAuditPresenter.loadMessages(true) fetches the first page and loadMessages(false) the next
 * one. Results come back through showNotices, which replaces or appends rows, or through
 * showLoadFailed. Tapping a row marks an unread notice as read, then opens the detail screen that
 * matches its relationType and passes it relationId.
 */
package com.cyvidex.coow.actmsgauditnotice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actagreementdetail.AgreementDetailActivity
import com.cyvidex.coow.actapplydetail.ApplyDetailActivity
import com.cyvidex.coow.actdecorationreview.DecorationReviewActivity
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity
import com.cyvidex.coow.actrerent.RerentActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MsgAuditNoticeAdapter
import com.cyvidex.coow.model.QueryMsgActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_msg_vote_result.*

/**
 * 审核通知
 */
class MsgAuditNoticeActivity : BaseTitleActivity<MsgAuditPresenter>(), MsgAuditView, OnLoadMoreListener {

    override fun initView() {
        presenter.loadMessages(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        srl.setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        srl.setOnRefreshListener {
            onRefresh()
        }

        rv.layoutManager = LinearLayoutManager(context)
        mAdapter = MsgAuditNoticeAdapter()
        // Load-more fires on its own at the list end, but not when the first page is too short to
        // fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        rv.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean
            // "0" means unread. The row is flipped to "1" and redrawn before the presenter call,
            // so the unread mark clears at once.
            if ("0" == bean.isSee) {
                bean.isSee = "1"
                mAdapter.notifyDataSetChanged()
                presenter.markRead(bean.icId)
            }

            // Each relationType from "0" to "5" opens one screen. Any other value only marks the
            // notice read. For example, "4" opens RerentActivity with icId = relationId and type
            // "0".
            if ("0" == bean.relationType) {
                VoteDetailActivity.start(context, bean.relationId)
            } else if ("1" == bean.relationType) {
                // 民情民意
                MqmyRecordDetailActivity.start(activity, bean.relationId)
            } else if ("2" == bean.relationType) {
                val intent = Intent(context, ApplyDetailActivity::class.java)
                intent.putExtra("icId", (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId)
                startActivity(intent)
            } else if ("3" == bean.relationType) {
                // The !! throws if activity is null.
                DecorationReviewActivity.Navigator.start(activity!!, (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId)
            } else if ("4" == bean.relationType) {
                // 续租审核
                val i = Intent()
                i.setClass(context, RerentActivity::class.java)
                i.putExtra("icId", (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId)
                i.putExtra("type", "0")
                startActivity(i)
            } else if ("5" == bean.relationType) {
                val i = Intent()
                i.setClass(context, AgreementDetailActivity::class.java)
                i.putExtra("icId", (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId)
                i.putExtra("type", "0")
                startActivity(i)
            }
        }
    }

    override fun onLoadMore() {
        presenter.loadMessages(false)
    }

    private fun onRefresh() {
        presenter.loadMessages(true)
    }

    override fun createPresenter() = MsgAuditPresenter(this)

    private lateinit var mAdapter: MsgAuditNoticeAdapter

    override fun getTitleText() = "审核通知"

    override fun showNotices(sysMessageList: List<QueryMsgActModel.DataBean.SysMessageListBean>, isRefresh: Boolean) {
        // The empty view is attached on the first result only, so it never shows before the first
        // load finishes.
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null))
        }
        srl.isRefreshing = false
        // Turns load-more back on, since an earlier refresh or load may have left it off.
        mAdapter.loadMoreModule.isEnableLoadMore = true

        if (isRefresh) {
            mAdapter.setList(sysMessageList)
        } else {
            mAdapter.addData(sysMessageList)
        }

        // Pages are treated as 20 rows. With 13 rows, loadMoreEnd(false) shows the end footer and
        // stops further requests. With 20 rows, loadMoreComplete allows the next page. A last page
        // of exactly 20 costs one more request, which then comes back short.
        if (sysMessageList.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        // A failed refresh leaves the load-more state unchanged.
        if (!refresh) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getLayoutId() = R.layout.activity_msg_vote_result
}
