/*
 * Binds vote entries to item_vote cards: a type badge and background, the title, the participant
 * count, and a state area chosen by status. Open votes (status "1") show the time left until
 * endTime as one text line or as day, hour and minute boxes, depending on showRestDetail; ended
 * votes (status "2") show an ended label and finished mark and hide the vote button.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.VoteListActModel
import com.cyvidex.mss.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * showRestDetail picks the layout for open votes: false, the default, uses the single tvRestTime
 * line, and true uses the clRestTime boxes.
 */
class VoteAdapter(private val showRestDetail: Boolean = false) :
    BaseQuickAdapter<VoteListActModel.DataBean.VoteListBean, BaseViewHolder>(R.layout.item_vote), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: VoteListActModel.DataBean.VoteListBean) {
        
        
        // Types "1" and "2" share icon and background and differ only in label text; any other
        // type sets none of the three views.
        if ("0" == data.type){
            holder.setImageResource(R.id.iv_vote_type,R.drawable.ic_vote_zjsq)
            holder.setText(R.id.tv_vote_type,"资金申请")
            holder.setBackgroundResource(R.id.clVoteBg,R.drawable.shape_zjsq)
        }else if ("1" == data.type){
            holder.setImageResource(R.id.iv_vote_type,R.drawable.ic_vote_mqmy)
            holder.setText(R.id.tv_vote_type,"民情民意")
            holder.setBackgroundResource(R.id.clVoteBg,R.drawable.shape_mqmy)
        }else if ("2" == data.type){
            holder.setImageResource(R.id.iv_vote_type,R.drawable.ic_vote_mqmy)
            holder.setText(R.id.tv_vote_type,"方案评选")
            holder.setBackgroundResource(R.id.clVoteBg,R.drawable.shape_mqmy)
        }

        holder.setText(R.id.tv_vote_title,data.title)
        // The count is followed by the participant suffix, e.g. 12 shows as "12参与".
        holder.setText(R.id.tvJoinNum,data.joinNum.toString() + "参与")

        if (data.status == "1"){
            holder.setVisible(R.id.ivVoteFinished,false)
            holder.setVisible(R.id.tv_vote,true)
            // endTime is parsed as yyyy-MM-dd HH:mm in the default time zone; a parse failure
            // lands in the catch and leaves the time views unchanged.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            try {
                val d1 = sdf.parse(data.endTime)
                val d2 =  Date(System.currentTimeMillis())
                //毫秒ms
                val diff = d1.time - d2.time
                // Integer division splits the gap into whole days, leftover hours and leftover
                // minutes, e.g. 90,061,000 ms gives dayL 1, hourL 25 - 24 = 1, minuteL 1501 - 1440
                // - 60 = 1.
                val dayL = diff / (24 * 60 * 60 * 1000)
                val hourL = diff / (60 * 60 * 1000) - dayL * 24
                val minuteL = diff / (60 * 1000) - dayL * 24 * 60 - hourL * 60
                val str = "剩余$dayL" + "天" + "$hourL" + "小时" + "$minuteL" + "分"
                if (!showRestDetail) {
                    holder.setVisible(R.id.clRestTime, false)
                    holder.setVisible(R.id.tvRestTime, true)
                    holder.setText(R.id.tvRestTime,str)
                }else{
                    holder.setVisible(R.id.clRestTime, true)
                    holder.setVisible(R.id.tvRestTime, false)
                    // Each part is padded to two digits only when below 10, e.g. 5 shows as "05"
                    // and 12 as "12".
                    holder.setText(R.id.tvRestDay,if (dayL>=10) dayL.toString() else "0$dayL")
                    holder.setText(R.id.tvRestHour,if (hourL>=10) hourL.toString() else "0$hourL")
                    holder.setText(R.id.tvRestMinute,if (minuteL>=10) minuteL.toString() else "0$minuteL")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if ("2" == data.status){
            holder.setVisible(R.id.clRestTime, false)
            holder.setVisible(R.id.tvRestTime, true)
            holder.setText(R.id.tvRestTime,"已结束")
            holder.setVisible(R.id.ivVoteFinished,true)
            holder.setVisible(R.id.tv_vote,false)
        }


    }

}
