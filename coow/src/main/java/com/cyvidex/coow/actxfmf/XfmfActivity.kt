/*
 * A list screen that shows three empty-string rows through XfmfAdapter and opens
 * XfmfDetailActivity when a row's layoutRysj child is tapped. initData creates the adapter and
 * wires the click handling. The xfmfAdapter field is lateinit and is assigned only there, so
 * initData must run before anything reads it. The detail screen is opened without any data about
 * the tapped row.
 */
package com.cyvidex.coow.actxfmf

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvidex.coow.actxfmfdetail.XfmfDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.XfmfAdapter
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_xfmf.*

class XfmfActivity: BaseTitleActivity<XfmfPresenter>(), XfmfView {

    override fun getLayoutId(): Int {
        return R.layout.activity_xfmf
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        xfmfAdapter = XfmfAdapter()
        mRecycleView.adapter = xfmfAdapter
        val list = mutableListOf<String>()
        list.add("")
        list.add("")
        list.add("")
        xfmfAdapter.setList(list)
        // Only taps on layoutRysj inside a row reach the child-click listener below; this file
        // sets no listener for taps elsewhere in a row.
        xfmfAdapter.addChildClickViewIds(R.id.layoutRysj)
        xfmfAdapter.setOnItemChildClickListener { adapter, view, position -> openDetail(adapter,view,position) }
    }

    override fun getTitleText(): String = "先锋模范"

    override fun createPresenter(): XfmfPresenter {
        return XfmfPresenter(this)
    }

    private lateinit var xfmfAdapter: XfmfAdapter

    private fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(this, XfmfDetailActivity::class.java))
    }


}
