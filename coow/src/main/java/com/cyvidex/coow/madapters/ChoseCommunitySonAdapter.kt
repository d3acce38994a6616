/*
 * Renders one community entry inside a ChoseCommunityAdapter group, showing its name and a check
 * mark when the community is bound.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryIcListActModel
import com.cyvidex.mss.R

class ChoseCommunitySonAdapter : BaseQuickAdapter<QueryIcListActModel.DataBean.ResBean.IcConfigListBean, BaseViewHolder>(R.layout.item_chose_community) {
    override fun convert(holder: BaseViewHolder, item: QueryIcListActModel.DataBean.ResBean.IcConfigListBean) {
        holder.setText(R.id.tvCommodityName, item.communityName)
        // The top divider is hidden for the first entry, so each group's nested list starts
        // without a separator.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_top,true)

        } else {
            holder.setGone(R.id.view_top,false)
        }
        // Only an isBind of exactly "1" shows the checked icon; any other value, null included,
        // hides the icon.
        if ("1" == item.isBind) {
            holder.setImageResource(R.id.iv_check_state, R.drawable.ic_chose_cmy_checked)
            holder.setGone(R.id.iv_check_state,false)
        }else {
            holder.setGone(R.id.iv_check_state,true)
            holder.setImageResource(R.id.iv_check_state, R.drawable.ic_chose_cmy_uncheck)
        }
    }
}
