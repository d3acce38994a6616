/*
 * Shows two pages of PeripheralOffersFragment under two tab labels and keeps the tab highlight in
 * step with the ViewPager. The page-change listener recolors the labels and toggles their
 * underline views on each selected page, and the label clicks only set the pager's current item.
 * Because a click changes the page, it goes through the same listener, so swipes and taps give the
 * same look. MyPageAdapter serves the two prebuilt fragments by position.
 */
package com.cyvidex.coow.actperipheraloffers

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.fragperipheraloffers.PeripheralOffersFragment
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_peripheral_offers.*

class PeripheralOffersActivity : BaseTitleActivity<PeripheralOffersPresenter>(), PeripheralOffersView, View.OnClickListener{

    override fun getLayoutId(): Int {
        return R.layout.activity_peripheral_offers
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        val fragments = ArrayList<Fragment>()
        fragments.add(PeripheralOffersFragment())
        fragments.add(PeripheralOffersFragment())
        val adapter = MyPageAdapter(supportFragmentManager, fragments)
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy and recreate a
        // fragment.
        vp.offscreenPageLimit = fragments.size
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Positions 0 and 1 are the only pages; each case turns its own label green with its
            // underline shown and greys the other label with its underline gone.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tvDiscountCenter.setTextColor(ContextCompat.getColor(context, R.color.home_main_green))
                        viewDiscountCenter.visibility = View.VISIBLE
                        tvMyDiscount.setTextColor(ContextCompat.getColor(context, R.color.six_six))
                        viewMyDiscount.visibility = View.GONE
                    }
                    1 -> {
                        tvDiscountCenter.setTextColor(ContextCompat.getColor(context, R.color.six_six))
                        viewDiscountCenter.visibility = View.GONE
                        tvMyDiscount.setTextColor(ContextCompat.getColor(context, R.color.home_main_green))
                        viewMyDiscount.visibility = View.VISIBLE
                    }
                }
            }
        })
        // The listener is registered before the adapter is attached, so it is already in place for
        // any page change that follows.
        vp.adapter = adapter

        tvDiscountCenter.setOnClickListener(this)
        tvMyDiscount.setOnClickListener(this)
    }

    override fun createPresenter(): PeripheralOffersPresenter {
        return PeripheralOffersPresenter(this)
    }

    override fun getTitleText() = "周边优惠"

    // Setting currentItem to a different page fires onPageSelected above, which updates the
    // labels; no styling is done here.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDiscountCenter -> vp.currentItem = 0
            R.id.tvMyDiscount -> vp.currentItem = 1
        }
    }

    // getItem returns the same prebuilt instance from the list for a position, and with
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page's fragment is resumed while the
    // kept page stays started.
    class MyPageAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }
}
