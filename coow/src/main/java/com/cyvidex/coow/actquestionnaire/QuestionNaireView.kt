/*
 * Lists the calls QuestionNairePresenter makes on the questionnaire screen, plus the question list
 * it reads back when the user submits.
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

/** The screen as its presenter sees it. */
interface QuestionNaireView {
    fun setVoteTitle(voteTitle: String)
    fun setJoinNum(joinNum: Int)
    /**
     * The presenter passes the range as "start ~ end" and leaves day, hour and minute empty.
     */
    fun setVoteTime(activityTime: String, day: String, hour: String, minute: String)
    /**
     * submitVote reads each option's isChecked from this list, so the list has to reflect the
     * user's current ticks.
     */
    val questionList: List<VoteDetailActModel.DataBean.VoteQuestionListBean>
    fun setQuestionList(voteQuestionList: List<VoteDetailActModel.DataBean.VoteQuestionListBean>)
    fun showSubmitButton()
    fun showVoteSuccess()
    fun hideLoadingOverlay()
    fun showSubmitLoading()
    fun hideLoading()
    fun showToast(msg: String)
}
