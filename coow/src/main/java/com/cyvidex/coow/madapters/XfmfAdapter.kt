/*
 * Inflates item_xfmf per String item and binds nothing, so rows show only static layout content;
 * LoadMoreModule enables paging.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class XfmfAdapter:
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xfmf),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: String) {

    }
}
