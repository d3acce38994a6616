/*
 * Shows the "入党申请" screen from activity_rdsq with a title line. initView is empty, so the layout
 * is all it displays, and an RdsqPresenter is bound to it.
 */
package com.cyvidex.coow.actrdsq

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class RdsqActivity : BaseTitleActivity<RdsqPresenter>(), RdsqView {
    override fun initData(bundle: Bundle?) {
        showTitleLine()
    }
    override fun initView() {

    }
    override fun getTitleText(): String {
        return "入党申请"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rdsq
    }

    override fun createPresenter(): RdsqPresenter {
        return RdsqPresenter(this)
    }
}
