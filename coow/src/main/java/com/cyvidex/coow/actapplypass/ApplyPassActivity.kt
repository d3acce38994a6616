/*
 * Shows the pass-application screen with its layout, title and a presenter bound to this view; its
 * view setup and data loading steps do nothing.
 */
package com.cyvidex.coow.actapplypass

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class ApplyPassActivity : BaseTitleActivity<ApplyPassPresenter>(), ApplyPassView {
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_pass
    }

    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {}
    override fun getTitleText(): String {
        return "申请通行证"
    }

    override fun createPresenter(): ApplyPassPresenter {
        return ApplyPassPresenter(this)
    }
}
