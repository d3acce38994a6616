/*
 * Binds visitor booking entries to item_visitor_manage rows: name, phone, reason, expected arrival
 * and leave times, who started the booking, and a tag shown for visits dated today.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.VisitorManagerModel
import com.cyvidex.mss.R
import java.text.SimpleDateFormat
import java.util.Date

class VisitorManageAdapter:
    BaseQuickAdapter<VisitorManagerModel.DataBean.VisitBookingListBean, BaseViewHolder>(R.layout.item_visitor_manage),
    LoadMoreModule {
    /**
     * Formats today as yyyy-MM-dd in the device's default time zone, for comparison with the date
     * prefix of startTime.
     */
    private val dateFormat =  SimpleDateFormat("yyyy-MM-dd")
    override fun convert(
        holder: BaseViewHolder,
        data: VisitorManagerModel.DataBean.VisitBookingListBean
    ) {

        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvMobile = holder.getView<TextView>(R.id.tvMobile)
        val tvVisitReason = holder.getView<TextView>(R.id.tvVisitReason)
        val tvEstimatedVisitTime = holder.getView<TextView>(R.id.tvEstimatedVisitTime)
        val tvVisitLeaveTime = holder.getView<TextView>(R.id.tvVisitLeaveTime)
        val tvToday = holder.getView<TextView>(R.id.tvTagToday)
        val today =Date(System.currentTimeMillis())
        val tv_type_name = holder.getView<TextView>(R.id.tv_type_name)
        tvName.text = data.visitName
        tvMobile.text = data.visitTel
        // visitPurpose is a numeric string used as an index into Constants.LIST_VISIT_REASON, e.g.
        // "2" picks the third reason text.
        tvVisitReason.text = Constants.LIST_VISIT_REASON[data.visitPurpose.toInt()]
        tvEstimatedVisitTime.text =data.startTime
        tvVisitLeaveTime.text = data.endTime
        // Type "0" is shown as an owner invitation; any other value is shown as visitor-started.
        if (data.type.equals("0")){
            tv_type_name.text ="业主邀约"
        }else{
            tv_type_name.text ="访客发起"
        }
        val todayString = dateFormat.format(today)
        // The first ten characters of startTime are compared as text with today's date, so the tag
        // shows only when startTime begins with that same yyyy-MM-dd string; both branches set
        // visibility to reset recycled rows.
        val visitDate = data.startTime.substring(0,10)
        if (todayString == visitDate) {
            tvToday.visibility = View.VISIBLE
        }else{
            tvToday.visibility = View.GONE
        }
    }
}
