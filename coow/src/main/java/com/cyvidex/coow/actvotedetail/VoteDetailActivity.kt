/*
 * Shows one vote item and lets the user vote on it and comment on it. A VoteDetailPresenter loads
 * the data and pushes it back through the VoteDetailView callbacks that this activity implements.
 * initData hands the launch intent to the presenter and sets up the click listeners and two image
 * grids, and onResume asks the presenter to reload each time the screen returns. The presenter
 * then picks one of three layouts: showRestTimeState (answer buttons), showVotingPager (a two-page
 * comment pager) or showVoteResult (vote finished). The agree/disagree switch and the pager stay
 * in step both ways: tapping a switch moves the page, and swiping a page recolours the switch.
 */
package com.cyvidex.coow.actvotedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.actownerideas.OwnerIdeasActivity
import com.cyvidex.coow.actvotedesc.VoteDescActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.fragvotecomment.VoteCommentFragment
import com.cyvidex.coow.madapters.ImagePreviewAdapter
import com.cyvidex.mss.R

class VoteDetailActivity: BaseTitleActivity<VoteDetailPresenter>(),  VoteDetailView, View.OnClickListener {

    /**
     * start is the entry point and stores the id under the key "icId". The private helpers give
     * the listener lambdas in initData and showVotingPager access to instance members.
     */
    companion object Launcher {
        fun start(context: Context, icId: String) {
            val intent = Intent(context, VoteDetailActivity::class.java)
            intent.putExtra("icId", icId)
            context.startActivity(intent)
        }

        /**
         * Called from the pager's page-change listener, so a swipe updates the switch exactly as a
         * tap would.
         */
        private fun selectVotePage(activity: VoteDetailActivity, index: Int) {
            activity.updateVoteSwitch(index)
        }

         /**
          * Returns the base class's activity reference, which is used as the launch context for
          * MediasActivity.
          */
         private fun getHostActivity(activity: VoteDetailActivity): Activity {
            return  activity.activity
        }

        /**
         * Lets the description grid's click lambda look up the tapped item.
         */
        private fun getVoteDescImageAdapter(activity: VoteDetailActivity): ImagePreviewAdapter {
            return activity.voteDescImageAdapter
        }

        /**
         * Lets the handling-result grid's click lambda look up the tapped item.
         */
        private fun getVoteHandleImageAdapter(activity: VoteDetailActivity): ImagePreviewAdapter {
            return activity.voteHandleImageAdapter
        }
    }

    /**
     * Both adapters are lateinit and are assigned in initData. Reading either one before initData
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var voteDescImageAdapter: ImagePreviewAdapter
    private lateinit var voteHandleImageAdapter: ImagePreviewAdapter
    /**
     * Index 0 holds the agree-option comments and index 1 the disagree-option comments, matching
     * the switch indices in updateVoteSwitch. showVotingPager rebuilds this list.
     */
    private val commentFragments = ArrayList<VoteCommentFragment>()

