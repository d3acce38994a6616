/*
 * Lists the scan records for one chosen day in a pull-to-refresh list. The date exists only as the
 * text of tvDate: initView fills it with today, the picker overwrites it, and each refresh reads
 * it back and sends it with the intent's id to the presenter's loadScanRecords. The presenter
 * answers through showRecords, which replaces the adapter's list and stops the refresh animation.
 * Both initView and the picker start a load with autoRefresh, which reaches onRefresh only through
 * the listener that initData registers.
 */
package com.cyvidex.coow.actscanrecord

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
import com.cyvidex.coow.madapters.CodeRecordAdapter
import com.cyvidex.coow.model.CodeRecordModel
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class ScanRecordActivity : BaseTitleActivity<ScanRecordPresenter>(), ScanRecordView, OnRefreshListener{

    /**
     * Created in initData; each showRecords call replaces its whole list rather than appending.
     */
    lateinit var codeRecordAdapter: CodeRecordAdapter
    /**
     * Kept GONE from initData until the first response, so it stays hidden while the first load
     * runs.
     */
    private lateinit var emptyView: View
    private var pvTime: TimePickerView? = null
    /**
     * Set from the intent in initView and sent unchanged with every load.
     */
    private var id: String = ""
    override fun showRecords(info: List<CodeRecordModel.DataBean.BusinessScanCodeRecordDtosBean>) {
        codeRecordAdapter.setList(info)
        emptyView.setVisibility(View.VISIBLE)
        // Ends the spinner started either by autoRefresh or by the user pulling.
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun initView() {
        val calendar = Calendar.getInstance()
        // The !! throws if the intent carries no "id" extra. id is set before autoRefresh below,
        // so the first onRefresh sends it.
        id = intent.getStringExtra("id")!!
        // Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded as the picker
        // writes them, so the fifth of March shows as "-03-05".
        findViewById<TextView>(R.id.tvDate).setText(
            java.lang.String.valueOf(calendar[Calendar.YEAR]) + "-" + (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0') + "-" + calendar[Calendar.DAY_OF_MONTH].toString().padStart(2, '0'))
        // Starts the first load for today's date through onRefresh.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }



    override fun initData(savedInstanceState: Bundle?) {

        codeRecordAdapter = CodeRecordAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.mRecycleView).setAdapter(codeRecordAdapter)
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        emptyView.setVisibility(View.GONE)
        codeRecordAdapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_info).text = "暂无扫码记录"
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(this)
        // Only pull-to-refresh reloads; there is no paging, so one response holds the whole day.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        findViewById<LinearLayout>(R.id.layoutDate).setOnClickListener{showTimePicker()}
    }
    /**
     * Sends whatever tvDate currently shows, trimmed: the zero-padded date that initView or the
     * picker wrote.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadScanRecords(
            findViewById<TextView>(R.id.tvDate).getText().toString().trim(), id
        )
    }

    override fun createPresenter(): ScanRecordPresenter {
        return ScanRecordPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_record
    }

    override fun getTitleText(): String {
        return "扫码记录"
    }

    private fun showTimePicker() {
        val selectedDate = Calendar.getInstance() //系统当前时间
        val startDate = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, date), making 2021-01-01 the
        // earliest selectable day.
        startDate[2021, 0] = 1
        val endDate = Calendar.getInstance()
        // Month 11 is December, so 2041-12-01 is the latest selectable day.
        endDate[2041, 11] = 1

        //时间选择器
        val builder = TimePickerBuilder(this
        ) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date //用来得到日、月
            val year = calendar[Calendar.YEAR] //获取年份
            var month = calendar[Calendar.MONTH] //获取月份
            // Calendar.MONTH is zero-based: March comes back as 2 and becomes 3.
            month = month + 1
            val day = calendar[Calendar.DATE] //获取日
            var smonth: String
            var sday: String
            if (month >= 10) {
                smonth = month.toString() + ""
            } else {
                smonth = "0$month"
            }
            if (day >= 10) {
                sday = day.toString() + ""
            } else {
                sday = "0$day"
            }
            // Uses the same padded format as initView, so picking the fifth of March 2024 gives
            // "2024-03-05".
            findViewById<TextView>(R.id.tvDate).setText(year.toString() + "-" + smonth + "-" + sday)
            // Reloads the list for the newly chosen day.
            findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        }
        builder.setContentTextSize(18)
        builder.setDate(selectedDate)
        builder.setRangDate(startDate, endDate) //起始终止年月日设定
        builder.setLayoutRes(R.layout.dialog_chose_open_time) { v ->
            val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
            // pvTime is assigned only after builder.build() returns, so these handlers reach it
            // through safe calls.
            tvCancel.setOnClickListener { view: View? ->
                pvTime?.dismiss()
            }
            tvConfirm.setOnClickListener { view: View? ->
                pvTime?.returnData()
                pvTime?.dismiss()
            }
        }
        // Shows only the year, month and day wheels; the hour, minute and second labels below have
        // no visible wheel.
        builder.setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        ) //分别对应年月日时分秒
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        builder.setLineSpacingMultiplier(1.8f)
        builder.setTextXOffset(0, 0, 0, 40, 0, -40)
        builder.isCenterLabel(false)
        builder.setTextColorCenter(-15461355)
        builder.setItemVisibleCount(3)
        // pvTime is set only here, so the cancel and confirm handlers work once the dialog is
        // shown.
        pvTime = builder.build()
        pvTime?.show()
    }
}
