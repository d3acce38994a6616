package com.cyvidex.coow.actmsgcenter

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyvidex.coow.actmsgauditnotice.MsgAuditNoticeActivity
import com.cyvidex.coow.actmsgfeedback.MsgFeedbackActivity
import com.cyvidex.coow.actmsgvoteresult.MsgVoteResultActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_message_center.*

class MessageCenterActivity : BaseTitleActivity<MessageCenterPresenter>(), MessageCenterView , View.OnClickListener{

    override fun initView() {

    }

    override fun getTitleText(): String {
        return "消息中心"
    }

    override fun createPresenter(): MessageCenterPresenter {
        return MessageCenterPresenter(this)
    }

    override fun refreshMessages() {
        dismissProgressDialog()
    }

    override fun showUnreadCount(count: Int) {
        tvUnreadMsgNum.text = "${count}条未读消息"
        groupClearUnReadMsg.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun showMsgItem1(count: Int, title: String, time: String) {
        tvMsgContent1.text = title
        tvMsgTime1.text = time
        tvMsgUnRead1.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvMsgUnRead1.text = count.toString()
    }

    override fun showMsgItem2(count: Int, title: String, time: String) {
        tvMsgContent2.text = title
        tvMsgTime2.text = time
        tvMsgUnRead2.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvMsgUnRead2.text = count.toString()
    }

    override fun showMsgItem3(count: Int, title: String, time: String) {
        tvMsgContent3.text = title
        tvMsgTime3.text = time
        tvMsgUnRead3.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvMsgUnRead3.text = count.toString()
    }

    override fun showClearingLoading() {
        showProgressDialog("正在清除未读...", false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewClearUnreadMsg -> presenter.clearUnreadMessages()
            R.id.clVote -> startActivity(Intent(context, MsgVoteResultActivity::class.java))
            R.id.clReply -> startActivity(Intent(context, MsgFeedbackActivity::class.java))
            R.id.clReview -> startActivity(Intent(context, MsgAuditNoticeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        viewClearUnreadMsg.setOnClickListener(this)
        clVote.setOnClickListener(this)
        clReply.setOnClickListener(this)
        clReview.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadMessages()
    }


}
