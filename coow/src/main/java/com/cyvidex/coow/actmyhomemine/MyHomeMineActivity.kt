/*
 * Shows a titled screen whose one wired button opens PublicOpinionRecordActivity.
 */
package com.cyvidex.coow.actmyhomemine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.cyvidex.coow.actmqmyrecord.PublicOpinionRecordActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/**
 * 我的
 */
class MyHomeMineActivity : BaseTitleActivity<MyHomeMinePresenter>(), MyHomeMineView,
    View.OnClickListener {
    override fun getLayoutId(): Int
        = R.layout.activity_my_home_mine
    override fun getTitleText(): String
        = "我的"

    /**
     * Nothing is set up here; all view wiring happens in initData.
     */
    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        // Only this button is wired, and onClick reacts to its id alone.
        findViewById<Button>(R.id.btnMqmyRecord).setOnClickListener(this)
    }

    /**
     * This screen's presenter is MyHomeMinePresenter.
     */
    override fun createPresenter(): MyHomeMinePresenter {
        return MyHomeMinePresenter(this)
    }

    /**
     * Taps from views other than btnMqmyRecord fall through and do nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnMqmyRecord) { //民情日志
            // The Intent carries no extras, so the record screen gets no input from here.
            startActivity(Intent(context, PublicOpinionRecordActivity::class.java))
        }
    }
}
