/*
 * Shows fixed service guide rows, each with a title, a flow description and an icon.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class BmznAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bmzn),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Draws the info text in fake bold on every bind.
        holder.getView<TextView>(R.id.tvInfo).paint.isFakeBoldText = true

        // The item string is not read. Title, info and icon come from the row position, so only
        // positions 0, 1 and 2 get content.
        when(holder.adapterPosition){
            0 ->{
                holder.setText(R.id.tvTitle,"人民调解")
                holder.setText(R.id.tvInfo,"人民调解流程")
                holder.setImageResource(R.id.ivIcon,R.drawable.rmtj)
            }
            1 ->{
                holder.setText(R.id.tvTitle,"人社服务")
                holder.setText(R.id.tvInfo,"【社保卡办理】流程")
                holder.setImageResource(R.id.ivIcon,R.drawable.rsfw)
            }
            2 ->{
                holder.setText(R.id.tvTitle,"疫情防控")
                holder.setText(R.id.tvInfo,"【新冠病毒疫苗预约接种】流程")
                holder.setImageResource(R.id.ivIcon,R.drawable.yqfk)
            }
        }
    }
}
