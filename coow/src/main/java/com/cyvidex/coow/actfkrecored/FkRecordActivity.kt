/*
 * Shows two FkRecordFragment pages in a ViewPager, built with state 0 and state 1, and keeps two
 * tab headers in step with the selected page. Selecting a page, by swiping or by tapping a header
 * view, makes that header bold, colors it filter_text_checked and shows its indicator, while the
 * other header is unbolded, colored six_six and loses its indicator. The fragments list is filled
 * in initData before MyPagerAdapter reads it, and the adapter only indexes into it.
 */
package com.cyvidex.coow.actfkrecored

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_fk_record.*

class FkRecordActivity: BaseTitleActivity<FkRecordPresenter>(),FkRecordView {
    // Page position equals list index: index 0 is the state 0 fragment and index 1 the state 1
    // fragment.
    private val fragments = ArrayList<FkRecordFragment>()

    override fun getLayoutId(): Int {
       return R.layout.activity_fk_record
    }

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()

        // newInstance is called on a throwaway instance and returns a separate fragment that
        // carries the state in its arguments.
        var f =  FkRecordFragment().newInstance(0)
        fragments.add(f)

        f =  FkRecordFragment().newInstance(1)
        fragments.add(f)

        val pagerAdapter = MyPagerAdapter(supportFragmentManager, fragments)
        vp.adapter = pagerAdapter
        // The page listener is added only after this, so onPageSelected is not called for the
        // first page and the headers start as the views were inflated.
        vp.currentItem = 0
        // With two pages this is 2, so the page that is not shown stays created instead of being
        // destroyed when the user swipes away.
        vp.offscreenPageLimit = fragments.size

        // 监听滑动的ViewPager
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only positions 0 and 1 are handled; any other position leaves the headers as they
            // are.
            override fun onPageSelected(position: Int) {
                // 选中后，让前一个不再加粗，让后一个加粗，并变色
                when (position) {
                    0 -> {
                        //左
                        tv_tag_wait_handle.paint.isFakeBoldText = true
                        // Setting a flag on the Paint directly does not request a redraw, so
                        // invalidate is needed for the bold change to appear.
                        tv_tag_wait_handle.invalidate()

                        tv_tag_handling.paint.isFakeBoldText = false
                        tv_tag_handling.invalidate()

                        tv_tag_wait_handle.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))
                        tv_tag_handling.setTextColor(ContextCompat.getColor(mContext, R.color.six_six))

                        view_wait_handle_indicator.visibility = View.VISIBLE
                        view_handling_indicator.visibility = View.GONE

                    }
                    1 -> {
                        tv_tag_wait_handle.paint.isFakeBoldText = false
                        tv_tag_wait_handle.invalidate()

                        tv_tag_handling.paint.isFakeBoldText = true
                        tv_tag_handling.invalidate()

                        tv_tag_wait_handle.setTextColor(ContextCompat.getColor(mContext, R.color.six_six))
                        tv_tag_handling.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))

                        view_wait_handle_indicator.visibility = View.GONE
                        view_handling_indicator.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // This scrolls smoothly, and the header styling then follows through onPageSelected.
        view_wait_handle.setOnClickListener { vp.setCurrentItem(0,true) }
        view_handling.setOnClickListener { vp.setCurrentItem(1,true)}

    }

    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED. Because
    // FkRecordFragment reloads in onResume, swiping to a page reloads it.
    class MyPagerAdapter(fm: FragmentManager, private val fragmentList: List<FkRecordFragment>): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * This returns the prebuilt instance instead of creating a new one. FragmentPagerAdapter
         * asks for it only when the manager holds no fragment for that position.
         */
        override fun getItem(position: Int): FkRecordFragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    override fun createPresenter() = FkRecordPresenter(this)

    override fun getTitleText(): String {
        return "访客申请记录"
    }
}
