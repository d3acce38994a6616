/*
 * Shows the visitor list with pull-to-refresh and paged loading, and routes each row's buttons to
 * booking, editing or star cancellation. Pages requested through presenter.loadVisitStars come
 * back in showVisitStars, where true replaces the list and false appends a page. A refresh runs on
 * every onResume and on each pull, and a further page is requested when the end of the list is
 * reached.
 */
package com.cyvidex.coow.actstarvisitor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actaddguest.AddGuestActivity
import com.cyvidex.coow.actguestappointment.GuestAppointmentActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.StarVisitorAdapter
import com.cyvidex.coow.model.QueryStarVisitorActModel
import com.cyvidex.mss.R

/**
 * 星级访客页面
 */
class StarVisitorActivity : BaseTitleActivity<StarVisitorPresenter>(), StarVisitorView,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in initData; the child-click handler and showVisitStars read it, so they must not
     * run before initData.
     */
    private lateinit var mAdapter: StarVisitorAdapter

    override fun getLayoutId(): Int = R.layout.activity_star_visitor

    override fun getTitleText(): String = "\u661f\u7ea7\u8bbf\u5ba2"

    override fun initView() {}

    override fun showCancelStarLoading() {
        showProgressDialog("\u6b63\u5728\u53d6\u6d88\u661f\u7ea7...", false)

    }

    override fun initData(savedInstanceState: Bundle?) {

        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.filter_text_checked
            )
        )
        //下拉刷新监听
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener(this)

        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        mAdapter = StarVisitorAdapter()
        // Load more fires automatically at the last row, but not while the first page is too short
        // to fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        //设置加载更多监听事件
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Only views whose ids are registered here reach onItemChildClick; a new button in the row
        // layout needs its id added.
        mAdapter.addChildClickViewIds(R.id.tvReverse, R.id.tvCancelStar, R.id.tvEdit)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                when (view.id) {
                    //预约
                    R.id.tvReverse -> {
                        GuestAppointmentActivity.start(
                            activity,
                            mAdapter.getItem(position) as QueryStarVisitorActModel.DataBean.VisitStarsListBean?
                        )
                    }
                    //编辑
                    R.id.tvEdit -> {

                        // The !! throws if the adapter returns null for this position; the bean is
                        // put into the Intent whole, which compiles only because it is
                        // Serializable or Parcelable.
                        val item = mAdapter.getItem(position) as QueryStarVisitorActModel.DataBean.VisitStarsListBean?
                        val intent = Intent(context, AddGuestActivity::class.java)
                        intent.putExtra("icId",item!!.icId)
                        intent.putExtra("bean",item)
                        startActivity(intent)

                    }
                    //取消星级
                    R.id.tvCancelStar -> {
                        presenter.cancelStar(
                            mAdapter.getItem(position) as QueryStarVisitorActModel
                                .DataBean.VisitStarsListBean?
                        )
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        findViewById<Button>(R.id.btnAddStarVisitor).setOnClickListener(this)
    }

    override fun createPresenter() = StarVisitorPresenter(this)

    /**
     * Only closes the progress dialog; the list itself is reloaded through loadVisitStars, not
     * here.
     */
    override fun onRefreshData() {
        dismissProgressDialog()
    }


    override fun showVisitStars(
        refresh: Boolean,
        visitStarsList: List<QueryStarVisitorActModel.DataBean.VisitStarsListBean>
    ) {
        // Stops the pull spinner whichever path asked for the page, and load more is switched back
        // on so paging can continue after a refresh.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (refresh) {
            mAdapter.setList(visitStarsList)
        } else {
            mAdapter.addData(visitStarsList)
        }
        // A page of fewer than 20 items is taken as the last one: 12 items calls loadMoreEnd and
        // stops paging, while exactly 20 calls loadMoreComplete and allows one more request, which
        // ends paging if it returns fewer.
        if (visitStarsList.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onRetry() {
        dismissProgressDialog()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btnAddStarVisitor) {
            startActivity(Intent(context, AddGuestActivity::class.java))
        }
    }

    /**
     * Passes false so showVisitStars appends the result instead of replacing the list.
     */
    override fun onLoadMore() {
        presenter.loadVisitStars(false)
    }

    override fun onRefresh() {
        presenter.loadVisitStars(true)
    }

    /**
     * The first page is requested here, not in initData, so it loads on first display and again
     * after returning from the add, edit or appointment screens.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadVisitStars(true)
    }
}
