/*
 * Detail screen opened from DyfcActivity. It supplies its layout, title and presenter, and its
 * only setup step is calling showTitleLine.
 */
package com.cyvidex.coow.actdyfcdetail

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class DyfcDetailActivity : BaseTitleActivity<DyfcDetailPresenter>(), DyfcDetailView {

    override fun getLayoutId(): Int = R.layout.activity_dyfc_detail
    override fun createPresenter(): DyfcDetailPresenter = DyfcDetailPresenter(this)
    override fun getTitleText(): String = "党员足迹"
    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
    }
}
