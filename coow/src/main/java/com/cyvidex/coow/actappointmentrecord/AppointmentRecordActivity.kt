/*
 * Lists appointment records page by page and lets the user switch the visiting address. initView
 * asks the presenter for the current house and the first page, and the presenter answers through
 * showHouseName, showRecords or finishRefresh. Pull-to-refresh and scroll-to-end paging both go
 * back to getRecordList, with true for a fresh first page and false for the next one. Picking an
 * address in the bottom picker updates the presenter's address id and yfzgz before reloading from
 * page one, and tapping a row opens AppointmentDetailActivity with that row's icId.
 */
package com.cyvidex.coow.actappointmentrecord

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actappointmentdetail.AppointmentDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.madapters.AppointmentRecordAdapter
import com.cyvidex.coow.model.AppointmentRecordModel
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * 预约记录
 */
class AppointmentRecordActivity :
    BaseTitleActivity<AppointmentRecordPresenter>(),
    AppointmentRecordView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private lateinit var adapter: AppointmentRecordAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_record
    }

    override fun initView() {
        presenter.getCurrentHouse()
        presenter.getRecordList(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(
            ContextCompat.getColor(
                context, R.color.filter_text_checked
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)

        adapter = AppointmentRecordAdapter()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.setEmptyView(emptyView)
        // Load more is not triggered when the first page does not fill the screen; with auto load
        // more on, scrolling to the end calls onLoadMore.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, AppointmentDetailActivity::class.java)
            // The lambda's own adapter parameter shadows the field, so this.adapter is used; the
            // id goes out under the key icId, which AppointmentDetailActivity reads.
            intent.putExtra("icId", this.adapter.getItem(position).icId)
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

        findViewById<TextView>(R.id.tvHouseName).setOnClickListener(this)

    }

    override fun getTitleText(): String {
        return "预约记录"
    }

    override fun showHouseName(address: String) {
        findViewById<TextView>(R.id.tvHouseName).text = address
    }

    override fun onRefresh() {
        // A short page earlier may have turned load more off, so a refresh turns it back on before
        // reloading page one.
        adapter.loadMoreModule.isEnableLoadMore = true
        presenter.getRecordList(true)
    }

    override fun finishRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        // Clears both the pull spinner and any pending load-more footer, so neither is left
        // showing.
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun showRecords(list: List<AppointmentRecordModel.DataBean.VisitBookingListBean>, isRefresh: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        if (isRefresh) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // Fewer than 20 rows is read as the last page: 15 rows turn paging off, while exactly 20
        // keep it on and allow the next onLoadMore.
        if (list.size < 20) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun createPresenter(): AppointmentRecordPresenter {
        return AppointmentRecordPresenter(this)
    }

    private lateinit var pickerView: OptionsPickerView<String>

    private fun showHousePicker() {
        val builder = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, _, _, _ ->
                val pickOption = CurrentCommodityHouseModel.getHouseNameList().getOrNull(options1)
                    ?: return@OnOptionsSelectListener
                // Indexes getHouseList with the same position as the name list, so both lists must
                // share order; getOrNull above returns early only when the name list has no entry
                // at that position.
                val addressId: String =
                    CurrentCommodityHouseModel.getHouseList()[options1].address_id
                presenter.setAddressId(addressId)
                val algorithmVersion: String =
                    CurrentCommodityHouseModel.getHouseList()[options1].yfzgz
                presenter.setYfzgz(algorithmVersion)

                showHouseName(pickOption)
                // Shows the spinner by hand because this reload is not started by a pull gesture.
                findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
                adapter.loadMoreModule.isEnableLoadMore = true
                presenter.getRecordList(true)
            }
        )
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(2.0f)
        builder.setTextColorCenter(-15461355)
        builder.setLayoutRes(
            R.layout.dialog_chose_house
        ) { v ->
            val tvTagTitle = v.findViewById<TextView>(R.id.tvTagTitle)
            tvTagTitle.text = "选择访问地址"
            val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
            // pickerView is assigned only after this layout callback is set up, but these buttons
            // run only once the picker has been built and shown.
            tvCancel.setOnClickListener { pickerView.dismiss() }
            tvConfirm.setOnClickListener {
                // returnData fires the select listener with the current wheel position, so confirm
                // reloads the records, while cancel just closes the picker.
                pickerView.returnData()
                pickerView.dismiss()
            }
        }
        builder.setOutSideCancelable(true)
        pickerView = builder.build()
        pickerView.setPicker(CurrentCommodityHouseModel.getHouseNameList())
        pickerView.show()
    }

    override fun onLoadMore() {
        presenter.getRecordList(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvHouseName -> showHousePicker()
        }
    }
}
