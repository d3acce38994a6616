/*
 * Acts as a menu screen that sends taps to the reporting screens. The activity itself is the
 * single click listener for the two cards and the record link, and onClick dispatches on the view
 * id. The two cards open ReportActivity with a numeric mode flag, and the link opens
 * ReportRecordActivity.
 */
package com.cyvidex.coow.actrtr

import android.os.Bundle
import android.view.View

import com.cyvidex.coow.actreport.ReportActivity
import com.cyvidex.coow.actreportrecord.ReportRecordActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_report_to_repair.*

class ReportToRepairActivity : BaseTitleActivity<ReportToRepairPresenter>(), ReportToRepairView,
        View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_report_to_repair
    }

    override fun getTitleText(): String {
        return "报事报修"
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showRecordEntry()
        bindClicks()
    }

    override fun createPresenter(): ReportToRepairPresenter {
        return ReportToRepairPresenter(this)
    }

    // Registers this activity as the listener for all three views, so onClick can route each tap
    // by id.
    private fun bindClicks() {
        cv_repair.setOnClickListener(this)
        cv_thing.setOnClickListener(this)
        tv_goList.setOnClickListener(this)
    }

    // cv_thing passes 0 and cv_repair passes 1, so ReportActivity learns which card was tapped;
    // any other view id is ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cv_thing -> {
                ReportActivity.start(this.activity, 0)
            }
            R.id.cv_repair -> {
                ReportActivity.start(this.activity, 1)
            }
            R.id.tv_goList -> {
                ReportRecordActivity.start(this.activity)
            }
            else -> {}
        }
    }
}
