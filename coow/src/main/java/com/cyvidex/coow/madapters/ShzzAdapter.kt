/*
 * Fills the first three rows of the community-organization list with fixed data picked by
 * holder.adapterPosition; the item string is never read. Each of those rows gets a star rating, an
 * icon, a name and a short intro text.
 */
package com.cyvidex.coow.madapters

import android.widget.RatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

//社区组织适配器
class ShzzAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sqzz), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {

        // Positions outside 0 to 2 set nothing, so those rows keep whatever the layout or a
        // recycled holder last showed.
        when (holder.adapterPosition) {
            0 -> {
                holder.getView<RatingBar>(R.id.rb_star).rating = 5f
                holder.setImageResource(R.id.ivIcon, R.drawable.fl)
                holder.setText(R.id.tvName, "妇联心灵驿站")
                holder.setText(R.id.tvInfo, "简介：市妇联推出了多项心理救助举措，通过热线电话，线上交流和一对一服务等形式组...")
            }
            1 -> {
                holder.getView<RatingBar>(R.id.rb_star).rating = 1f
                holder.setImageResource(R.id.ivIcon, R.drawable.jy)
                holder.setText(R.id.tvName, "教育部组织")
                holder.setText(R.id.tvInfo, "简介：为深入贯彻党的十九大和十九届五中全会精神，扩大军事课优质教育资源和教学改...")
            }
            2 -> {
                holder.getView<RatingBar>(R.id.rb_star).rating = 3f
                holder.setImageResource(R.id.ivIcon, R.drawable.mzj)
                holder.setText(R.id.tvName, "民政局社会组织党总支")
                holder.setText(R.id.tvInfo, "简介：钟山区民政局社会组织党总支主要是为市区的空巢老人、孤儿、残疾人等弱势群体...")
            }

        }

    }
}
