/*
 * Hosts two binding fragments in a ViewPager under a custom two-tab header, both built from the
 * "partnerId" extra that Launcher.start puts on the Intent. Page 0 is BindRelationOldFragment and
 * page 1 is BindRelationFragment. Tab taps and page swipes both go through updateTabs, so the
 * header styling and the shown page stay in step. Activity results are forwarded to the page-1
 * fragment.
 */
package com.cyvidex.coow.actbindrelation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_bind_relation_main.*

/**
 * 绑定主页-[老版][新版]
 */
class BindRelationMainActivity : BaseTitleActivity<BindRelationMainPresenter>(), BindRelationMainView,View.OnClickListener{
    companion object Launcher {
        fun start(activity: Activity, partnerId:String) {
            val intent = Intent(activity, BindRelationMainActivity::class.java)
            intent.putExtra("partnerId", partnerId)
            activity.startActivity(intent)
        }
    }

    // Page order in this list is what the tab indices 0 and 1 in updateTabs and the
    // fragmentList[1] lookup in onActivityResult depend on, so adding or reordering pages must
    // keep them in step.
    private val fragmentList = ArrayList<Fragment>()

    override fun createPresenter(): BindRelationMainPresenter {
        return BindRelationMainPresenter(this)
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        initViewPager()
        // Loads the font from the app assets on each initData call and applies it to both tab
        // labels.
        val typeface = Typeface.createFromAsset(assets, "youshebiaotihei.ttf")
        tv_repair_record.typeface = typeface
        tv_thing_record.typeface = typeface

        tv_thing_record.setOnClickListener(this)
        tv_repair_record.setOnClickListener(this)
    }


    private fun initViewPager() {
        // newInstance is called on a throwaway instance; it returns a separate fragment that
        // carries the partner id in its arguments under "id".
        BindRelationOldFragment().newInstance(intent.getStringExtra("partnerId"))?.let { fragmentList.add(it) }
        BindRelationFragment().newInstance(intent.getStringExtra("partnerId"))?.let { fragmentList.add(it) }
        val adapter = MyFragmentAdapter(supportFragmentManager, fragmentList)
        // Setting the limit to the page count keeps both fragments alive, so entered form data
        // survives switching tabs.
        vp.offscreenPageLimit = fragmentList.size
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        vp.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_relation_main
    }

    override fun getTitleText(): String {
        return "绑定关系"
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_thing_record->{
                updateTabs(0)
            }
            R.id.tv_repair_record->{
                updateTabs(1)
            }
        }
    }

    // Positions other than 0 and 1 fall through and change nothing. For position 1, the second
    // tab's underline shows, its label turns color_00b2ac, the first label turns white, the header
    // background switches to bind_tab_two and the pager moves to page 1.
    private fun updateTabs(position: Int) {
        when (position) {
            0 -> {
                view_thing_record_check.visibility = View.VISIBLE
                view_repair_record_check.visibility = View.GONE
                layout_top.setBackgroundResource(R.drawable.bind_tab)
                tv_thing_record.setTextColor(ContextCompat.getColor(context, R.color.color_00b2ac))
                tv_repair_record.setTextColor(ContextCompat.getColor(context, R.color.white))
                vp.setCurrentItem(0)
            }
            1 -> {
                layout_top.setBackgroundResource(R.drawable.bind_tab_two)
                view_thing_record_check.visibility = View.GONE
                view_repair_record_check.visibility = View.VISIBLE
                tv_thing_record.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_repair_record.setTextColor(ContextCompat.getColor(context, R.color.color_00b2ac))
                vp.setCurrentItem(1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed only to the page-1 fragment after the Activity's own handling, so
        // that fragment receives results even for requests it started through this Activity.
        fragmentList[1].onActivityResult(requestCode, resultCode, data)
    }

    // Serves pages straight from the shared list; fm must be non-null, because the !! throws
    // otherwise.
    class MyFragmentAdapter(fm: FragmentManager?, private var fragments: ArrayList<Fragment>)
        : FragmentPagerAdapter(fm!!) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
