/*
 * Binds AddressType items into menu rows, showing each item's name and hiding tv_jiantou on the
 * first row only.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AddressType
import com.cyvidex.mss.R

class ChoseMenuAddressAdapter : BaseQuickAdapter<AddressType, BaseViewHolder>(R.layout.item_chose_address_menu) {
    /**
     * Both branches set visibility because RecyclerView reuses holders, so a holder from row 0
     * would otherwise keep tv_jiantou hidden.
     */
    override fun convert(holder: BaseViewHolder, item: AddressType) {
        holder.setText(R.id.tvName, item.name)
        // Only row 0 hides tv_jiantou; later rows show it.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.tv_jiantou,true)
        } else {
            holder.setGone(R.id.tv_jiantou,false)
        }
    }
}
