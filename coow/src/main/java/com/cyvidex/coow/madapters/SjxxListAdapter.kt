/*
 * Pairs the item_sjxx_list layout with LoadMoreModule. convert changes nothing, so every row shows
 * the layout as inflated and the info string is ignored.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

//实据信息记录adapter
class SjxxListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sjxx_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, info: String) {

    }
}