    /**
     * Index 0 highlights the agree tab (white text, first indicator) and index 1 the disagree tab.
     * Any other index leaves the switch unchanged.
     */
    private fun updateVoteSwitch(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                findViewById<TextView>(R.id.tvSwitchAgree)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                findViewById<TextView>(R.id.tvSwitchDisagree)
                    .setTextColor(ContextCompat.getColor(context, R.color.six_three))
                findViewById<View>(R.id.viewSwitchOption1Checked).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.viewSwitchOption2Checked).setVisibility(View.GONE)
            }
            1 -> {
                findViewById<TextView>(R.id.tvSwitchDisagree)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                findViewById<TextView>(R.id.tvSwitchAgree)
                    .setTextColor(ContextCompat.getColor(context, R.color.six_three))
                findViewById<View>(R.id.viewSwitchOption1Checked).setVisibility(View.GONE)
                findViewById<View>(R.id.viewSwitchOption2Checked).setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    override fun setVoteTitle(voteTitle: String) {
        findViewById<TextView>(R.id.tvVoteTitle).text = voteTitle
    }

    /**
     * agree and disagree are fractions from 0 to 1, used both as bar widths and as labels. For
     * example, agree 0.625 makes the agree bar 62.5% of its constrained width and the label "62%
     * 赞同", because toInt truncates.
     */
    override fun setVotePercent(agree: Double, disagree: Double, joinNum: Int) {
        val agreeLayoutParams = findViewById<View>(R.id.viewAgreePercent).layoutParams as ConstraintLayout.LayoutParams
        val disagreeLayoutParams = findViewById<View>(R.id.viewDisagreePercent).layoutParams as ConstraintLayout.LayoutParams
        agreeLayoutParams.matchConstraintPercentWidth = agree.toFloat()
        disagreeLayoutParams.matchConstraintPercentWidth = disagree.toFloat()
        // Assigning the layout params back is what makes the view lay out again with the new
        // width.
        findViewById<View>(R.id.viewAgreePercent).layoutParams = agreeLayoutParams
        findViewById<View>(R.id.viewDisagreePercent).layoutParams = disagreeLayoutParams
        findViewById<TextView>(R.id.tvAgreePercent).text = "${(agree * 100).toInt()}% 赞同"
        findViewById<TextView>(R.id.tvDisagreePercent).text = "反对 ${(disagree * 100).toInt()}%"
        findViewById<TextView>(R.id.tvJoinNum).text = "${joinNum}参与"
    }

    /**
     * Only closes the progress dialog; no error text is shown to the user.
     */
    override fun showLoadError() {
        dismissProgressDialog()
    }

    override fun showVotingProgress() {
        showProgressDialog("正在投票...", false)
    }

    /**
     * Each ";" in the content becomes a line break. The attachment is rendered as an HTML link,
     * and LinkMovementMethod makes that link tappable.
     */
    override fun setHandleResult(
        content: String,
        imgList: ArrayList<String>,
        attachOss: String,
        attachName: String
    ) {
        findViewById<TextView>(R.id.tvHandleResult).text = content.replace(";", "\n")
        findViewById<TextView>(R.id.tvHandleResultDoc).text = Html.fromHtml("<a href='${attachOss}'>${attachName}</a>")
        findViewById<TextView>(R.id.tvHandleResultDoc).movementMethod = LinkMovementMethod.getInstance()
        voteHandleImageAdapter.setList(imgList)
    }

    /**
     * Asks each comment page to reload its own data. Does nothing if the pager has not been built
     * yet.
     */
    override fun refreshComments() {
        commentFragments.forEach {
            it.reload()
        }
    }

    override fun setVoteDescImages(imgList: ArrayList<String>) {
        voteDescImageAdapter.setList(imgList)
    }

    /**
     * Returns the raw text without trimming; an empty field gives "".
     */
    override fun getIdeaText(): String {
        return findViewById<EditText>(R.id.etIdea).text.toString()
    }

    override fun initView() {}

    /**
     * Wires every clickable view to onClick, then sets up both image grids with three columns
     * each.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        presenter.loadIntent(intent)
        findViewById<Button>(R.id.btn_agree).setOnClickListener(this)
        findViewById<Button>(R.id.btn_disagree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSwitchAgree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSwitchDisagree).setOnClickListener(this)
        findViewById<Button>(R.id.btnSendIdea).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVoteDesc).setOnClickListener(this)
        findViewById<Button>(R.id.btnVoteFinishedIdeals).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.rvVoteDescImg).layoutManager = GridLayoutManager(context, 3)
        voteDescImageAdapter = ImagePreviewAdapter()
        // Tapping an image opens MediasActivity with that item cast to String?.
        voteDescImageAdapter.setOnItemClickListener { adapter, view, position ->
            MediasActivity.start3(getHostActivity(this@VoteDetailActivity),  getVoteDescImageAdapter(this@VoteDetailActivity).getItem(position) as String?)
        }
        findViewById<RecyclerView>(R.id.rvVoteDescImg).adapter = voteDescImageAdapter
        findViewById<RecyclerView>(R.id.rvVoteHandleImage).layoutManager = GridLayoutManager(context, 3)
        voteHandleImageAdapter = ImagePreviewAdapter()
        voteHandleImageAdapter.setOnItemClickListener { adapter, view, position ->
            MediasActivity.start3(getHostActivity(this@VoteDetailActivity),  getVoteHandleImageAdapter(this@VoteDetailActivity).getItem(position) as String?)
        }
        findViewById<RecyclerView>(R.id.rvVoteHandleImage).adapter = voteHandleImageAdapter
    }

    /**
     * Public hook that forwards an option id straight to the presenter.
     */
    fun submitVote(optionId: String) {
        presenter.submitVote(optionId)
    }

    /**
     * Only the exact text "赞同" gets the filter_text_checked colour. Any other value gets the
     * ff5150 colour.
     */
    override fun showMyChoice(option: String) {
        findViewById<TextView>(R.id.tvMyChose).text = "【${option}】"
        if ("赞同" == option) {
            findViewById<TextView>(R.id.tvMyChose).setTextColor(ContextCompat.getColor(context, R.color.filter_text_checked))
        } else {
            findViewById<TextView>(R.id.tvMyChose).setTextColor(ContextCompat.getColor(context, R.color.ff5150))
        }
    }

    /**
     * State before the user answers: the countdown and answer buttons are visible, and every
     * result and comment section is hidden.
     */
    override fun showRestTimeState() {
        findViewById<ConstraintLayout>(R.id.clRestTime).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivVoteFinished).setVisibility(View.INVISIBLE)
        findViewById<ConstraintLayout>(R.id.clVoted).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clOwnerIdea).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clHandleResult).setVisibility(View.GONE)
        findViewById<ViewPager>(R.id.vp).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clInputIdea).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clVoteFinishedIdeals).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clAnswerBtns).setVisibility(View.VISIBLE)
    }

    /**
     * Finished state. INVISIBLE keeps the countdown's space in the layout, while GONE removes a
     * view entirely. The user's choice is shown only when voted is true, and the handling result
     * only when handled is true.
     */
    override fun showVoteResult(voted: Boolean, handled: Boolean) {
        findViewById<ConstraintLayout>(R.id.clRestTime).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.ivVoteFinished).setVisibility(View.VISIBLE)
        if (voted) {
            findViewById<ConstraintLayout>(R.id.clVoted).setVisibility(View.VISIBLE)
        } else {
            findViewById<ConstraintLayout>(R.id.clVoted).setVisibility(View.GONE)
        }
        findViewById<ConstraintLayout>(R.id.clOwnerIdea).setVisibility(View.GONE)
        findViewById<ViewPager>(R.id.vp).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clInputIdea).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clVoteFinishedIdeals).setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.clAnswerBtns).setVisibility(View.GONE)

        if (handled) {
            findViewById<ConstraintLayout>(R.id.clHandleResult).setVisibility(View.VISIBLE)
        } else {
            findViewById<ConstraintLayout>(R.id.clHandleResult).setVisibility(View.GONE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vote_detail
    }

    override fun getTitleText(): String {
        return "投票详情"
    }

    override fun createPresenter(): VoteDetailPresenter {
        return VoteDetailPresenter(this)
    }

    /**
     * Agree and disagree go to presenter.vote. The switch tabs move the pager. The remaining
     * buttons open the description, open the owner ideas, or send an idea.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_agree -> {
                presenter.vote(true)
            }
            R.id.btn_disagree -> {
                presenter.vote(false)
            }
            R.id.tvSwitchAgree -> {
                updateVoteSwitch(0)
                findViewById<ViewPager>(R.id.vp).setCurrentItem(0)
            }
            R.id.tvSwitchDisagree -> {
                updateVoteSwitch(1)
                findViewById<ViewPager>(R.id.vp).setCurrentItem(1)
            }
            R.id.tvVoteDesc -> {
                VoteDescActivity.start(activity, presenter.getVoteId())
            }
            R.id.btnSendIdea -> {
                presenter.sendIdea()
            }
            R.id.btnVoteFinishedIdeals -> {
                // Passes the ids the presenter currently holds, so it relies on data the presenter
                // has already loaded.
                OwnerIdeasActivity.start(activity, presenter.getIcId(), presenter.getAgreeOptionId(), presenter.getDisagreeOptionId(), presenter.getQuestionId())
            }
            else -> {
            }
        }
    }

    /**
     * Reloads on every resume, so returning from a launched screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        presenter.reload()
    }

    /**
     * Shows the four strings exactly as the presenter formatted them.
     */
    override fun setCountdown(activityTime: String, day: String, hour: String, minute: String) {
        findViewById<TextView>(R.id.tvVoteTime).text = activityTime
        findViewById<TextView>(R.id.tvRestDay).text = day
        findViewById<TextView>(R.id.tvRestHour).text = hour
        findViewById<TextView>(R.id.tvRestMinute).text = minute
    }

    override fun showNetworkError() {
        dismissProgressDialog()
    }

    /**
     * State after the user has voted: their choice, the comment pager and the idea input are
     * visible, and the answer buttons and result sections are hidden.
     */
    override fun showVotingPager() {
        findViewById<ConstraintLayout>(R.id.clRestTime).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.ivVoteFinished).setVisibility(View.INVISIBLE)
        findViewById<ConstraintLayout>(R.id.clHandleResult).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clVoteFinishedIdeals).setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.clAnswerBtns).setVisibility(View.GONE)

        findViewById<ConstraintLayout>(R.id.clVoted).setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.clOwnerIdea).setVisibility(View.VISIBLE)
        findViewById<ViewPager>(R.id.vp).setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.clInputIdea).setVisibility(View.VISIBLE)
        // Clearing first keeps exactly two pages on repeated calls: agree at index 0 and disagree
        // at index 1.
        commentFragments.clear()
        commentFragments.add(VoteCommentFragment(presenter.getIcId(), presenter.getAgreeOptionId(), presenter.getQuestionId()))
        commentFragments.add(VoteCommentFragment(presenter.getIcId(), presenter.getDisagreeOptionId(), presenter.getQuestionId()))
        val adapter = MyPagerAdapter(supportFragmentManager, commentFragments)
        // The limit equals the page count (two), so both comment pages stay alive while the user
        // swipes between them.
        findViewById<ViewPager>(R.id.vp).setOffscreenPageLimit(commentFragments.size)
        // Routes swipes through selectVotePage so the switch follows the visible page.
        findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                selectVotePage(this@VoteDetailActivity, i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        findViewById<ViewPager>(R.id.vp).setAdapter(adapter)
        // Resets the switch to the agree tab to match setCurrentItem(0) below.
        findViewById<View>(R.id.viewSwitchOption1Checked).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.viewSwitchOption2Checked).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvSwitchAgree).setTextColor(ContextCompat.getColor(context, R.color.white))
        findViewById<TextView>(R.id.tvSwitchDisagree).setTextColor(ContextCompat.getColor(context, R.color.six_three))
        findViewById<ViewPager>(R.id.vp).setCurrentItem(0)
    }

    /**
     * Serves the prebuilt fragments in list order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the visible page reaches the resumed state.
     */
    class MyPagerAdapter(fm: FragmentManager, private val fragments: List<VoteCommentFragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): VoteCommentFragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
