/*
 * A paged list with pull-to-refresh and load-more. The first load and a swipe-down ask the
 * presenter for data with refresh=true, and reaching the end of the list asks with false. The
 * presenter answers through showVillageList or showLoadFailed. A true answer replaces the
 * adapter's rows and a false one appends to them. A page of fewer than 20 rows ends paging. Both
 * answers stop the swipe spinner. Tapping a row opens ZzdtDetailActivity with that row's icId.
 */
package com.cyvidex.coow.actzzdt

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actzzdtdetail.ZzdtDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ZzdtAdapter
import com.cyvidex.coow.model.ZzSwListActModel
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_notice_list.*

class ZzdtActivity : BaseTitleActivity<ZzdtPresenter>(), ZzdtView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private lateinit var mAdapter: ZzdtAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_list
    }

    override fun initView() {
        // The first load uses refresh=true, so its result replaces whatever the adapter holds.
        presenter.loadData(true)
    }

    override fun getTitleText() = "综治动态"

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        //下拉刷新
        srl.setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        srl.setOnRefreshListener(this)
        rv.layoutManager = LinearLayoutManager(context)
        //加载更多相关
        mAdapter = ZzdtAdapter()
        //启动加载
        mAdapter.loadMoreModule.isEnableLoadMore = true
        //加载执行的Listener回调
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        //是否一进来启动自动加载回调
        mAdapter.loadMoreModule.isAutoLoadMore = true
        //当不满一页时，是否开启自动加载
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // The item is looked up by position and cast as nullable; a null item opens nothing.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item: ZzSwListActModel.DataBean.VillageDynamicListBean? =
                mAdapter.getItem(position) as ZzSwListActModel.DataBean.VillageDynamicListBean?
            if (item != null) {
                ZzdtDetailActivity.Launcher.start(activity, item.icId)
            }
        }
        rv.adapter = mAdapter
    }

    override fun createPresenter(): ZzdtPresenter {
        return ZzdtPresenter(this)
    }

    override fun onLoadMore() {
        presenter.loadData(false)
    }

    override fun showVillageList(
        villageDynamicList: List<ZzSwListActModel.DataBean.VillageDynamicListBean>,
        refresh: Boolean
    ) {
        // Every answer ends a pull-to-refresh, whether it was started by a swipe or by load-more.
        srl.isRefreshing = false
        //关闭加载
        mAdapter.loadMoreModule.isEnableLoadMore = false
        //因为是刷新，所以重新设置数据
        if (refresh) {
            mAdapter.setList(villageDynamicList as List<ZzSwListActModel.DataBean.VillageDynamicListBean>?)
        } else {
            mAdapter.addData(villageDynamicList as List<ZzSwListActModel.DataBean.VillageDynamicListBean>)
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Fewer than 20 rows is treated as the last page. For example, 12 rows calls loadMoreEnd
        // and no further loads are requested. 20 rows calls loadMoreComplete and lets the next
        // scroll load again. This check also runs after a refresh.
        if (villageDynamicList.size < 20) {
            //不够一页
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            //够一页
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        // A failed refresh only stops the spinner; the load-more state is left as it was.
        if (!refresh) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    // A swipe reloads with refresh=true, so a successful answer replaces the list and re-arms
    // load-more.
    override fun onRefresh() {
        presenter.loadData(true)
    }

}
