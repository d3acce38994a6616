/*
 * Fills the first three volunteer-group rows with a fixed name, notice text and header image,
 * chosen by holder.adapterPosition rather than by the item string.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

// 社区志愿者适配器
class SqzzzAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sqzzz), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {

        // Rows 1 and 2 carry the same notice text, so only the name and the image tell them apart.
        // Positions past 2 set nothing and keep the layout's or a recycled holder's content.
        when (holder.adapterPosition) {
            0 -> {
                holder.setText(R.id.tvName, "领养小动物义工")
                holder.setText(R.id.tvNotice, "关爱小动物")
                holder.setImageResource(R.id.ivHead, R.drawable.h1)
            }
            1 -> {
                holder.setText(R.id.tvName, "社区舞蹈队")
                holder.setText(R.id.tvNotice, "社区艺术团成立于2015年，我们团队是由一群热爱舞蹈、唱歌的退休阿姨组成，团队经常参加...")
                holder.setImageResource(R.id.ivHead, R.drawable.h2)
            }
            2 -> {
                holder.setText(R.id.tvName, "社区太极队报名")
                holder.setText(R.id.tvNotice, "社区艺术团成立于2015年，我们团队是由一群热爱舞蹈、唱歌的退休阿姨组成，团队经常参加...")
                holder.setImageResource(R.id.ivHead, R.drawable.h3)
            }
        }
    }
}
