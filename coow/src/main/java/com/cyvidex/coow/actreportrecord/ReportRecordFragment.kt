/*
 * Shows a paged, pull-to-refresh list of records for one state and opens a record's detail screen
 * when it is tapped. Refresh sets page to 1 and load-more increases it. Each calls
 * presenter.loadData, whose result comes back through showRecords, where page decides whether the
 * list is replaced or appended to. A page shorter than 20 items ends load-more until the next
 * refresh turns it back on.
 */
package com.cyvidex.coow.actreportrecord

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actreportdetail.ReportDetailActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.ReportRecordAdapter
import com.cyvidex.coow.model.ReportRecordModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.layout_custom_list.*

class ReportRecordFragment : BaseFragment<ReportRecordFragmentPresenter>(), ReportRecordFragmentView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    // Starts at 1, and initData replaces it with the "state" argument when one is present. The
    // presenter, the adapter and the detail screen all receive this value.
    var state: Int = 1
        private set
    private var page: Int = 1
    private lateinit var mReportRecordAdapter: ReportRecordAdapter

    override fun initView() {
        srl.isRefreshing = true
        presenter.loadData(page)
    }

    override fun createPresenter(): ReportRecordFragmentPresenter {
        return ReportRecordFragmentPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_custom_list
    }

    // Creates a separate fragment rather than setting up this one. The state is stored under the
    // "state" key, which initData reads back.
    fun newInstance(state: Int): ReportRecordFragment {
        val fragment = ReportRecordFragment()
        val bundle = Bundle()
        bundle.putInt("state", state)
        fragment.arguments = bundle
        return fragment
    }

    override fun initData(data: Bundle?) {
        val args = arguments
        if (args != null && args.containsKey("state")) {
            state = args.getInt("state", 1)
            presenter.setState(state)

        }
        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.two6d6bb))
        srl.setOnRefreshListener(this)
        rv.layoutManager = LinearLayoutManager(mContext)
        mReportRecordAdapter = ReportRecordAdapter(state)
        mReportRecordAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more fires on its own when the list end is reached, but not while the items do not
        // fill the screen.
        mReportRecordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mReportRecordAdapter.loadMoreModule.isEnableLoadMore = true
        mReportRecordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        rv.adapter = mReportRecordAdapter
        mReportRecordAdapter.setOnItemClickListener { _, view, position ->
            activity?.let {
                // The cast expects every adapter item to be a RepairListBean. Its icId and this
                // page's state choose what the detail screen shows.
                val bean = mReportRecordAdapter.getItem(position) as ReportRecordModel.DataBean.RepairListBean
                ReportDetailActivity.start(it, bean.icId, state)
            }

        }
    }


    override fun onLoadMore() {
        // Increasing page first means showRecords sees a page other than 1 and appends. For
        // example, page 2 appends to the items of page 1.
        ++page
        presenter.loadData(page)
    }

    override fun onRefresh() {
        page = 1
        // Load-more is turned back on because an earlier short page may have ended it with
        // loadMoreEnd.
        mReportRecordAdapter.loadMoreModule.isEnableLoadMore = true
        presenter.loadData(page)
    }

    override fun showRecords(list: List<ReportRecordModel.DataBean.RepairListBean>) {
        srl.isRefreshing = false
        mReportRecordAdapter.loadMoreModule.isEnableLoadMore = true
        // The empty view is inflated only once, and the adapter shows it when the list has no
        // items.
        if (!mReportRecordAdapter.hasEmptyView()) {
            val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_msg, null)
            mReportRecordAdapter.setEmptyView(emptyView)
        }
        if (page == 1)
            mReportRecordAdapter.setList(list)
        else
            mReportRecordAdapter.addData(list)
        // Fewer than a full page of 20 means there is nothing more to load
        if (list.size < 20)
            // For example, 7 items shows the end state. Exactly 20 keeps load-more open, so a
            // following empty page ends it.
            mReportRecordAdapter.loadMoreModule.loadMoreEnd()
        else mReportRecordAdapter.loadMoreModule.loadMoreComplete()
    }
}
