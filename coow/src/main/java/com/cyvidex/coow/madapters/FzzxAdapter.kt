/*
 * Shows three legal-procedure entries whose title, time and view count are hard-coded by adapter
 * position. The String items are never read and only decide how many rows there are.
 */
package com.cyvidex.coow.madapters

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class FzzxAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fzzx), LoadMoreModule{
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: String) {
        // Only positions 0 to 2 are filled in; a row at any later position keeps the layout
        // defaults or a recycled row's text. Position 0 hides the divider line, and positions 1
        // and 2 show it.
        when (holder.adapterPosition) {
            0 -> {
                holder.setVisible(R.id.line,false)
                holder.setText(R.id.tvTitle,"【个人债务纠纷】诉讼流程")
                holder.setText(R.id.tvTime,"2021年04月20日")
                holder.setText(R.id.tvSum,"89人查看")
            }
            1 -> {
                holder.setVisible(R.id.line,true)
                holder.setText(R.id.tvTitle,"【民事诉讼】申请流程")
                holder.setText(R.id.tvTime,"2021年04月20日")
                holder.setText(R.id.tvSum,"52人查看")
            }
            2 -> {
                holder.setVisible(R.id.line,true)
                holder.setText(R.id.tvTitle,"【法律援助】申请流程")
                holder.setText(R.id.tvTime,"2021年04月20日")
                holder.setText(R.id.tvSum,"40人查看")
            }
        }
    }
}
