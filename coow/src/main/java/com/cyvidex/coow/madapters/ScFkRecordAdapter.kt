/*
 * Binds each visitor appointment to a row. The row shows the school name, the person visited, the
 * planned start time, the creation time, a reason looked up from a shared list, and a colored
 * status label. LoadMoreModule lets the list load further pages.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.FkRecordBean
import com.cyvidex.mss.R

//访客记录适配器
class ScFkRecordAdapter : BaseQuickAdapter<FkRecordBean.DataBean.VisitorAppointmentsBean, BaseViewHolder>(R.layout.item_fk_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FkRecordBean.DataBean.VisitorAppointmentsBean) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvVisitPerson = holder.getView<TextView>(R.id.tvVisitPerson)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvReason = holder.getView<TextView>(R.id.tvReason)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvEstimatedVisitTime = holder.getView<TextView>(R.id.tvEstimatedVisitTime)

        tvName.text = item.schoolName
        tvVisitPerson.text = item.intervieweeName
        tvEstimatedVisitTime.text = item.startTime
        tvTime.text = item.createTime
        // visitPurpose is used as an index into Constants.LIST_SCVISIT_REASON, so it must be a
        // numeric string within the list's bounds. toInt throws NumberFormatException for anything
        // else.
        tvReason.text = Constants.LIST_SCVISIT_REASON.get(item.visitPurpose.toInt())

        // A verifyStatus other than "0", "1" or "2" leaves the label and color the holder last
        // showed.
        when (item.verifyStatus) {
            "0" -> {
                tvStatus.text = "待审核"
                tvStatus.setTextColor(context.resources.getColor(R.color.ff9d6a))
            }
            "1" -> {
                tvStatus.text = "已通过"
                tvStatus.setTextColor(context.resources.getColor(R.color.threef9dfb))
            }
            "2" -> {
                tvStatus.text = "已拒绝"
                tvStatus.setTextColor(context.resources.getColor(R.color.six_nine))
            }
        }

    }
}
