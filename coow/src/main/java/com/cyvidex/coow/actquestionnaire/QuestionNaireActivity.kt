/*
 * Shows a vote's details: title, participant count, time and a list of questions in a
 * QuestionNaireAdapter. Callers launch it through start, which adds an icId extra. initData passes
 * the launch intent to the presenter and builds the adapter, then initView asks the presenter to
 * load data. The presenter writes back through the set* and show* methods. The confirm button has
 * two states: showSubmitButton wires it to submitVote, and showVoteSuccess disables that path.
 */
package com.cyvidex.coow.actquestionnaire

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.actvotedesc.VoteDescActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.QuestionNaireAdapter
import com.cyvidex.coow.model.VoteDetailActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_question_naire.*

class QuestionNaireActivity : BaseTitleActivity<QuestionNairePresenter>(),
    QuestionNaireView, View.OnClickListener {

    private lateinit var mAdapter: QuestionNaireAdapter

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        // The intent holds the icId extra that start adds.
        presenter.handleIntent(intent) //处理启动时传入的 Intent
        tvVoteDesc.setOnClickListener(this)
        rv.layoutManager = LinearLayoutManager(context)
        rv.isNestedScrollingEnabled = false
        mAdapter = QuestionNaireAdapter()
        rv.adapter = mAdapter //绑定适配器
    }

    override fun createPresenter(): QuestionNairePresenter {
        return QuestionNairePresenter(this)
    }

    override fun initView() {
        // The results arrive through setQuestionList and the other setters, which use mAdapter, so
        // initData must already have created it.
        presenter.loadData()
    }

    override fun getTitleText(): String {
        return "投票详情"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_naire
    }

    //和投票主标题有关
    override fun setVoteTitle(voteTitle: String) {
        tvVoteTitle.setText(voteTitle)
    }

    //和参与人数有关
    override fun setJoinNum(joinNum: Int) {
        // For joinNum 12 the text reads "12参与".
        tvJoinNum.text = "${joinNum}参与"
    }

    //和投票时长有关
    override fun setVoteTime(activityTime: String, day: String, hour: String, minute: String) {
        tvVoteTime.text = activityTime
    }

    //和投票问题列表有关
    override val questionList: List<VoteDetailActModel.DataBean.VoteQuestionListBean>
        get() = mAdapter.data

    //设置投票问题列表
    override fun setQuestionList(voteQuestionList: List<VoteDetailActModel.DataBean.VoteQuestionListBean>) {
        // Replaces the adapter's rows, and questionList above reads its rows from that same
        // adapter.
        mAdapter.setList(voteQuestionList)
    }

    override fun onClick(v: View) {
        // btnConfirm only reaches this branch while showSubmitButton's listener is in place.
        // showVoteSuccess replaces that listener, so once the vote succeeds, tapping the button no
        // longer calls submitVote.
        when (v.id) {
            // Opens the description screen for the presenter's voteId.
            R.id.tvVoteDesc -> VoteDescActivity.start(activity, presenter.voteId)
            R.id.btnConfirm -> presenter.submitVote()
        }
    }

    //显示提交按钮
    override fun showSubmitButton() {
        clConfirm.visibility = View.VISIBLE
        btnConfirm.background =
            ContextCompat.getDrawable(context, R.drawable.shape_btn_bind_community)
        btnConfirm.text = "提交"
        btnConfirm.setOnClickListener(this)
    }

    override fun showVoteSuccess() {
        clConfirm.visibility = View.VISIBLE
        btnConfirm.background =
            ContextCompat.getDrawable(context, R.drawable.shape_btn_login_disable)
        btnConfirm.text = "投票成功"
        // This replaces the activity as the click listener, so a voted button only shows a toast.
        btnConfirm.setOnClickListener { v -> onVotedClick(v) }
    }

    private fun onVotedClick(v: View) {
        showToast("已投票")
    }

    //隐藏加载覆盖层
    override fun hideLoadingOverlay() {
        // Does the same as hideLoading: both dismiss the progress dialog.
        dismissProgressDialog()
    }

    companion object Launcher {
        /**
         * This is the entry point for opening the screen; the "icId" extra reaches the presenter
         * through handleIntent in initData.
         */
        fun start(context: Context, icId: String) {
            val intent = Intent(context, QuestionNaireActivity::class.java)
            intent.putExtra("icId", icId)
            context.startActivity(intent)
        }
    }

    override fun showSubmitLoading() {
        showProgressDialog("正在提交...", false)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }
}
