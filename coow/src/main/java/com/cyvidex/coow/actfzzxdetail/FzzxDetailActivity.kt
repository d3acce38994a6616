/*
 * Detail screen opened from FzzxActivity's list: it gives BaseTitleActivity its presenter, layout
 * and title, and its initData only calls showTitleLine.
 */
package com.cyvidex.coow.actfzzxdetail

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class FzzxDetailActivity : BaseTitleActivity<FzzxDetailPresenter>(), FzzxDetailView {
    override fun createPresenter(): FzzxDetailPresenter {
        return FzzxDetailPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fzzx_detail
    }

    override fun getTitleText(): String {
        return "法制资讯"
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
    }
}
