/*
 * Screen shell that gives BaseTitleActivity its layout, title and a CourierCollectionPresenter
 * bound to itself, with empty view and data setup.
 */
package com.cyvidex.coow.actcouriercollection

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class CourierCollectionActivity : BaseTitleActivity<CourierCollectionPresenter>(), CourierCollectionView {
    override fun getLayoutId(): Int {
        return R.layout.activity_courier_collection
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun createPresenter(): CourierCollectionPresenter = CourierCollectionPresenter(this)

    override fun getTitleText(): String = "快递代收"
}
