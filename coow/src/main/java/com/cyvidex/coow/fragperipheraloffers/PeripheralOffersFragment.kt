/*
 * Lists rows in a pull-to-refresh RecyclerView through PeripheralOffersAdapter, with load-more
 * paging turned on in the adapter. initData builds the adapter and wires up the refresh spinner
 * and the list. initView fills the adapter with three empty strings as rows, so it relies on
 * mAdapter already being assigned. onRefresh and onLoadMore have empty bodies, so the pull and
 * load-more callbacks start no loading.
 */
package com.cyvidex.coow.fragperipheraloffers

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.PeripheralOffersAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.layout_custom_list.*

class PeripheralOffersFragment : BaseFragment<PeripheralOffersPresenter>(), PeripheralOffersView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private lateinit var mAdapter: PeripheralOffersAdapter;
    override fun createPresenter(): PeripheralOffersPresenter = PeripheralOffersPresenter(this)

    override fun initView() {
        // Three empty strings give three rows. mAdapter must already have been assigned by
        // initData, or reading the lateinit property throws.
        val datas = ArrayList<String>()
        datas.add("");
        datas.add("");
        datas.add("");
        mAdapter.setList(datas)
    }

    override fun initData(bundle: Bundle?) {
        srl.setColorSchemeColors(ContextCompat.getColor(srl.context, R.color.home_main_green))
        srl.setOnRefreshListener(this)
        mAdapter = PeripheralOffersAdapter().apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@PeripheralOffersFragment)
            loadMoreModule.isAutoLoadMore = true
            // Load-more does not fire while all the rows fit on one screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = mAdapter

    }

    override fun getLayoutId(): Int = R.layout.layout_custom_list

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }
}
