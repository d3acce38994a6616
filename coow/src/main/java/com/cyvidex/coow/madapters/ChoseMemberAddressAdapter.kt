/*
 * Binds each AddressType to a row that shows its name and marks selection through the background
 * colour of layout_bg.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AddressType
import com.cyvidex.mss.R

class ChoseMemberAddressAdapter : BaseQuickAdapter<AddressType, BaseViewHolder>(R.layout.item_chose_address_member) {
    override fun convert(holder: BaseViewHolder, item: AddressType) {
        holder.setText(R.id.tvName, item.name)
        // Both branches choose the colour the same way, color_0500b2ac when isChecked and white
        // otherwise, so the type value does not change the result. The colour is looked up through
        // Resources.getColor on every bind.
        if (item.type == "four") {
            if (item.isChecked) {
                holder.setBackgroundColor(R.id.layout_bg, context.resources.getColor(R.color.color_0500b2ac))
            } else {
                holder.setBackgroundColor(R.id.layout_bg, context.resources.getColor(R.color.white))
            }
        } else {
            if (item.isChecked) {
                holder.setBackgroundColor(R.id.layout_bg, context.resources.getColor(R.color.color_0500b2ac))
            } else {
                holder.setBackgroundColor(R.id.layout_bg, context.resources.getColor(R.color.white))
            }
        }
    }
}
