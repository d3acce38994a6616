/*
 * Binds string rows into a list layout that supports load-more paging, making the title bold and
 * hiding the divider line only on the first row.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R
import android.view.View
import android.widget.TextView

class DyfcAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dyfc), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, info: String) {
        val line = holder.getView<View>(R.id.line)
        //设置tv加粗
        holder.getView<TextView>(R.id.tvTitle).paint.isFakeBoldText = true
        // Only the first row hides its divider line.
        if (holder.adapterPosition == 0) {
            line.setVisibility(View.GONE);
        } else {
            // Visibility must be restored here because a recycled holder last bound at position 0
            // would otherwise keep its line hidden.
            line.setVisibility(View.VISIBLE);
        }
    }
}
