/*
 * Lists whitelist application records in pages, with pull-to-refresh and automatic load-more.
 * initView starts a first-page load, onRefresh reloads the first page, and onLoadMore asks the
 * presenter for the next page. The presenter answers with showList or showLoadFailed, which stop
 * the spinner and update the adapter. Tapping a row opens ApplyDetailActivity with that record's
 * icId.
 */
package com.cyvidex.coow.actapplyrecord

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actapplydetail.ApplyDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ApplyRecordAdapter
import com.cyvidex.coow.model.CarRecordModel
import com.cyvidex.mss.R

class ApplyRecordActivity : BaseTitleActivity<ApplyRecordPresenter>(), ApplyRecordView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in initData. showList, showLoadFailed and onRefresh all use it, so initData must
     * have run before any presenter callback arrives.
     */
    private lateinit var mAdapter: ApplyRecordAdapter
    /**
     * Starts hidden and is made visible only once a result or failure comes back, so the "no
     * records" text does not show during the first load.
     */
    private var emptyView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_record
    }

    override fun initView() {
        // The spinner is turned on by hand because setRefreshing does not call onRefresh; passing
        // true requests the first page.
        findViewById<SwipeRefreshLayout>(R.id.srl).setRefreshing(true)
        presenter.loadRecords(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(ContextCompat.getColor(context, R.color.home_main_green))
        findViewById<RecyclerView>(R.id.rv).setLayoutManager(LinearLayoutManager(context))
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        mAdapter = ApplyRecordAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more is not triggered while the list is too short to fill the screen, and otherwise
        // runs automatically when the end is reached.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.isEnableLoadMore = true
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        (emptyView!!.findViewById<View?>(R.id.tv_empty_info) as TextView).setText("暂无白名单申请记录")
        emptyView!!.setVisibility(View.GONE)
        mAdapter.setEmptyView(emptyView!!)
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(context, ApplyDetailActivity::class.java)
                // Passes the tapped record's icId, which ApplyDetailActivity reads to load that
                // record's details.
                intent.putExtra("icId", (mAdapter.getItem(position) as CarRecordModel.DataBean.InfoListBean).icId)
                startActivity(intent)
            }
        })
        findViewById<RecyclerView>(R.id.rv).setAdapter(mAdapter)
    }

    override fun getTitleText(): String {
        return "申请记录"
    }

    override fun showList(list: List<CarRecordModel.DataBean.InfoListBean>, isRefresh: Boolean) {
        emptyView!!.setVisibility(View.VISIBLE)
        findViewById<SwipeRefreshLayout>(R.id.srl).setRefreshing(false)
        // A refresh replaces the whole list, while a load-more page is appended to it.
        if (isRefresh) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        // a page shorter than 20 items means there is nothing more to load
        if (list.size < 20) {
            // Paging is switched off entirely here; for example, a page of 7 items ends it.
            // onRefresh turns paging back on.
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showLoadFailed() {
        emptyView!!.setVisibility(View.VISIBLE)
        findViewById<SwipeRefreshLayout>(R.id.srl).setRefreshing(false)
        // Completing instead of ending load-more keeps paging enabled, so scrolling to the end
        // again retries the request.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun createPresenter(): ApplyRecordPresenter {
        return ApplyRecordPresenter(this)
    }

    override fun onLoadMore() {
        presenter.loadRecords(false)
    }

    override fun onRefresh() {
        // Re-enables load-more that an earlier short page may have switched off, before reloading
        // the first page.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        presenter.loadRecords(true)
    }
}
