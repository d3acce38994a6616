/*
 * Inflates item_decoration_record for each String in the list without binding any of the item's
 * data to the row.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class DecorationRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_decoration_record) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
