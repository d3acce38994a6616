/*
 * Binds each visitor entry of a load-more list to an item_star_visitor row, showing the name, a
 * sex icon and the phone number.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryStarVisitorActModel
import com.cyvidex.mss.R

class StarVisitorAdapter:
    BaseQuickAdapter<QueryStarVisitorActModel.DataBean.VisitStarsListBean, BaseViewHolder>(R.layout.item_star_visitor),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: QueryStarVisitorActModel.DataBean.VisitStarsListBean) {
        holder.setText(R.id.tvName,data.name)
        // Only the exact string "0" selects the male icon; any other value, null included, gets
        // the female icon.
        if ("0" == data.sex){
            holder.setImageResource(R.id.ivSex,R.drawable.ic_male)
        }else{
            holder.setImageResource(R.id.ivSex,R.drawable.ic_female)
        }
        holder.setText(R.id.tvMobile, data.tel)

    }
}
