/*
 * Renders one scan-code record per row with name, time, temperature status, health status and a
 * masked phone number. Status codes map to text and colour the same way as in CodeLocusAdapter.
 * The divider line under the last row is hidden.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.CodeRecordModel
import com.cyvidex.mss.R

class CodeRecordAdapter : BaseQuickAdapter<CodeRecordModel.DataBean.BusinessScanCodeRecordDtosBean, BaseViewHolder>(R.layout.item_code_record) {
    override fun convert(holder: BaseViewHolder, item: CodeRecordModel.DataBean.BusinessScanCodeRecordDtosBean) {
        val line = holder.getView<View>(R.id.line)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTemStatus = holder.getView<TextView>(R.id.tvTemStatus)

        val tvPhone = holder.getView<TextView>(R.id.tvPhone)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        tvName.text = item.name
        tvTime.text = item.time

        // Codes "0" and "1" give green "正常" (normal) or red "发烧" (fever). For any other code, this
        // call sets neither the text nor the colour, so the row keeps what the layout or an
        // earlier bind left.
        when(item.temperatureStatus){
            "0" ->{
                tvTemStatus.text="正常"
                tvTemStatus.setTextColor(context.resources.getColor(R.color.color_28ca8f))
            }
            "1" ->{
                tvTemStatus.text = "发烧"
                tvTemStatus.setTextColor(context.resources.getColor(R.color.ff5150))
            }
        }
        when(item.status){
            "0" ->{
                tvStatus.text="状态:未见异常"
                tvStatus.setTextColor(context.resources.getColor(R.color.color_28ca8f))
            }
            "1" ->{
                tvStatus.text = "状态：异常"
                tvStatus.setTextColor(context.resources.getColor(R.color.ff5150))
            }
        }
        // An 11-character phone keeps its first three and last four characters around "****", so
        // "12345678901" becomes "123****8901". Any other length is shown as is.
        if (item.phone.length == 11) {
            tvPhone.text = item.phone.substring(0, 3) + "****" + item.phone.substring(item.phone.length - 4, item.phone.length)
        } else {
            tvPhone.text = item.phone
        }
        // itemCount equals position + 1 only for the last row, so with 3 items the row at position
        // 2 is drawn without its line.
        if (itemCount == holder.adapterPosition + 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }
}
