/*
 * Shows the user's track records for one day in a pull-to-refresh list. The date in tvDate is the
 * only query input: opening the screen fills it with today, and the picker overwrites it. Either
 * path then calls autoRefresh, which leads to onRefresh. onRefresh passes the date text to
 * ScanLocusPresenter, and the presenter answers through showRecords, which ends the refresh and
 * fills CodeLocusAdapter.
 */
package com.cyvidex.coow.actscanlocus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.CodeLocusAdapter
import com.cyvidex.coow.model.CodeRecordBean
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class ScanLocusActivity : BaseTitleActivity<ScanLocusPresenter?>(), ScanLocusView, OnRefreshListener {
    private var timePickerView: TimePickerView? = null

    //没有轨迹记录时显示的空视图
    private lateinit var emptyView: View

    /**
     * Builds a fresh picker on each tap and stores it in timePickerView, so the custom Cancel and
     * Confirm buttons can reach the current instance.
     */
    private fun showTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The indexed set maps to Calendar.set(year, month, date), so the earliest date offered is
        // January 1 of 2021, with months counted from 0.
        startDate[2021, 0] = 1
        val endDate = Calendar.getInstance()
        // Month index 11 makes the latest date offered December 1 of 2041.
        endDate[2041, 11] = 1
        val builder = TimePickerBuilder(
            this
        ) { date, v -> //选中事件回调
            val selected = Calendar.getInstance()
            selected.time = date //日期对象
            val year = selected[Calendar.YEAR] //年
            val month = selected[Calendar.MONTH] + 1 //月份是从0开始
            val day = selected[Calendar.DAY_OF_MONTH]
            // Pads to two digits so the text matches the format set in initView, e.g. month index
            // 2 becomes "03" and day 5 becomes "05".
            val mm = if (month >= 10) month.toString() else "0$month"
            val dd = if (day >= 10) day.toString() else "0$day"
            findViewById<TextView>(R.id.tvDate).text = "$year-$mm-$dd"
            // The new date only reaches the query through this refresh, because onRefresh reads it
            // back from tvDate.
            findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        }
            .setContentTextSize(18)
            .setLayoutRes(R.layout.dialog_chose_open_time) { v ->
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                tvCancel.setOnClickListener { view: View? -> timePickerView?.dismiss() }
                tvConfirm.setOnClickListener { view: View? ->
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
            }
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(1.8f)
            .setDate(selectedDate)
            .setTextColorCenter(-0xebebeb)
        timePickerView = builder.build()
        timePickerView?.show()
    }

    override fun initView() {
        val calendar = Calendar.getInstance()
        // Uses the same zero-padded year-month-day text as the picker, because the presenter
        // receives this string unchanged.
        findViewById<TextView>(R.id.tvDate).text = "" + calendar[Calendar.YEAR] + "-" + (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0') + "-" + calendar[Calendar.DATE].toString().padStart(2, '0')
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager = LinearLayoutManager(this)
        scanLocusAdapter = CodeLocusAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).adapter = scanLocusAdapter
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        // Stays hidden until the first result arrives, so the "no records" text does not flash
        // before loading.
        emptyView.visibility = View.GONE
        val tvInfo = emptyView.findViewById<TextView>(R.id.tv_empty_info)
        tvInfo.text = "暂无轨迹记录"
        scanLocusAdapter.setEmptyView(emptyView)
        findViewById<LinearLayout>(R.id.layoutDate).setOnClickListener(View.OnClickListener { v: View? -> showTimePicker() })
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        // Paging is off: each refresh replaces the whole list for the chosen day.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The trimmed tvDate text is the only argument, so the query follows whatever date the
        // view shows.
        presenter!!.loadRecords(findViewById<TextView>(R.id.tvDate).text.toString().trim())
    }

    override fun createPresenter(): ScanLocusPresenter {
        return ScanLocusPresenter(this)
    }

    lateinit var scanLocusAdapter: CodeLocusAdapter

    override fun showRecords(list: List<CodeRecordBean.DataBean.OwnScanCodeRecordDtosBean>) {
        // Ends the spinner started by autoRefresh or a pull before the list is replaced.
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        scanLocusAdapter.setList(list)
        // From now on the adapter can show the empty view whenever the list for the day is empty.
        emptyView.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_locus
    }

    override fun getTitleText(): String {
        return "我的轨迹"
    }
}
