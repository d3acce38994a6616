/*
 * Binds vote answer entries to item_vote_comment rows: author, time, support count and text, a
 * liked or not-liked icon, and a mine tag when the answer belongs to the current resident.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.VoteAnswerListActModel
import com.cyvidex.mss.R

class VoteCommentAdapter:
    BaseQuickAdapter<VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean, BaseViewHolder>(R.layout.item_vote_comment),
    LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        data: VoteAnswerListActModel.DataBean.VoteQuestionAnswerListBean
    ) {
        // Null text fields are shown as empty strings.
        holder.setText(R.id.tvUserName,data.userName?:"")
        holder.setText(R.id.tvCommentTime,data.viewpointTime?:"")
        holder.setText(R.id.tvCommentNum,data.supportNum.toString())
        holder.setText(R.id.tvCommentContent,data.viewpoint?:"")
        if (data.isLiked) holder.setImageResource(R.id.ivCommentLike,R.drawable.ic_vote_comment_like)
        else holder.setImageResource(R.id.ivCommentLike,R.drawable.ic_vote_comment_dislike)
        // A null userId is compared as "" with CurrentCommunityModel.getResidentId(); both tag
        // views show on a match and hide otherwise, resetting recycled rows.
        if ((data.userId?:"") == CurrentCommunityModel.getResidentId()){
            holder.setVisible(R.id.ivTagMinePoint,true)
            holder.setVisible(R.id.tvTagMinePoint,true)
        }else{
            holder.setVisible(R.id.ivTagMinePoint,false)
            holder.setVisible(R.id.tvTagMinePoint,false)
        }
    }
}
