/*
 * Shows a pull-to-refresh list of renewal details, loaded through AgreementDetailPresenter.
 * initView hands the launch extras to the presenter and starts a refresh, and onRefresh picks the
 * address-scoped or icId-only load using the same type value. The presenter answers through
 * showDetailList or showEmptyState; each ends the refresh and reveals the empty view. Both
 * callbacks use emptyView and the adapter created in initData.
 */
package com.cyvidex.coow.actagreementdetail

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
import com.cyvidex.coow.madapters.AgreementDetailAdapter
import com.cyvidex.coow.model.AgreementDetailModel
import com.cyvidex.mss.R

class AgreementDetailActivity : BaseTitleActivity<AgreementDetailPresenter>(),
    AgreementDetailView, OnRefreshListener {
    private lateinit var agreementDetailAdapter: AgreementDetailAdapter
    /**
     * Stays "" when the extra is missing, so onRefresh then takes the icId-only branch.
     */
    private var type: String = ""
    private var emptyView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement_detail
    }

    override fun initView() {
        type = intent.getStringExtra("type") ?: ""
        // "1" scopes the query by address with three ids; any other type uses only icId. Z0
        // branches on the same value, so the two checks must stay in step.
        if (type == "1") {
            presenter.setAddressId(intent.getStringExtra("addressId"))
            presenter.setIcId(intent.getStringExtra("icId"))
            presenter.setResidentId(intent.getStringExtra("residentId"))
        } else {
            presenter.setIcId(intent.getStringExtra("icId"))
        }
        // autoRefresh makes the refresh layout call onRefresh, which issues the load, so no load
        // call is made here directly.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        // Load-more is off; each refresh replaces the whole list through setList in
        // showDetailList.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)

        findViewById<RecyclerView>(R.id.recycle_list).layoutManager = LinearLayoutManager(this)
        // Inflated without a parent because the adapter takes ownership of it.
        emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_custom_empty_view, null)
        emptyView!!.findViewById<TextView>(R.id.tv_empty_info).text = "暂无续租明细"
        // Hidden until the first load finishes, so "暂无续租明细" does not show while data is still
        // loading.
        emptyView!!.visibility = View.GONE
        agreementDetailAdapter = AgreementDetailAdapter()
        agreementDetailAdapter.setEmptyView(emptyView!!)
        findViewById<RecyclerView>(R.id.recycle_list).adapter = agreementDetailAdapter

    }

    override fun createPresenter(): AgreementDetailPresenter {
        return AgreementDetailPresenter(this)
    }

    override fun getTitleText(): String
        = "续租明细"

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type == "1") {
            presenter.loadAddressDetails()
        } else {
            presenter.loadIcDetails()
        }
    }

    override fun showDetailList(list: List<AgreementDetailModel.DataBean.ListBean>) {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        // Made visible on every result, so an empty list shows 暂无续租明细 once the first load has
        // finished.
        emptyView!!.visibility = View.VISIBLE
        agreementDetailAdapter.setList(list)
    }

    /**
     * The adapter's previous list is left as it was; only the refresh ends and the empty view is
     * revealed.
     */
    override fun showEmptyState() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        emptyView!!.visibility = View.VISIBLE
    }
}
