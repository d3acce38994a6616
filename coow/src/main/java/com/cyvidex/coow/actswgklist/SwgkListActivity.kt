/*
 * Shows a paged, swipe-refreshable list for one type code and opens the detail screen for a tapped
 * row. initData stores the type in SwgkListPresenter, sets the title and wires SwipeRefreshLayout
 * and the adapter's load-more module, and initView asks for the first page. Pull-to-refresh calls
 * loadList(true) and reaching the end calls loadList(false). The presenter answers with showList
 * or showLoadFailed and passes back the refresh flag, which decides between replacing and
 * appending.
 */
package com.cyvidex.coow.actswgklist

import android.content.Intent
import android.os.Bundle
import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actswgkdetail.SwgkDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.SwgkAdapter
import com.cyvidex.coow.model.ZzSwListActModel
import com.cyvidex.mss.R

class SwgkListActivity : BaseTitleActivity<SwgkListPresenter>(),SwgkListView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    companion object{
        fun launch(oldActivity: Activity,type:String?){
            val intent = Intent(oldActivity,SwgkListActivity::class.java)
            intent.putExtra("type",type)
            oldActivity.startActivity(intent)
        }
    }
    override fun getTitleText(): String {
        return "党务公开"
    }

    override fun getLayoutId(): Int = R.layout.activity_notice_list

    /**
     * Assigned in initData. A presenter callback that arrives before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SwgkAdapter

    override fun initView() {
        presenter.loadList(true)
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        if (intent.hasExtra("type")){
            // A null extra becomes an empty type. It matches no title case and is passed unchanged
            // to the detail screen.
            presenter.setType(intent.getStringExtra("type")?:"")
            when(presenter.getType()){
                "2" -> setTitle2("党务公开")
                "3" -> setTitle2("村务公开")
                "4" -> setTitle2("财务公开")
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        mAdapter = SwgkAdapter()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more stays off while the loaded rows do not fill the screen, so a short first page
        // never triggers a second request by itself.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.apply {
                // The row inherits the list's type, so the detail screen shows the same section
                // title.
                SwgkDetailActivity.launch(activity,icId,presenter.getType())
            }
        }
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    override fun createPresenter(): SwgkListPresenter {
        return SwgkListPresenter(this)
    }

    override fun showList(
        villageDynamicList: List<ZzSwListActModel.DataBean.VillageDynamicListBean>,
        refresh: Boolean
    ) {
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (refresh){
            // A refresh replaces every row, and a later page is appended after the rows already
            // shown.
            mAdapter.setList(villageDynamicList)
        }else{
            mAdapter.addData(villageDynamicList)
        }
        // 20 is treated as the page size. A page of 19 rows or fewer, including an empty one, ends
        // load-more. A page of exactly 20 leaves it open, so a final page of exactly 20 costs one
        // more request that comes back empty.
        if (villageDynamicList.size < 20){
            mAdapter.loadMoreModule.loadMoreEnd()
        }else{
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        if (!refresh) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onRefresh() {
        presenter.loadList(true)
    }

    override fun onLoadMore() {
        presenter.loadList(false)
    }
}
