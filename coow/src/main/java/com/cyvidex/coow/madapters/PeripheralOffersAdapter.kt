/*
 * Declares a load-more capable list of strings for the item_peripheral_offers layout; convert
 * writes nothing, so each row shows the layout as inflated.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class PeripheralOffersAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_peripheral_offers), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
