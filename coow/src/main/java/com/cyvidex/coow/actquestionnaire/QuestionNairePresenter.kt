/*
 * Loads a questionnaire by the id taken from the screen's intent, fills the screen, and offers the
 * submit button only when the questionnaire is open and unanswered. On submit it gathers each
 * question's checked option ids into one string.
 */
package com.cyvidex.coow.actquestionnaire

import android.content.Intent
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.VoteDetailActModel

/** A questionnaire: its questions and options; the user's checked options are sent as the answer. */
class QuestionNairePresenter(view: QuestionNaireView) : BasePresenter<QuestionNaireView>(view) {
    private var icId = ""

    /** The questionnaire's explanation: what tvVoteDesc hands VoteDescActivity to show. */
    var voteId: String = ""
        private set

    fun handleIntent(intent: Intent) {
        // A missing extra leaves the id empty, and loadData still sends the request with that
        // empty id.
        icId = intent.getStringExtra("icId") ?: ""
    }

    fun loadData() {
        post("/co/vote/detail", mapOf("icId" to icId, "userId" to UserDbModel.getUserId()), VoteDetailActModel::class.java, { m ->
            view.hideLoadingOverlay()
            val d = m.data ?: return@post
            view.setVoteTitle(d.title ?: "")
            voteId = d.voteDesc ?: ""
            view.setJoinNum(d.joinNum)
            view.setVoteTime("${d.startTime ?: ""} ~ ${d.endTime ?: ""}", "", "", "")
            view.setQuestionList(d.voteQuestionList)
            // A question counts as answered when it carries the user's earlier options. The submit
            // button appears only when status is "1" and no question is answered.
            val answered = d.voteQuestionList.any { it.myVoteQuestionOptionList != null }
            if ("1" == d.status && !answered) view.showSubmitButton()
        }, { view.hideLoadingOverlay() })
    }

    /** Every question needs a checked option. */
    fun submitVote() {
        val v = view ?: return
        val answers = v.questionList.map { q -> q.icId to q.voteQuestionOptionList.filter { it.isChecked }.map { it.icId } }
        if (answers.any { it.second.isEmpty() }) {
            v.showToast("请回答所有问题")
            return
        }
        v.showSubmitLoading()
        // answers is sent in the form "q1:o1,o2;q2:o3". Each question id is followed by a colon
        // and its checked option ids joined by commas, and the questions are joined by semicolons.
        post("/co/vote/submit", mapOf("icId" to icId, "userId" to UserDbModel.getUserId(),
            "residentId" to CurrentCommunityModel.getResidentId(),
            "answers" to answers.joinToString(";") { "${it.first}:${it.second.joinToString(",")}" }),
            BaseActModel::class.java, {
                view.hideLoading()
                view.showVoteSuccess()
            }, { msg ->
                view.hideLoading()
                v.showToast(msg)
            })
    }
}
