/*
 * Supplies the layout, the title text and a KnbfPresenter to BaseTitleActivity. Its only extra
 * setup is calling showTitleLine from initData.
 */
package com.cyvidex.coow.actknbf

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class KnbfActivity : BaseTitleActivity<KnbfPresenter>(),
    KnbfView {

    override fun getLayoutId(): Int {
        return R.layout.activity_knbf
    }

    override fun getTitleText(): String? {
        return "困难帮扶"
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
    }

    override fun createPresenter(): KnbfPresenter {
        return KnbfPresenter(this)
    }
}
