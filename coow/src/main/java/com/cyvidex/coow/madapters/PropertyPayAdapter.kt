/*
 * Inflates item_property_pay for each string item; convert writes no data, so rows show the
 * layout's defaults.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class PropertyPayAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_property_pay) {
    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
