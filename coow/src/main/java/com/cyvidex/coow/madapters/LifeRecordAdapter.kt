/*
 * Draws rows from item_code_record and hides the divider under the last one.
 */
package com.cyvidex.coow.madapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class LifeRecordAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_code_record) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val line = holder.getView<View>(R.id.line)
        // A row is last when its position plus one equals itemCount, for example position 4 of 5.
        // The else branch restores the divider because a recycled holder may arrive with it
        // hidden.
        if(itemCount == holder.adapterPosition + 1){
            line.visibility = View.GONE
        }else{
            line.visibility = View.VISIBLE
        }
    }
}
