/*
 * Shows two fixed activity rows chosen by holder.adapterPosition, each with an icon, a name, a
 * notice and a status tag. The item string is not read.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

//社区活动适配器
class SqhdAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sqhd), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {

        // Positions after 1 set nothing and keep the layout's or a recycled holder's content.
        when (holder.adapterPosition) {
            0 -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.zyz)
                holder.setText(R.id.tvName, "社区志愿者")
                holder.setText(R.id.tvNotice, "妇女心灵驿站")
                // Each branch sets the tag's text, text color and background together, so a
                // recycled row never pairs one row's label with the other row's color or
                // background.
                holder.setText(R.id.tvTag, "报名中")
                holder.setTextColor(R.id.tvTag, context.resources.getColor(R.color.population_search_address))
                holder.setBackgroundResource(R.id.tvTag, R.drawable.bg_sqhh_bmz)

            }
            1 -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.kz)
                holder.setText(R.id.tvName, "疫情防控宣传活动")
                holder.setText(R.id.tvNotice, "钟山区民政局社会组织党总支...")
                holder.setText(R.id.tvTag, "未开始")
                holder.setTextColor(R.id.tvTag, context.resources.getColor(R.color.three_cf))
                holder.setBackgroundResource(R.id.tvTag, R.drawable.bg_sqhh_wks)
            }
        }

    }
}
