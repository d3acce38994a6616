/*
 * Shows a titled screen whose pager holds two ReportRecordFragment pages, built with state 1 and
 * state 2, under two tab labels. A tab tap and a swipe both go through updateTabs, which moves the
 * underline and the text colours and sets the pager's page, so tabs and pages stay in step. Other
 * activities open it through start.
 */
package com.cyvidex.coow.actreportrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_report_record.*

class ReportRecordActivity : BaseTitleActivity<ReportRecordActivityPresenter>(), ReportRecordView, View.OnClickListener {

    // Pager pages in tab order: index 0 holds state 1 and index 1 holds state 2, matching the
    // indices that onClick and updateTabs use.
    private val fragments = ArrayList<ReportRecordFragment>()

    override fun setEmp() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_record;
    }

    override fun getTitleText(): String {
        return "记录"
    }

    override fun createPresenter(): ReportRecordActivityPresenter {
        return ReportRecordActivityPresenter(this)
    }

    override fun initData(data: Bundle?) {
        showTitleLine()
        setupViewPager()
        setClickListeners()
    }

    private fun setClickListeners() {
        tv_thing_record.setOnClickListener(this)
        tv_repair_record.setOnClickListener(this)
    }

    // Both pages are created once here and handed to the adapter, which serves them by position
    // and does not create new ones.
    private fun setupViewPager() {
        val fragment1 = ReportRecordFragment().newInstance(1)
        if (fragment1 != null) {
            fragments.add(fragment1)
        }
        val fragment2 = ReportRecordFragment().newInstance(2)
        if (fragment2 != null) {
            fragments.add(fragment2)
        }
        val myPagerAdapter = MyPagerAdapter(supportFragmentManager, fragments)
        // With two pages, a limit of 2 keeps both fragments and their loaded lists alive while the
        // user switches tabs, instead of dropping the page that is off screen.
        vp.offscreenPageLimit = fragments.size
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // A swipe sends the new position here, so the tab styling follows a swipe as well as a
            // tap.
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        vp.adapter = myPagerAdapter
    }

    companion object {
        fun start(oldActivity: Activity) {
            val intent = Intent(oldActivity, ReportRecordActivity::class.java)
            oldActivity.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_thing_record -> updateTabs(0)
            R.id.tv_repair_record -> updateTabs(1)
        }
    }

    // Index 0 gives the left tab the R.color.two6d6bb text and underline and the right tab
    // R.color.six_three, and index 1 swaps them. Any index other than 0 or 1 changes nothing.
    private fun updateTabs(index: Int) {
        when (index) {
            0 -> {
                view_thing_record_check.visibility = View.VISIBLE
                view_repair_record_check.visibility = View.GONE
                tv_thing_record.setTextColor(ContextCompat.getColor(context, R.color.two6d6bb))
                tv_repair_record.setTextColor(ContextCompat.getColor(context, R.color.six_three))
                vp.currentItem = 0
            }
            1 -> {
                view_thing_record_check.visibility = View.GONE
                view_repair_record_check.visibility = View.VISIBLE
                tv_thing_record.setTextColor(ContextCompat.getColor(context, R.color.six_three))
                tv_repair_record.setTextColor(ContextCompat.getColor(context, R.color.two6d6bb))
                vp.currentItem = 1
            }
        }
    }


    // The adapter is created with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on
    // screen is resumed and the other waits at STARTED.
    class MyPagerAdapter(fm: FragmentManager, private val fragmentList: List<ReportRecordFragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the prebuilt fragment for the position, so positions 0 and 1 always map to the
         * same two instances.
         */
        override fun getItem(position: Int): ReportRecordFragment {
            return fragmentList[position]
        }
    }
}
