/*
 * Lists items in a vertical RecyclerView through SjxxListAdapter and opens SjxxDetailActivity when
 * any row is tapped.
 */
package com.cyvidex.coow.actsjxxlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvidex.coow.actsjxxdetail.SjxxDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.SjxxListAdapter
import com.cyvidex.mss.R

class SjxxListActivity :  BaseTitleActivity<SjxxListPresenter>(),SjxxListView {
    override fun createPresenter() = SjxxListPresenter(this)

    /**
     * Assigned in initData before setList and the click listener use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sjxxListAdapter: SjxxListAdapter

    override fun getLayoutId(): Int  =R.layout.activity_sjxx_list

    override fun getTitleText(): String = "\u6211\u8981\u67e5\u8be2"

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {


        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager = LinearLayoutManager(this)
        sjxxListAdapter = SjxxListAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).adapter = sjxxListAdapter
        // The adapter gets three empty strings, so exactly three rows are shown; what each row
        // displays depends on how SjxxListAdapter binds a String.
        val mList = mutableListOf<String>()
        mList.add("")
        mList.add("")
        mList.add("")
        sjxxListAdapter.setList(mList)

        sjxxListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }


    /**
     * Every row starts the same detail screen with a bare Intent; neither position nor adapter is
     * put into it.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(SjxxListActivity@this,SjxxDetailActivity::class.java))
    }
}
