/*
 * Shows each payment company string as the text of the row's tvName view; no click handling is set
 * here.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class PaymentCompanyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_payment_company) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tvName).text = item
    }
}
