/*
 * Binds each AddressType's name to a row and marks the checked entries with a tinted background.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AddressType
import com.cyvidex.mss.R

class AddressSelectAdapter : BaseQuickAdapter<AddressType, BaseViewHolder>(R.layout.item_address),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AddressType) {
        val tv=holder.getView<TextView>(R.id.tv)
        tv.text=item.name
        // The background is set in both branches, so a reused row never keeps the previous item's
        // highlight.
        if(item.isChecked){
            tv.setBackgroundColor(context.resources.getColor(R.color.color_0500b2ac))
        }else{
            tv.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }
}
