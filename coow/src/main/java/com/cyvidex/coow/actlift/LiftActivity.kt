/*
 * Binds a titled screen to LiftPresenter and its layout. initView and initData are empty, so this
 * class adds nothing beyond the layout resource and the title text.
 */
package com.cyvidex.coow.actlift

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class LiftActivity : BaseTitleActivity<LiftPresenter>(), LiftView{
    override fun getTitleText(): String {
        return "智慧电梯"
    }

    override fun createPresenter(): LiftPresenter {
        return LiftPresenter(this)
    }

    override fun getLayoutId(): Int {
       return  R.layout.activity_lift
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

}
