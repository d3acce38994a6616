/*
 * Shows decoration records in a RecyclerView. initData sets a vertical LinearLayoutManager and a
 * new DecorationRecordAdapter, and initView fills that adapter with three empty-string items.
 */
package com.cyvidex.coow.actdecorationrecord

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.DecorationRecordAdapter
import com.cyvidex.mss.R

class DecorationRecordActivity : BaseTitleActivity<DecorationRecordPresenter>(), DecorationRecordView {
    private lateinit var mAdapter: DecorationRecordAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_decoration_record
    }

    override fun initView() {
        // mAdapter is lateinit and assigned in initData, so this works only when the base class
        // runs initData before initView.
        val list = mutableListOf("", "", "")
        mAdapter.setList(list)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<RecyclerView>(R.id.rvState).layoutManager = LinearLayoutManager(context)
        // Keeps the RecyclerView from taking part in nested scrolling with an enclosing scroll
        // container.
        findViewById<RecyclerView>(R.id.rvState).isNestedScrollingEnabled = false
        mAdapter = DecorationRecordAdapter()
        findViewById<RecyclerView>(R.id.rvState).adapter = mAdapter
    }

    override fun createPresenter(): DecorationRecordPresenter = DecorationRecordPresenter(this)

    override fun getTitleText(): String = "装修记录"
}
