/*
 * Inflates item_charginglist for each String item, and convert leaves the row as the layout
 * defines it.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class ChargingAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_charginglist) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
