/*
 * Lists visit booking records with the community, host name, expected visit time, creation time,
 * visit reason and review status. The reason text is looked up by index in
 * Constants.LIST_VISIT_REASON. The verifyStatus codes "0", "1" and "2" each select a status label
 * and colour.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.FkSqRecordBean
import com.cyvidex.mss.R

class FkRecordAdapter:BaseQuickAdapter<FkSqRecordBean.DataBean.VisitBookingsBean,BaseViewHolder>(R.layout.item_fk_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FkSqRecordBean.DataBean.VisitBookingsBean) {
        //访客社区，被访人，状态，事由
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvVisitPerson = holder.getView<TextView>(R.id.tvVisitPerson)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvReason = holder.getView<TextView>(R.id.tvReason)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvEstimatedVisitTime = holder.getView<TextView>(R.id.tvEstimatedVisitTime)
        // Fields are copied straight from the item; the expected-visit field shows startTime,
        // while tv_time shows createTime.
        tvName.text=item.communityName
        tvVisitPerson.text=item.receptionistName
        tvEstimatedVisitTime.text=item.startTime
        tvTime.text=item.createTime
        // visitPurpose must be a numeric string whose value is a valid index into
        // LIST_VISIT_REASON (a visit to a resident, as its detail reads it); otherwise toInt or the index lookup throws while binding.
        tvReason.text= Constants.LIST_VISIT_REASON[item.visitPurpose.toInt()]
        // A status code other than "0", "1" or "2" matches no branch, so the status text and
        // colour stay as they were, which on a recycled holder means the previous row's status.
        when(item.verifyStatus){
            "0"-> {
                tvStatus.text="待审核"
                tvStatus.setTextColor(context.resources.getColor(R.color.ff9d6a))
            }
            "1"->{
                tvStatus.text="已通过"
                tvStatus.setTextColor(context.resources.getColor(R.color.threef9dfb))
            }

            "2"->{
                tvStatus.text="已拒绝"
                tvStatus.setTextColor(context.resources.getColor(R.color.six_nine))
            }

        }



    }
}
