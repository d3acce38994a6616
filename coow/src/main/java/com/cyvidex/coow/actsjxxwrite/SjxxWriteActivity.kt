/*
 * Gives the base titled screen a layout, a title string and a presenter that takes this activity
 * as its view; initView is empty, so no views are wired.
 */
package com.cyvidex.coow.actsjxxwrite

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/**
 * Unlike the detail screen, this one calls showTitleLine when it opens.
 */
class SjxxWriteActivity   : BaseTitleActivity<SjxxWritePresenter>(),SjxxWriteView {
    override fun getLayoutId(): Int  = R.layout.activity_sjxx_write

    override fun getTitleText(): String = "\u6211\u8981\u5199\u4fe1"

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()

    }

    override fun createPresenter() = SjxxWritePresenter(this)


}
