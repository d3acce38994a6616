/*
 * Shows a paged list of resident applications loaded through RerentPresenter. The launching
 * intent's "type" extra chooses between an id-based query and an icId-based query. Pull-to-refresh
 * and load-more callbacks ask the presenter for pages, and the presenter answers through showList
 * or onLoadError. onResume calls autoRefresh, so the list reloads each time the screen comes back
 * to the foreground, for example after AddNewRerentActivity closes.
 */
package com.cyvidex.coow.actrerent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.actaddnewrerent.AddNewRerentActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.RerentListAdapter
import com.cyvidex.coow.model.RerentModel
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_rerent.*

class RerentActivity : BaseTitleActivity<RerentPresenter>(), RerentView,
        OnRefreshListener, OnLoadMoreListener {
    private lateinit var rerentListAdapter: RerentListAdapter
    // "1" selects lookup by id, and any other value selects lookup by icId.
    private var type: String = ""
    // Filled only when type is "1"; otherwise it stays empty and is forwarded empty to
    // AddNewRerentActivity.
    private var name: String = ""
    private var emptyView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_rerent
    }

    override fun getTitleText(): String {
        return "住户申请"
    }

    override fun initView() {
        // The !! calls throw if extras are missing, so callers must pass "type" plus either "name"
        // and "id" or "icId".
        type = intent?.getStringExtra("type")!!
        if (type == "1") {
            name = intent?.getStringExtra("name")!!
            var id = intent?.getStringExtra("id")
            presenter.setId(id!!)
        } else {
            var icId = intent?.getStringExtra("icId")
            presenter.setIcId(icId!!)
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        srl.setOnRefreshListener(this)
        srl.setOnLoadMoreListener(this)
        srl.setEnableAutoLoadMore(true)
        // With this off, a short first page that does not fill the screen does not immediately
        // trigger a second page request.
        srl.setEnableLoadMoreWhenContentNotFull(false)

        recycle_list.layoutManager = LinearLayoutManager(this)
        rerentListAdapter = RerentListAdapter()
        recycle_list.adapter = rerentListAdapter
        // 添加空内容
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        val emptyText = emptyView!!.findViewById<TextView>(R.id.tv_empty_info)
        emptyText.text = "暂无申请记录"
        emptyView!!.visibility = View.GONE
        rerentListAdapter.setEmptyView(emptyView!!)
        btnConfirm.setOnClickListener {
            openAddNewRerent()
        }
    }

    private fun openAddNewRerent() {
        var intent = Intent()
        intent.setClass(this, AddNewRerentActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("id", presenter.getId())
        startActivity(intent)
    }

    // Passes true to request a fresh first page, then re-enables load-more, which showList may
    // have switched off after an earlier short page.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type == "1") {
            presenter.loadListById(true)
        } else {
            presenter.loadListByIcId(true)
        }
        srl.setEnableLoadMore(true)
    }

    // Passes false so the presenter fetches the next page rather than reloading from the start.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type == "1") {
            presenter.loadListById(false)
        } else {
            presenter.loadListByIcId(false)
        }
    }

    override fun onLoadError() {
        emptyView!!.visibility = View.VISIBLE
        // Both finish calls run because the failure may come from either a refresh or a load-more.
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    override fun createPresenter(): RerentPresenter {
        return RerentPresenter(this)
    }

    override fun showList(list: List<RerentModel.DataBean.ListBean>, isRefresh: Boolean) {
        emptyView!!.visibility = View.VISIBLE
        srl.finishRefresh()
        srl.finishLoadMore()
        // A refresh replaces the adapter contents, while load-more appends the new page after the
        // existing rows.
        if (isRefresh) {
            rerentListAdapter.setList(list)
        } else {
            rerentListAdapter.addData(list)
        }
        // A page with fewer than 20 items is treated as the last one. For example, 13 items
        // disables load-more until the next refresh.
        if (list.size < 20) {
            srl.setEnableLoadMore(false)
        }
    }

    override fun onResume() {
        super.onResume()
        srl.autoRefresh()
    }
}
