/*
 * Binds String items to item_szyw rows, though the string itself is never shown; each bind only
 * makes the title bold and sets the divider per position.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class SzywAdapter:
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_szyw),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: String) {
        val line = holder.getView<View>(R.id.line)
        val title = holder.getView<TextView>(R.id.tvTitle)
        title.paint.isFakeBoldText = true    //加粗
        // The first row hides its divider and every later row shows it, set both ways because a
        // recycled holder keeps its last visibility.
        if (holder.adapterPosition==0){
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }

    }
}
