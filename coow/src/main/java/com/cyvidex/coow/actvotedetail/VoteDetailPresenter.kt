/*
 * Loads one vote by its icId, pushes its parts to the view, and sends the user's vote and opinion.
 * loadIntent must run before reload, since reload posts the icId it stored. show() records the
 * question and option ids that vote, submitVote and sendIdea post, so those send empty ids until a
 * load has succeeded. After a vote is sent the whole vote is loaded again, which redraws the
 * counts and the state.
 */
package com.cyvidex.coow.actvotedetail

import android.content.Intent
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.VoteDetailActModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A public-opinion vote with one agree/disagree question: its text and pictures, the counts, the time left, the
 * user's choice and opinion, and the community's handling result once it has ended.
 */
class VoteDetailPresenter(view: VoteDetailView) : BasePresenter<VoteDetailView>(view) {
    private var icId = ""
    /**
     * Set by show() from the last successful load; empty until then, or when the vote has no
     * question or options.
     */
    private var questionId = ""
    private var agreeOptionId = ""
    private var disagreeOptionId = ""
    private var myOptionId = ""
    private var voteDesc = ""

    fun loadIntent(intent: Intent) {
        icId = intent.getStringExtra("icId") ?: ""
    }

    /** The vote's explanation: what tvVoteDesc hands VoteDescActivity to show. */
    fun getVoteId(): String = voteDesc
    fun getIcId(): String = icId
    fun getQuestionId(): String = questionId
    fun getAgreeOptionId(): String = agreeOptionId
    fun getDisagreeOptionId(): String = disagreeOptionId

    /**
     * An answer without data is shown as a load error, the same as a failed request.
     */
    fun reload() {
        post("/co/vote/detail", mapOf("icId" to icId, "userId" to UserDbModel.getUserId()), VoteDetailActModel::class.java,
            { m -> m.data?.let { show(it) } ?: view.showLoadError() }, { view.showLoadError() })
    }

    private fun show(d: VoteDetailActModel.DataBean) {
        val v = view ?: return
        v.setVoteTitle(d.title ?: "")
        voteDesc = d.voteDesc ?: ""
        v.setVoteDescImages(split(d.imgsOss))
        val question = d.voteQuestionList.firstOrNull()
        questionId = question?.icId ?: ""
        val options = question?.voteQuestionOptionList ?: emptyList()
        // The first option is taken as agree and the second as disagree; a missing one leaves its
        // id empty and its count 0.
        val agree = options.getOrNull(0)
        val disagree = options.getOrNull(1)
        agreeOptionId = agree?.icId ?: ""
        disagreeOptionId = disagree?.icId ?: ""
        // The total counts every option, so counts 5 and 3 give shares 0.625 and 0.375; with no
        // votes at all both are 0.0.
        val total = options.sumOf { it.optionNum }
        v.setVotePercent(percent(agree?.optionNum ?: 0, total), percent(disagree?.optionNum ?: 0, total), d.joinNum)
        val mine = question?.myVoteQuestionOptionList?.firstOrNull()
        myOptionId = mine?.optionId ?: ""
        if (mine != null) v.showMyChoice(mine.option ?: "")
        countdown(d)
        // Status "2" is an ended vote: the result view, plus the handling result when it is
        // non-empty. An open vote shows the voting pager if the user already chose, else the time
        // left.
        if ("2" == d.status) {
            val handled = !d.handleResult.isNullOrEmpty()
            v.showVoteResult(mine != null, handled)
            if (handled) v.setHandleResult(d.handleResult!!, split(d.handleImgsOss), d.attachOss ?: "", d.attachName ?: "")
        } else if (mine != null) {
            v.showVotingPager()
        } else {
            v.showRestTimeState()
        }
    }

    /** "start ~ end" and the days, hours and minutes left (two digits each). */
    private fun countdown(d: VoteDetailActModel.DataBean) {
        val time = "${d.startTime ?: ""} ~ ${d.endTime ?: ""}"
        val end = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(d.endTime ?: "") }.getOrNull()
        // Whole minutes left, 0 once the end has passed or the end time does not parse. For
        // example, 3065 minutes give 02 days, 03 hours and 05 minutes.
        val left = ((end?.time ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L) / 60000
        // Only pads values below 10; 150 days stay "150".
        fun two(n: Long) = if (n >= 10) n.toString() else "0$n"
        view?.setCountdown(time, two(left / (24 * 60)), two(left / 60 % 24), two(left % 60))
    }

    fun vote(agree: Boolean) {
        submitVote(if (agree) agreeOptionId else disagreeOptionId)
    }

    fun submitVote(optionId: String) {
        // The success callback closes this progress before reload redraws the vote.
        view?.showVotingProgress()
        post("/co/vote/submit", mapOf("icId" to icId, "questionId" to questionId, "optionIds" to optionId,
            "userId" to UserDbModel.getUserId(), "residentId" to CurrentCommunityModel.getResidentId()), BaseActModel::class.java,
            {
                view.dismissProgressDialog()
                reload()
            }, { view.showNetworkError() })
    }

    /** Sends the typed opinion on the user's choice. */
    fun sendIdea() {
        // No view or a blank opinion sends nothing. The opinion goes with the user's recorded
        // option, which is empty if the user has not voted.
        val text = view?.getIdeaText()?.trim() ?: return
        if (text.isEmpty()) return
        post("/co/vote/idea", mapOf("icId" to icId, "questionId" to questionId, "optionId" to myOptionId, "viewpoint" to text,
            "userId" to UserDbModel.getUserId()), BaseActModel::class.java, { view.refreshComments() }, { view.showNetworkError() })
    }

    /**
     * Drops empty and blank pieces: "a.jpg;;b.jpg; " gives [a.jpg, b.jpg], and null gives an empty
     * list.
     */
    private fun split(s: String?) = ArrayList(s?.split(";")?.filter { it.isNotBlank() } ?: emptyList())

    /** The share of the votes as a fraction (0.625 for 62.5%), as setVotePercent takes it. */
    private fun percent(n: Int, total: Int) = if (total == 0) 0.0 else n.toDouble() / total
}
