/*
 * Fills each row of the report-record list with the report type, the report time, and a status
 * label, icon and text color chosen from the item's status code. LoadMoreModule lets the list load
 * further pages when it reaches its end.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.ReportRecordModel
import com.cyvidex.mss.R

//报事记录适配器
class ReportRecordAdapter(type: Int): BaseQuickAdapter<ReportRecordModel.DataBean.RepairListBean, BaseViewHolder>(R.layout.item_report_record),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReportRecordModel.DataBean.RepairListBean) {
        val tvReportType = holder.getView<TextView>(R.id.tv_report_type)
        val tvReportTime = holder.getView<TextView>(R.id.tv_report_time)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val ivReportType = holder.getView<ImageView>(R.id.iv_report_type)

        tvReportType.text = item.reportType
        tvReportTime.text = item.reportTime
        // Only "1", "2" and "3" are handled. Any other status sets none of the three, so a
        // recycled row keeps the previous item's label, icon and color. "2" and "3" use the same
        // icon and differ only in text and color.
        when(item.status){
            "1"->{tvStatus.text = "未处理"
                ivReportType.setImageResource(R.drawable.unrepair)
                tvStatus.setTextColor(context.resources.getColor(R.color.ff5d65))}
            "2"->{tvStatus.text = "处理中"
                ivReportType.setImageResource(R.drawable.onrepair)
                tvStatus.setTextColor(context.resources.getColor(R.color.threef9dfb))}
            "3"->{tvStatus.text = "已处理"
                ivReportType.setImageResource(R.drawable.onrepair)
                tvStatus.setTextColor(context.resources.getColor(R.color.six_nine))}
        }


    }
}
