/*
 * A screen with two exclusive options, layoutNeed and layoutUnNeed: tapping either gives it the
 * water_need background and gives the other key_input. The current choice exists only as those two
 * backgrounds, and nothing here calls the presenter.
 */
package com.cyvidex.coow.actwater

import android.os.Bundle
import android.view.View

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_water.*

class WaterActivity: BaseTitleActivity<WaterPresenter>(), WaterView {

    override fun getLayoutId(): Int {
        return R.layout.activity_water
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        layoutNeed.setOnClickListener { selectNeed(it) }
        layoutUnNeed.setOnClickListener { selectUnNeed(it) }
    }

    override fun getTitleText():String = "送水上楼"

    override fun createPresenter(): WaterPresenter {
        return WaterPresenter(this)
    }

    // Both backgrounds are set on every tap, so tapping the option that is already selected
    // changes nothing.
    private fun selectNeed(view: View) {
        layoutNeed.setBackgroundResource(R.drawable.water_need)
        layoutUnNeed.setBackgroundResource(R.drawable.key_input)
    }

    private fun selectUnNeed(view: View) {
        layoutNeed.setBackgroundResource(R.drawable.key_input)
        layoutUnNeed.setBackgroundResource(R.drawable.water_need)
    }
}
