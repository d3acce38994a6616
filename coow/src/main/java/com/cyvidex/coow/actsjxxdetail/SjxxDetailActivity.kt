/*
 * Supplies the base titled screen with its layout, title text and a presenter built around this
 * activity, and wires no views or data of its own.
 */
package com.cyvidex.coow.actsjxxdetail

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/**
 * Opened from the list without extras, and initData sets nothing up.
 */
class SjxxDetailActivity :
    BaseTitleActivity<SjxxDetailPresenter>(),
    SjxxDetailView {
    override fun getLayoutId(): Int  =R.layout.activity_sjxx_detail

    override fun getTitleText(): String = "\u4fe1\u4ef6\u8be6\u60c5"

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {


    }

    override fun createPresenter() = SjxxDetailPresenter(this)


}
