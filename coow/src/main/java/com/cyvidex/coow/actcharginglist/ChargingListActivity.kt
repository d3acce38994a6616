/*
 * Shows a titled charging list screen backed by a vertical ChargingAdapter list, which is filled
 * at setup with five empty strings. The presenter is built with this activity as its view.
 */
package com.cyvidex.coow.actcharginglist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ChargingAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_charging_list.*

class ChargingListActivity : BaseTitleActivity<ChargingListPresenter>(), ChargingListView {

    private lateinit var chargingAdapter: ChargingAdapter

    override fun initData(intent: Bundle?) {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        chargingAdapter = ChargingAdapter()
        mRecycleView.adapter = chargingAdapter

        // Five entries are added, so the adapter always starts with exactly five items.
        val list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        chargingAdapter.setList(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_list
    }

    override fun createPresenter(): ChargingListPresenter {
        return ChargingListPresenter(this)
    }

    override fun getTitleText(): String {
        return "充电桩列表"
    }

    override fun initView() {
    }
}
