/*
 * Shows each resident address of a bound community as a row, with the address in tv_house_name and
 * the yfzgx value in tv_house_tag. Both values are set as plain text.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.IcBindIcActModel
import com.cyvidex.mss.R

class CommodityHouseAdapter : BaseQuickAdapter<IcBindIcActModel.DataBean.MyCommunityListBean.ResidentAddressPoListBean, BaseViewHolder>(R.layout.item_house) {
    override fun convert(holder: BaseViewHolder, item: IcBindIcActModel.DataBean.MyCommunityListBean.ResidentAddressPoListBean) {
        holder.setText(R.id.tv_house_name, item.address)
        holder.setText(R.id.tv_house_tag, item.yfzgx)
    }
}
