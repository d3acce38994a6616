/*
 * Shows each star visitor's name and phone number, plus an icon chosen from the sex field.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryStarVisitorActModel
import com.cyvidex.mss.R

class ChoseStarVisitorAdapter : BaseQuickAdapter<QueryStarVisitorActModel.DataBean.VisitStarsListBean, BaseViewHolder>(R.layout.item_chose_star_visitor) {
    override fun convert(holder: BaseViewHolder, item: QueryStarVisitorActModel.DataBean.VisitStarsListBean) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvMobile, item.tel)
        // A sex of "0" selects the male icon; every other value, including null, selects the
        // female icon because the comparison starts from the literal.
        if ("0" == item.sex) {
            holder.setImageResource(R.id.ivSex, R.drawable.ic_male)
        } else {
            holder.setImageResource(R.id.ivSex, R.drawable.ic_female)
        }
    }
}
