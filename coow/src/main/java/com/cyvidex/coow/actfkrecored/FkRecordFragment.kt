/*
 * One page of a paged record list. The state argument picks the adapter, the row type and the
 * extras sent to FkCodeActivity on a tap. presenter.loadRecords(pageIndex) is called from
 * initView, onResume and pull-to-refresh with page 1, and from load-more with the next page.
 * Results return through showScRecords or showIcRecords, which replace the list for page 1 and
 * append otherwise, and a result with fewer than 20 rows ends load-more. Each show method uses a
 * lateinit adapter that is only created for its own state, so it must only be called when the
 * state matches.
 */
package com.cyvidex.coow.actfkrecored

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actfkcode.FkCodeActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.FkRecordAdapter
import com.cyvidex.coow.madapters.ScFkRecordAdapter
import com.cyvidex.coow.model.FkRecordBean
import com.cyvidex.coow.model.FkSqRecordBean
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.fragment_fkrecord.*

class FkRecordFragment : BaseFragment<FkRecordFragmentPresenter>() ,FkRecordFragmentView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    // This stays 0 when no "state" argument is present, so such a fragment builds the
    // ScFkRecordAdapter list.
    private var state = 0

    private lateinit var fkScRecordAdapter: ScFkRecordAdapter
    private lateinit var fkRecordAdapter: FkRecordAdapter

    // Pages count from 1. The show methods read this value to choose between replacing and
    // appending, so it must still hold the requested page when the result arrives.
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_fkrecord
    }

    override fun initView() {
        // 默认自动执行一次刷新
        srl.isRefreshing = true
        presenter.loadRecords(pageIndex)
    }


    override fun createPresenter() = FkRecordFragmentPresenter(this)

    // This uses nothing from the receiving instance. It stores state2 under "state", which
    // initData reads back.
    fun newInstance(state2: Int): FkRecordFragment {
        val fragment = FkRecordFragment()
        val bundle = Bundle()
        bundle.putInt("state", state2)
        fragment.arguments = bundle
        return fragment
    }

    override fun initData(bundle: Bundle?) {
        srl.setOnRefreshListener(this)
        rv.layoutManager = LinearLayoutManager(mContext)

        val args = arguments
        // If the arguments or the key are missing, state keeps its default of 0.
        if (args != null && args.containsKey("state")) {
            state = args.getInt("state", 0)
            presenter.setState(state)
        }

        if(state == 0){
            fkScRecordAdapter = ScFkRecordAdapter()
            // With auto load-more on, reaching the end of the list calls onLoadMore without an
            // extra pull.
            fkScRecordAdapter.loadMoreModule.isAutoLoadMore = true
            //当前未满一页时，是否触发上拉加载
            fkScRecordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //是否开启上拉加载功能（非必须）
            fkScRecordAdapter.loadMoreModule.isEnableLoadMore = true
            fkScRecordAdapter.loadMoreModule.setOnLoadMoreListener(this)
            rv.adapter = fkScRecordAdapter


            fkScRecordAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(activity, FkCodeActivity::class.java)
                // Both branches send the id under the same "cid" key. The "state" extra ("sc"
                // here, "ic" below) tells FkCodeActivity which kind of id it is.
                intent.putExtra("cid", fkScRecordAdapter.getItem(position).cid)
                intent.putExtra("state","sc")
                startActivity(intent)
            }
        }else{
            fkRecordAdapter = FkRecordAdapter()
            fkRecordAdapter.loadMoreModule.isAutoLoadMore = true
            //当前未满一页时，是否触发上拉加载
            fkRecordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //是否开启上拉加载功能（非必须）
            fkRecordAdapter.loadMoreModule.isEnableLoadMore = true
            fkRecordAdapter.loadMoreModule.setOnLoadMoreListener(this)

            rv.adapter = fkRecordAdapter

            fkRecordAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(activity, FkCodeActivity::class.java)
                intent.putExtra("cid", fkRecordAdapter.getItem(position).icId)
                intent.putExtra("state","ic")
                startActivity(intent)
            }
        }
    }

    override fun onLoadMore() {
        // The page is advanced before the request, so the result handler sees a value above 1 and
        // appends.
        pageIndex += 1
        presenter.loadRecords(pageIndex)
    }


    override fun onRefresh() {
        pageIndex = 1
        presenter.loadRecords(pageIndex)
    }

    // Each time the page resumes it reloads from page 1, so the result replaces the list.
    override fun onResume() {
        super.onResume()
        // 默认自动执行一次刷新
        srl.isRefreshing = true
        pageIndex = 1
        presenter.loadRecords(pageIndex)
    }

    override fun showScRecords(mList: List<FkRecordBean.DataBean.VisitorAppointmentsBean>) {
        srl.isRefreshing = false
        // Load-more is turned back on for each result, including after a refresh.
        fkScRecordAdapter.loadMoreModule.isEnableLoadMore = true

        // The empty view is inflated only once and reused by later results.
        if(!fkScRecordAdapter.hasEmptyView()){
            val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_msg, null)
            emptyView.findViewById<TextView>(R.id.tvNoComment).text = "暂无任何记录~"
            fkScRecordAdapter.setEmptyView(emptyView)
        }

        if (pageIndex == 1) {
            fkScRecordAdapter.setList(mList)
        } else {
            fkScRecordAdapter.addData(mList)
        }

        // For example, 20 rows call loadMoreComplete and reaching the bottom then loads page 2,
        // while 7 rows call loadMoreEnd(false), which stops further loads and keeps the end view
        // shown.
        if (mList.size < 20) {
            fkScRecordAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            fkScRecordAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // This mirrors showScRecords but works on the state 1 adapter and the VisitBookingsBean rows.
    override fun showIcRecords(mList: List<FkSqRecordBean.DataBean.VisitBookingsBean>) {
        srl.isRefreshing = false
        fkRecordAdapter.loadMoreModule.isEnableLoadMore = true

        if(!fkRecordAdapter.hasEmptyView()){
            val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_msg, null)
            emptyView.findViewById<TextView>(R.id.tvNoComment).text = "暂无任何记录~"
            fkRecordAdapter.setEmptyView(emptyView)
        }

        if (pageIndex == 1) {
            fkRecordAdapter.setList(mList)
        } else {
            fkRecordAdapter.addData(mList)
        }

        if (mList.size < 20) {
            fkRecordAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            fkRecordAdapter.loadMoreModule.loadMoreComplete()
        }

    }


}
