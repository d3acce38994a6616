package com.cyvidex.coow.actmsgfeedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actapplydetail.ApplyDetailActivity
import com.cyvidex.coow.actdecorationreview.DecorationReviewActivity
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MsgFeedbackAdapter
import com.cyvidex.coow.model.QueryMsgActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_msg_vote_result.*

class MsgFeedbackActivity : BaseTitleActivity<MsgFeedbackPresenter>(), MsgFeedbackView,
    OnLoadMoreListener {

    private lateinit var mAdapter: MsgFeedbackAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_vote_result
    }

    override fun getTitleText(): String {
        return "反馈通知"
    }

    override fun initView() {
        presenter.loadMessages(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        srl.setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        srl.setOnRefreshListener {
            presenter.loadMessages(true)
        }
        rv.layoutManager = LinearLayoutManager(context)
        mAdapter = MsgFeedbackAdapter()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        mAdapter.setOnItemClickListener { adapter, view, position ->
            var data = mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean
            // 未读消息标记为已读
            if ("0" == data.isSee) {
                data.isSee = "1"
                mAdapter.notifyDataSetChanged()
                val icId = data.icId

                presenter.markMessageRead(icId)
            }
            // 按关联类型跳转对应页面
            if ("0" == data.relationType) {
                val relationId = data.relationId
                VoteDetailActivity.Launcher.start(context, relationId)
            } else if ("1" == data.relationType) {
                val relationId = data.relationId
                MqmyRecordDetailActivity.start(activity, relationId)
            } else if ("2" == data.relationType) {
                val intent = Intent(context, ApplyDetailActivity::class.java)
                intent.putExtra(
                    "icId",
                    (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId
                )
                startActivity(intent)
            } else if ("3" == data.relationType) {
                val relationId =
                    (mAdapter.getItem(position) as QueryMsgActModel.DataBean.SysMessageListBean).relationId
                DecorationReviewActivity.Navigator.start(activity!!, relationId)
            } else if ("4" == data.relationType) {
            } else if ("5" == data.relationType) {
            }

        }
        rv.adapter = mAdapter
    }

    override fun createPresenter(): MsgFeedbackPresenter {
        return MsgFeedbackPresenter(this)
    }

    override fun showMessages(
        sysMessageList: List<QueryMsgActModel.DataBean.SysMessageListBean>,
        refresh: Boolean
    ) {
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null))
        }
        srl.isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore = false
        if (refresh) {
            mAdapter.setList(sysMessageList)
        } else {
            mAdapter.addData(sysMessageList)
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (sysMessageList.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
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

    override fun onLoadMore() {
        presenter.loadMessages(false)
    }

}
