/*
 * Shows a screen with four filter tabs above a vertical list, titled "服务评价" (service evaluation).
 * The base activity gets the layout, title and presenter through the overrides here. initData
 * wires the tab clicks and fills the RecyclerView from a fixed local list. The tab listeners only
 * restyle the tabs, and nothing here asks the presenter for data.
 */
package com.cyvidex.coow.actservice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ServiceAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_service.*

class ServiceActivity : BaseTitleActivity<ServicePresenter>(), ServiceView {
    // Assigned only in initData; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var serviceAdapter: ServiceAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_service
    }

    override fun getTitleText(): String {
        return "服务评价"
    }

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {
        // The four listeners share one pattern. The tapped tab gets the bg_service_menu drawable
        // and color_00b2ac text, and the other three go back to a white background with six_three
        // text. Adding a tab means adding it to the reset lines of every listener, or it stays
        // highlighted after another tab is tapped.
        tvAll.setOnClickListener {

            tvAll.setBackgroundResource(R.drawable.bg_service_menu)
            tvAll.setTextColor(resources.getColor(R.color.color_00b2ac))
            tvOther.setBackgroundColor(resources.getColor(R.color.white))
            tvOther.setTextColor(resources.getColor(R.color.six_three))
            tvPerson.setBackgroundColor(resources.getColor(R.color.white))
            tvPerson.setTextColor(resources.getColor(R.color.six_three))
            tvArea.setBackgroundColor(resources.getColor(R.color.white))
            tvArea.setTextColor(resources.getColor(R.color.six_three))
        }
        tvOther.setOnClickListener {
            tvOther.setBackgroundResource(R.drawable.bg_service_menu)
            tvOther.setTextColor(resources.getColor(R.color.color_00b2ac))
            tvAll.setBackgroundColor(resources.getColor(R.color.white))
            tvAll.setTextColor(resources.getColor(R.color.six_three))
            tvPerson.setBackgroundColor(resources.getColor(R.color.white))
            tvPerson.setTextColor(resources.getColor(R.color.six_three))
            tvArea.setBackgroundColor(resources.getColor(R.color.white))
            tvArea.setTextColor(resources.getColor(R.color.six_three))
        }
        tvPerson.setOnClickListener {
            tvPerson.setBackgroundResource(R.drawable.bg_service_menu)
            tvPerson.setTextColor(resources.getColor(R.color.color_00b2ac))
            tvOther.setBackgroundColor(resources.getColor(R.color.white))
            tvOther.setTextColor(resources.getColor(R.color.six_three))
            tvAll.setBackgroundColor(resources.getColor(R.color.white))
            tvAll.setTextColor(resources.getColor(R.color.six_three))
            tvArea.setBackgroundColor(resources.getColor(R.color.white))
            tvArea.setTextColor(resources.getColor(R.color.six_three))
        }
        tvArea.setOnClickListener {
            tvArea.setBackgroundResource(R.drawable.bg_service_menu)
            tvArea.setTextColor(resources.getColor(R.color.color_00b2ac))
            tvOther.setBackgroundColor(resources.getColor(R.color.white))
            tvOther.setTextColor(resources.getColor(R.color.six_three))
            tvPerson.setBackgroundColor(resources.getColor(R.color.white))
            tvPerson.setTextColor(resources.getColor(R.color.six_three))
            tvAll.setBackgroundColor(resources.getColor(R.color.white))
            tvAll.setTextColor(resources.getColor(R.color.six_three))
        }
        // The default LinearLayoutManager orientation is vertical, so the items stack top to
        // bottom.
        mRecycleView.layoutManager = LinearLayoutManager(this)
        serviceAdapter = ServiceAdapter()
        mRecycleView.adapter = serviceAdapter
        // Twelve entries are added, so the adapter receives a list of size twelve. Changing the
        // count changes how many items the adapter holds.
        val list: MutableList<String> = ArrayList()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")

        // The list is built and set once per initData call, and tapping a tab does not replace it.
        serviceAdapter.setList(list)

    }

    // The presenter is given this activity as its ServiceView.
    override fun createPresenter(): ServicePresenter? {
        return ServicePresenter(this)
    }
}
