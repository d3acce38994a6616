/*
 * Lists vote-result messages with title, creation time and an unread dot. It implements
 * LoadMoreModule so the BaseQuickAdapter library can attach its load-more footer for paged
 * fetching.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryMsgActModel
import com.cyvidex.mss.R

class MsgVoteResultAdapter :
    BaseQuickAdapter<QueryMsgActModel.DataBean.SysMessageListBean, BaseViewHolder>(R.layout.item_msg_vote_result),
    LoadMoreModule {

    override fun convert(
        holder: BaseViewHolder,
        item: QueryMsgActModel.DataBean.SysMessageListBean
    ) {
        holder.setText(R.id.tvVoteTitle, item.relationTitle)
        // Only the exact string "1" in isSee counts as seen; any other value, null included, shows
        // the unread dot.
        if ("1" == item.isSee) {
            holder.setVisible(R.id.viewTagUnRead, false)
        } else {
            holder.setVisible(R.id.viewTagUnRead, true)
        }
        holder.setText(R.id.tvTime, item.createTime)
    }
}
