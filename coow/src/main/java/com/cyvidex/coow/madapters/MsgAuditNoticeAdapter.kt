package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryMsgActModel
import com.cyvidex.mss.R

/**
 * Uses the same layout and binding as MsgFeedbackAdapter, except that it has no case for type "5".
 * LoadMoreModule enables paged loading.
 */
class MsgAuditNoticeAdapter :
    BaseQuickAdapter<QueryMsgActModel.DataBean.SysMessageListBean, BaseViewHolder>(R.layout.item_msg_feedback),
    LoadMoreModule {

    override fun convert(
        holder: BaseViewHolder,
        item: QueryMsgActModel.DataBean.SysMessageListBean
    ) {
        holder.setText(R.id.tvVoteTitle, item.relationTitle)
        // Only the exact string "1" counts as seen. Null or any other value shows the unread dot.
        if ("1" == item.isSee) {
            holder.setVisible(R.id.viewTagUnRead, false)
        } else {
            holder.setVisible(R.id.viewTagUnRead, true)
        }
        holder.setText(R.id.tvVoteContent, "您提交的信息，已经有最终的结果...")
        holder.setText(R.id.tvMsgTime, item.createTime)
        /**
         *relationType  用于区分业务类型
         *
         * 0：		投票管理
         * 1:	    民情民意
         * 2：		车辆白名单
         * 3:		装修登记
         */
        when (item.relationType) {
            "0" -> {
                holder.setText(R.id.tvFrom, "来自投票管理")
                holder.setImageResource(R.id.ivTag, R.drawable.ic_tag_feedback1)
            }
            "1" -> {
                holder.setText(R.id.tvFrom, "来自民情民意")
                holder.setImageResource(R.id.ivTag, R.drawable.ic_tag_feedback2)
            }
            "2" -> {
                holder.setText(R.id.tvFrom, "来自车辆白名单")
            }
            "3" -> {
                holder.setText(R.id.tvFrom, "来自装修登记")
            }
            else -> {
                holder.setText(R.id.tvFrom, "来自住户申请")
            }
        }
    }
}
