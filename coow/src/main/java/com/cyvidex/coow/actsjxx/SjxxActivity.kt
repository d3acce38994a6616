/*
 * Entry screen with two tappable rows: the write row opens SjxxWriteActivity and the select row
 * opens SjxxListActivity, each with a bare Intent carrying no extras.
 */
package com.cyvidex.coow.actsjxx

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.cyvidex.coow.actsjxxlist.SjxxListActivity
import com.cyvidex.coow.actsjxxwrite.SjxxWriteActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class SjxxActivity : BaseTitleActivity<SjxxPresenter>(),SjxxView {

    override fun getLayoutId(): Int  = R.layout.activity_sjxx

    override fun getTitleText(): String = "\u4e66\u8bb0\u4fe1\u7bb1"

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        // Both listeners are attached in initData, so the layout must contain LinearLayout rows
        // with the ids layoutWrite and layoutSelect, otherwise the findViewById result is null and
        // the call fails.
        findViewById<LinearLayout>(R.id.layoutWrite).setOnClickListener { onWriteClick(it) }
        findViewById<LinearLayout>(R.id.layoutSelect).setOnClickListener { onSelectClick(it) }
    }

    override fun createPresenter() = SjxxPresenter(this)

    private fun onWriteClick(it: View) {
        startActivity(Intent(this,SjxxWriteActivity::class.java))
    }
    private fun onSelectClick(it: View) {
        startActivity(Intent(this,SjxxListActivity::class.java))
    }


}
