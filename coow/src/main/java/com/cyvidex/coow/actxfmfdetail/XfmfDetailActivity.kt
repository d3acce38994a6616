/*
 * A detail screen whose text comes from the layout itself; initData turns each literal backslash-n
 * in tvInfo into a real line break.
 */
package com.cyvidex.coow.actxfmfdetail

import android.os.Bundle

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_xfmf_detail.*

class XfmfDetailActivity: BaseTitleActivity<XfmfDetailPresenter>(), XfmfDetailView {

    override fun getLayoutId(): Int {
        return R.layout.activity_xfmf_detail
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        // "\\n" in Kotlin is the two characters backslash and n, so a text like a\nb of four
        // characters becomes a, a line break, then b.
        val text = tvInfo.text.toString().replace("\\n", "\n", false)
        tvInfo.text = text
    }

    override fun getTitleText(): String = "荣耀事迹"

    override fun createPresenter(): XfmfDetailPresenter {
        return XfmfDetailPresenter(this)
    }

}
