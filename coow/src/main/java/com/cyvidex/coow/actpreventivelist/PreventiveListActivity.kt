/*
 * Lists prevention-publicity items in a SmartRefreshLayout (srl). Refresh and load-more both send
 * the current tv_selectType text to presenter.loadList as the type filter. The presenter answers
 * through showList, showEmpty, showCount and setTypeList. A PopupClassUtil holds the type list,
 * and picking a type updates the label and triggers a refresh. Tapping a row opens
 * PreventiveDetailActivity with that item's icId and actualRead. The popup is created lazily by
 * whichever of initData, setTypeList or showPopup runs first, and later calls reuse it.
 */
package com.cyvidex.coow.actpreventivelist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.actpreventivedetail.PreventiveDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.PreventionModel
import com.cyvidex.coow.utils.PopupClassUtil
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_preventive_layout.*

/**
 * 防范宣传
 */
class PreventiveListActivity : BaseTitleActivity<PreventiveListPresenter>(), PreventiveListView, View.OnClickListener,
        OnRefreshListener,
        OnLoadMoreListener {
    // Created in initData; showList or showEmpty arriving before that would throw.
    private lateinit var preventiveAdapter: PreventiveAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_preventive_layout
    }

    override fun getTitleText(): String {
        return "防范宣传"
    }

    override fun initView() {
        presenter.loadInitialData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (popupUtil == null) {
            // Reuses a popup that setTypeList may already have created, so its type list is kept.
            popupUtil = PopupClassUtil(this, itemClickListener)
        }
        // Inflated without a parent and hidden; showList and showEmpty make it visible, and the
        // adapter shows it only when it has no items.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        emptyView!!.findViewById<TextView>(R.id.tv_empty_info).text = "暂无对应防范宣传内容"
        emptyView!!.visibility = View.GONE
        recycle_notice_list.layoutManager = LinearLayoutManager(this)
        preventiveAdapter = PreventiveAdapter()
        preventiveAdapter.setEmptyView(emptyView!!)
        recycle_notice_list.adapter = preventiveAdapter
        srl.setOnRefreshListener(this)
        srl.setOnLoadMoreListener(this)
        // Load-more does not fire when the items do not fill the screen, and fires automatically
        // when scrolling reaches the bottom.
        srl.setEnableLoadMoreWhenContentNotFull(false)
        srl.setEnableAutoLoadMore(true)
        tv_selectType.setOnClickListener(this)
        layout_clear.setOnClickListener(this)
        preventiveAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View,
                    position: Int
            ) {
                val intent = Intent(this@PreventiveListActivity.context, PreventiveDetailActivity::class.java)
                // PreventiveDetailActivity reads both extras with !!, so neither may be null; an
                // actualRead of "0" starts its read countdown.
                intent.putExtra("icId", preventiveAdapter.getItem(position).icId)
                intent.putExtra("actualRead", preventiveAdapter.getItem(position).actualRead)
                this@PreventiveListActivity.startActivity(intent)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true marks a fresh load; load-more below passes false with the same label-based filter.
        presenter.loadList(true, tv_selectType!!.text.toString())
    }

    override fun finishRefreshing() {
        srl!!.autoRefresh()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadList(false, tv_selectType!!.text.toString())
    }

    private var emptyView: View? = null

    /*
     * 展示信息
     */
    override fun showList(
            infoList: List<PreventionModel.DataBean.PreventionPublicityDtosBean>, first: Boolean
    ) {
        // Fewer than 20 items ends paging. For example, 7 items show "no more data", while exactly
        // 20 leave load-more enabled.
        emptyView!!.visibility = View.VISIBLE
        srl!!.finishRefresh()
        if (infoList.size < 20) {
            srl!!.finishLoadMoreWithNoMoreData()
        } else {
            srl!!.finishLoadMore()
        }
        // A first page replaces the adapter's items; later pages are appended.
        if (first) {
            preventiveAdapter.setList(infoList)
        } else {
            preventiveAdapter.addData(infoList)
        }
    }

    /*
     * 初始化presenter
     */
    override fun createPresenter(): PreventiveListPresenter {
        return PreventiveListPresenter(this)
    }

    // The label is set before srl.autoRefresh(), so a later loadList reads the newly chosen type from
    // tv_selectType.
    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        popupUtil!!.changeView(position)
        tv_selectType.text = popupUtil!!.name
        srl!!.autoRefresh()
        popupUtil!!.dismiss()
    }

    /*
    * 显示类型选择popup
    * */
    private var popupUtil: PopupClassUtil? = null
    // Both display calls run on every invocation, whether the popup is new or reused.
    fun showPopup() {
        if (popupUtil == null) {
            popupUtil = PopupClassUtil(this, itemClickListener)
            popupUtil!!.showAsDropDown(layout_top)
            popupUtil!!.showAtLocation(this@PreventiveListActivity.findViewById<View>(R.id.layout_top), Gravity.TOP, 200, 0)
        } else {
            popupUtil!!.showAsDropDown(layout_top)
            popupUtil!!.showAtLocation(this@PreventiveListActivity.findViewById<View>(R.id.layout_top), Gravity.TOP, 200, 0)
        }

        // Set on every call, replacing the previous listener; it undoes the arrow rotation and
        // cover that onClick applied.
        popupUtil!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                iv_icon.rotation = 0F
                view_cover.visibility = View.GONE
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_selectType -> {
                view_cover.visibility = View.VISIBLE
                iv_icon.rotation = 180F
                showPopup()
            }
            // The result comes back through the presenter's view callbacks.
            R.id.layout_clear -> presenter.clearAll()
        }
    }


    override fun onResume() {
        // Runs on every resume, including the return from the detail screen.
        srl!!.autoRefresh()
        super.onResume()
    }

    override fun showCount(number: String) {
        tv_number.text = number
        // "0" uses INVISIBLE, so the badge keeps its layout space while hidden.
        if (number == "0") {
            tv_number.visibility = View.INVISIBLE
        } else {
            tv_number.visibility = View.VISIBLE
        }
    }

    // clear true empties the list; false keeps the current items and only stops the refresh and
    // load-more indicators.
    override fun showEmpty(clear: Boolean) {
        emptyView!!.visibility = View.VISIBLE
        srl!!.finishLoadMore()
        srl!!.finishRefresh()
        if (clear) {
            preventiveAdapter.setList(ArrayList())
        }
    }

    // Creates the popup if needed so the type list is stored before the user first opens it.
    override fun setTypeList(list: List<BaseTypeModel.DataBean.ResBean>) {
        if (popupUtil == null) {
            popupUtil = PopupClassUtil(this, itemClickListener)
            popupUtil!!.setList(list)
        } else {
            popupUtil!!.setList(list)
        }
    }
}
