/*
 * Fills the first three rows of the vote list with a fixed title and header image picked by
 * holder.adapterPosition. The item string is not read, and other positions keep whatever the
 * layout or a recycled holder holds.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

//社区投票适配器
class SqtpAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sqtp), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {

        when (holder.adapterPosition) {
            0 -> {
                holder.setText(R.id.tvName, "老旧小区~设施升级收费调查")
                holder.setImageResource(R.id.ivHead, R.drawable.tp1)
            }
            1 -> {
                holder.setText(R.id.tvName, "老旧小区~改造入户调查")
                holder.setImageResource(R.id.ivHead, R.drawable.tp2)
            }
            2 -> {
                holder.setText(R.id.tvName, "疫情返乡人员登记调查")
                holder.setImageResource(R.id.ivHead, R.drawable.tp3)
            }
        }

    }
}
