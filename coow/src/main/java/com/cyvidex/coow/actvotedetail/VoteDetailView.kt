/*
 * Everything VoteDetailPresenter draws on the vote screen, plus the one input it reads, the
 * opinion text.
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

/** The screen as its presenter sees it. */
interface VoteDetailView {
    fun setVoteTitle(voteTitle: String)
    /**
     * Fractions of all option votes from 0.0 to 1.0, not percentages; joinNum is passed on as the
     * server sent it.
     */
    fun setVotePercent(agree: Double, disagree: Double, joinNum: Int)
    fun showLoadError()
    fun showVotingProgress()
    /**
     * Only called for an ended vote with a non-empty handling result; imgList is the ";"-separated
     * address list with blank entries dropped.
     */
    fun setHandleResult( content: String, imgList: ArrayList<String>, attachOss: String, attachName: String )
    fun refreshComments()
    fun setVoteDescImages(imgList: ArrayList<String>)
    fun getIdeaText(): String
    fun showMyChoice(option: String)
    fun showRestTimeState()
    /**
     * voted means the user has a recorded choice; handled means the handling result is non-empty.
     */
    fun showVoteResult(voted: Boolean, handled: Boolean)
    /**
     * day, hour and minute arrive padded to at least two digits, and all are "00" once the end has
     * passed.
     */
    fun setCountdown(activityTime: String, day: String, hour: String, minute: String)
    fun showNetworkError()
    fun showVotingPager()
    /**
     * Called after a vote is accepted, before the vote reloads.
     */
    fun dismissProgressDialog()
}
