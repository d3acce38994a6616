/*
 * Shows two comment pages for one vote question: page 0 is built with the agree option id and page
 * 1 with the disagree option id. Both pages share the same icId and questionId from the launch
 * extras. The two switch labels and page swipes both go through showOption, which keeps the label
 * colours and the checked markers in step with the current page. notifyHostActivity passes a
 * chosen option id on to the presenter's selectOption.
 */
package com.cyvidex.coow.actownerideas

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.fragvotecomment.VoteCommentFragment
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_owner_ideas.*

class OwnerIdeasActivity : BaseTitleActivity<OwnerIdeasPresenter>(), OwnerIdeasView, View.OnClickListener {


    override fun getLayoutId(): Int = R.layout.activity_owner_ideas

    override fun initView() {
    }

    override fun getTitleText(): String = "业主观点"

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        tvSwitchAgree.setOnClickListener(this)
        tvSwitchDisagree.setOnClickListener(this)
        // Clearing first keeps the list at exactly two pages if initData runs again, which
        // showOption and onClick rely on since they only handle indexes 0 and 1.
        fragments.clear()
        // Missing extras become empty strings and are passed to the fragments as they are.
        fragments.add(VoteCommentFragment(intent.getStringExtra("icId") ?: "", intent.getStringExtra("agreeOptionId") ?: "", intent.getStringExtra("questionId") ?: ""))
        fragments.add(VoteCommentFragment(intent.getStringExtra("icId") ?: "", intent.getStringExtra("disagreeOptionId") ?: "", intent.getStringExtra("questionId") ?: ""))
        val sectionsPagerAdapter = MyPagerAdapter(supportFragmentManager, fragments)
        // The limit equals the page count, here 2, so neither page is dropped while the other is
        // shown.
        vp.offscreenPageLimit = fragments.size
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                showOption(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        vp.adapter = sectionsPagerAdapter
        // The starting look for index 0 is set directly here rather than through the page
        // listener.
        viewSwitchOption1Checked.visibility = View.VISIBLE
        viewSwitchOption2Checked.visibility = View.GONE
        tvSwitchAgree.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvSwitchDisagree.setTextColor(ContextCompat.getColor(context, R.color.six_three))
        vp.currentItem = 0
    }

    fun notifyHostActivity(optionId: String) {
        presenter.selectOption(optionId)
    }

    // Any index other than 0 or 1 changes nothing.
    private fun showOption(position: Int) {
        when (position) {
            0 -> {
                tvSwitchAgree.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvSwitchDisagree.setTextColor(ContextCompat.getColor(context, R.color.six_three))
                viewSwitchOption1Checked.visibility = View.VISIBLE
                viewSwitchOption2Checked.visibility = View.GONE
            }
            1 -> {
                tvSwitchDisagree.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvSwitchAgree.setTextColor(ContextCompat.getColor(context, R.color.six_three))
                viewSwitchOption1Checked.visibility = View.GONE
                viewSwitchOption2Checked.visibility = View.VISIBLE
            }
        }
    }

    // The highlight is updated before the page moves; the page listener may then call showOption
    // again with the same index, which only repeats the same settings.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSwitchAgree -> {
                showOption(0)
                vp.currentItem = 0
            }
            R.id.tvSwitchDisagree -> {
                showOption(1)
                vp.currentItem = 1
            }
        }
    }

    private val fragments = ArrayList<VoteCommentFragment>()

    // Hands out the instances held in the list instead of creating new ones, and only the current
    // page's fragment is moved to resumed.
    class MyPagerAdapter(fm: FragmentManager, private val fragments: List<VoteCommentFragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): VoteCommentFragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }


    }

    companion object {
        /**
         * Writes all four extras that initData reads; agreeOptionId feeds page 0 and
         * disagreeOptionId feeds page 1.
         */
        fun start(activity: Activity, icId: String, agreeOptionId: String, disagreeOptionId: String, questionId: String) {
            activity.startActivity(Intent(activity, OwnerIdeasActivity::class.java).apply {
                putExtra("icId", icId)
                putExtra("agreeOptionId", agreeOptionId)
                putExtra("disagreeOptionId", disagreeOptionId)
                putExtra("questionId", questionId)
            })
        }
    }


    override fun createPresenter(): OwnerIdeasPresenter? = OwnerIdeasPresenter(this)

}
