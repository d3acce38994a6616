/*
 * Shows parking discount offers in a paging banner once the presenter hands them over through
 * showParkingBuys, and a default layout until then. Setup only configures the toolbar with an up
 * button; the banner's auto-play is stopped and restarted with the activity's pause and resume,
 * gated on banner visibility.
 */
package com.cyvidex.coow.actparkdiscount

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.madapters.DiscountPagerAdapter
import com.cyvidex.coow.model.ParkingBuyActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_park_discount.*

class ParkDiscountActivity : BaseActivity<ParkDiscountPresenter>(), ParkDiscountView {

    override fun showParkingBuys(res: List<ParkingBuyActModel.ParkingBuyData.ParkingBuy>) {
        // An empty list changes nothing, so the default layout stays visible and the banner stays
        // hidden.
        if (!res.isEmpty()){
            ll_default.visibility = View.GONE
            banner.visibility = View.VISIBLE
            banner.setAdapter(DiscountPagerAdapter(supportFragmentManager, res))
            banner.setPageTransformer(com.zhuang.zbannerlibrary.b.a())
            // With two or more offers the banner opens on the second item (index 1); a single
            // offer stays at index 0.
            if (res.size >= 2){
                banner.setCurrentItem(1)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_park_discount
    }

    override fun initView() {
        StatusBarUtil.setUp()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun createPresenter(): ParkDiscountPresenter = ParkDiscountPresenter(this)

    // Returns true for every item, so no menu item falls through to the superclass; only the up
    // button does anything.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Guarded so stop only runs while the banner is VISIBLE, which showParkingBuys sets together
        // with the adapter.
        if (banner.visibility == View.VISIBLE){
            banner.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Same visibility guard as in onPause, so star is not called before an adapter is set.
        if (banner.visibility == View.VISIBLE){
            banner.star()
        }
    }
}
