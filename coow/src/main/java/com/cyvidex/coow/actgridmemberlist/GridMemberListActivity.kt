/*
 * Shows the grid entries from GridMemberModel in a pull-to-refresh list. A refresh gesture, or the
 * autoRefresh started in initView, calls presenter.loadGridMembers. The presenter answers through
 * showMembers with the data or through showEmptyState, and both stop the refresh animation. The
 * empty view is built hidden in initData and only made visible once a response arrives.
 */
package com.cyvidex.coow.actgridmemberlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.GridMemberModel
import com.cyvidex.mss.R

class GridMemberListActivity : BaseTitleActivity<GridMemberListPresenter>(), GridMemberListView, OnRefreshListener {

    private lateinit var gridMemberAdapter: GridMemberAdapter
    /**
     * Nullable but set in initData; the !! reads in showMembers and showEmptyState throw if a
     * response comes back before initData has run.
     */
    private var emptyView: View? = null

    override fun createPresenter(): GridMemberListPresenter {
        return GridMemberListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grid_member_list
    }

    override fun getTitleText(): String {
        return "网格工作站"
    }

    override fun initView() {
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        // Load-more is off, so each load replaces the whole list through setList instead of adding
        // pages.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        gridMemberAdapter = GridMemberAdapter()
        findViewById<RecyclerView>(R.id.recycle_member).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_member).adapter = gridMemberAdapter
        // Inflated with a null parent and handed to the adapter, which holds it as its empty view;
        // its text is set here once and not changed later.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        emptyView!!.findViewById<TextView>(R.id.tv_empty_info).text = "暂无网格工作站"
        emptyView!!.visibility = View.GONE
        gridMemberAdapter.setEmptyView(emptyView!!)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadGridMembers()
    }

    override fun showMembers(list: List<GridMemberModel.DataBean.GridListBean>) {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        emptyView!!.visibility = View.VISIBLE
        var showData = mutableListOf<GridMemberModel.DataBean.GridListBean>()
        // Each item is changed in place so that isShowPerson equals isMyGrid; when
        // GridMemberAdapter binds the list, only the user's own grid carries isShowPerson = true.
        list.forEach {
            if (it.isMyGrid) {
                it.isShowPerson = true
            } else {
                it.isShowPerson = false
            }
        }

        gridMemberAdapter.setList(list)
    }

    override fun showEmptyState() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        emptyView!!.visibility = View.VISIBLE
    }


}
