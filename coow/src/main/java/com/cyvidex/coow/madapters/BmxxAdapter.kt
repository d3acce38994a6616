/*
 * Binds each PhoneBean's name and number to the two text views of an item_bmxx row.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.PhoneBean
import com.cyvidex.mss.R

class BmxxAdapter : BaseQuickAdapter<PhoneBean, BaseViewHolder>(R.layout.item_bmxx),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PhoneBean) {
        holder.setText(R.id.tvName,item.name)
        holder.setText(R.id.tvPhone,item.num)
    }
}
