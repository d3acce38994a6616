/*
 * Draws one row per submitted opinion record. The record's type picks an icon, a label and a
 * background, and the feedback flag picks the badge text and image. The appeal text and report
 * time fill the remaining fields. LoadMoreModule lets the screen append further pages.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.MqmyRecordActModel.DataBean.OpinionListBean
import com.cyvidex.mss.R

class PublicOpinionRecordAdapter : BaseQuickAdapter<OpinionListBean, BaseViewHolder>(R.layout.item_public_opinion_record), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OpinionListBean) {

        // Only the type codes "0" to "3" are handled; any other value, null included, sets none of
        // the three views, so the row keeps what its recycled view last showed.
        when (item.type) {
            "0" -> {
                holder.setImageResource(R.id.ivVoteType, R.drawable.ic_mqmy_record_type1)
                holder.setText(R.id.tvVoteType, "建议")
                holder.setBackgroundResource(R.id.clParent, R.drawable.shape_mqmy)
            }

            "1" -> {
                holder.setImageResource(R.id.ivVoteType, R.drawable.ic_mqmy_record_type2)
                holder.setText(R.id.tvVoteType, "举报")
                holder.setBackgroundResource(R.id.clParent, R.drawable.shape_mqmy2)
            }

            "2" -> {
                holder.setImageResource(R.id.ivVoteType, R.drawable.ic_mqmy_record_type3)
                holder.setText(R.id.tvVoteType, "求助")
                holder.setBackgroundResource(R.id.clParent, R.drawable.shape_mqmy3)
            }

            "3" -> {  //其他
                holder.setImageResource(R.id.ivVoteType, R.drawable.ic_mqmy_record_type4)
                holder.setText(R.id.tvVoteType, "其他")
                holder.setBackgroundResource(R.id.clParent, R.drawable.shape_mqmy4)
            }
        }
        // Any value other than "0", null included, shows the has-feedback badge.
        if ("0" == item.isFeedback) {  //0：未反馈 1：有反馈
            holder.setBackgroundResource(R.id.tv_checked, R.drawable.ic_mqmy_record_no_reply)
            holder.setText(R.id.tv_checked, "无反馈")
        } else {
            holder.setBackgroundResource(R.id.tv_checked, R.drawable.ic_community_current_chose)
            holder.setText(R.id.tv_checked, "有反馈")
        }
        // Null text becomes empty, so recycled rows are cleared.
        holder.setText(R.id.tv_vote_title, item.appeal ?: "")
        holder.setText(R.id.tvTime, item.reporterTime ?: "")
    }
}
