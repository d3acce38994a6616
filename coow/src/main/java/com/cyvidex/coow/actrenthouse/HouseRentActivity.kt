/*
 * Screen for renting out a house; so far it only supplies its presenter, layout and title, and its
 * initView and initData hooks do nothing.
 */
package com.cyvidex.coow.actrenthouse

import android.os.Bundle

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/*房屋出租*/
class HouseRentActivity : BaseTitleActivity<HouseRentPresenter>(), HouseRentView {

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun createPresenter() = HouseRentPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_house_rent
    }

    override fun getTitleText(): String {
        return "房屋出租"
    }
}
