/*
 * Binds visitor appointment records to rows: the visitor's name, phone, visit and leave times,
 * reason, creation time, gender icon and booking state.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.AppointmentRecordModel
import com.cyvidex.mss.R

class AppointmentRecordAdapter :
    BaseQuickAdapter<AppointmentRecordModel.DataBean.VisitBookingListBean, BaseViewHolder>(R.layout.item_appointment_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AppointmentRecordModel.DataBean.VisitBookingListBean) {
        val name = holder.getView<TextView>(R.id.tvName)
        val mobile = holder.getView<TextView>(R.id.tvMobile)
        val visitTime = holder.getView<TextView>(R.id.tvVisitTime)
        val leaveTime = holder.getView<TextView>(R.id.tvLeaveTime)
        val reason = holder.getView<TextView>(R.id.tvReason)
        val time = holder.getView<TextView>(R.id.tvTime)
        val sex = holder.getView<ImageView>(R.id.ivSex)
        val state = holder.getView<TextView>(R.id.tvState)
        // Only the status codes "0", "1" and "2" set the state label.
        when(item.status){
            "0" -> state.text="预约中"
            "1" -> state.text="未入小区"
            "2" -> state.text="来访中"
        }
        name.text=item.visitName
        mobile.text=item.visitTel
        visitTime.text=item.startTime
        leaveTime.text=item.endTime
        // visitPurpose is parsed as an index into LIST_VISIT_REASON. Text that is not a number
        // throws NumberFormatException, and an index past the list's end throws as well.
        reason.text=Constants.LIST_VISIT_REASON[item.visitPurpose.toInt()]
        time.text=item.createTime
        // "0" shows the man icon, and any other value shows the woman icon.
        if(item.visitSex.equals("0")){
            sex.setImageResource(R.drawable.man)
        }else{
            sex.setImageResource(R.drawable.woman)
        }
    }
}
