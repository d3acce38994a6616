/*
 * Shows two VoteCenterFragment pages, built with 1 and 2, in a ViewPager, with two tab labels
 * above it. initData builds the pages and adapter, attaches a page listener that restyles the
 * labels, then sets the adapter and the label click handlers. A click only moves the pager, and
 * the listener then updates the labels, so swipes and clicks go through the same restyling path.
 */
package com.cyvidex.coow.actvotecenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.fragvotecenter.VoteCenterFragment
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_vote_center.*

class VoteCenterActivity : BaseTitleActivity<VoteCenterPresenter>(), VoteCenterView, View.OnClickListener {

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()

        // Adding order sets the page index: the fragment built with 1 is position 0 and the one
        // built with 2 is position 1, matching the label indexes in onPageSelected and onClick.
        val fragmentList = arrayListOf<Fragment>()
        VoteCenterFragment(1).apply {
            fragmentList.add(this)
        }
        VoteCenterFragment(2).apply {
            fragmentList.add(this)
        }
        val fragmentManager = supportFragmentManager
        val pageAdapter = MyPageAdapter(fragmentManager, fragmentList)
        // The limit equals the page count (2), so the page that is not shown is kept rather than
        // destroyed while the user switches between the two.
        vp.offscreenPageLimit = fragmentList.size
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only positions 0 and 1 are handled, one per fragment; each case colours its own
            // label green and shows its indicator view, while the other label goes grey and its
            // indicator is removed from layout.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        tvVoting.setTextColor(ContextCompat.getColor(context,R.color.home_main_green))
                        viewVoting.visibility=View.VISIBLE
                        tvVoteFinished.setTextColor(ContextCompat.getColor(context,R.color.six_six))
                        viewVoted.visibility=View.GONE

                    }
                    1->{
                        tvVoting.setTextColor(ContextCompat.getColor(context,R.color.six_six))
                        viewVoting.visibility=View.GONE
                        tvVoteFinished.setTextColor(ContextCompat.getColor(context,R.color.home_main_green))
                        viewVoted.visibility=View.VISIBLE

                    }
                }
            }

        })
        vp.adapter=pageAdapter
        tvVoting.setOnClickListener(this)
        tvVoteFinished.setOnClickListener(this)

    }

    override fun createPresenter(): VoteCenterPresenter {
        return VoteCenterPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vote_center
    }

    override fun getTitleText(): String {
        return "投票中心"
    }

    // Setting currentItem triggers onPageSelected, which does the restyling, so this handler only
    // picks the index.
    override fun onClick(v: View) {
        when (v.id){
            R.id.tvVoting ->{
                vp.currentItem=0
            }
            R.id.tvVoteFinished ->{
                vp.currentItem=1
            }
        }
    }

    // getItem hands back the prebuilt instances instead of creating new ones, and only the visible
    // page is moved to the resumed state.
    class MyPageAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }
}
