/*
 * Renders one scan-code record per row as a timeline entry with place type, place name, detail
 * address, time, verifier name, verifier phone, temperature status and health status. The
 * verifier's phone is partly masked. Both status fields turn "0"/"1" codes into labelled text in
 * green or red. The divider line is removed on the last row so the timeline ends cleanly.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.CodeRecordBean
import com.cyvidex.mss.R

class CodeLocusAdapter : BaseQuickAdapter<CodeRecordBean.DataBean.OwnScanCodeRecordDtosBean, BaseViewHolder>(R.layout.item_code_locus) {
    override fun convert(holder: BaseViewHolder, item: CodeRecordBean.DataBean.OwnScanCodeRecordDtosBean) {
        val line = holder.getView<View>(R.id.line)
        val tvCity = holder.getView<TextView>(R.id.tvCity)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvCheckName = holder.getView<TextView>(R.id.tvCheckName)
        val tvCheckPhone = holder.getView<TextView>(R.id.tvCheckPhone)
        val tvstatu = holder.getView<TextView>(R.id.tvStatu)
        val tvstatus = holder.getView<TextView>(R.id.tvStatus)
        val tvArea = holder.getView<TextView>(R.id.tvarea)
        // Only an 11-character phone is masked, keeping the first three and last four characters,
        // so "12345678901" becomes "123****8901". A phone of any other length is shown unchanged.
        if (item.checkPhone.length == 11) {
            tvCheckPhone.text = item.checkPhone.substring(0, 3) + "****" + item.checkPhone.substring(item.checkPhone.length - 4, item.checkPhone.length)
        } else {
            tvCheckPhone.text = item.checkPhone
        }
        // Temperature "0" shows "正常" (normal) in green and "1" shows "发烧" (fever) in red. For any
        // other code, this call sets neither the text nor the colour, so the row keeps what the
        // layout or an earlier bind left.
        when(item.temperatureStatus) {
            "0" -> {
                tvstatus.text="正常"
                tvstatus.setTextColor(context.resources.getColor(R.color.color_28ca8f))
            }
            "1" -> {
                tvstatus.text = "发烧"
                tvstatus.setTextColor(context.resources.getColor(R.color.ff5150))
            }
        }
        // Status uses the same 0/1 scheme with a "状态" prefix: "0" means no abnormality found in
        // green, and "1" means abnormal in red.
        when(item.status) {
            "0" -> {
                tvstatu.text="状态:未见异常"
                tvstatu.setTextColor(context.resources.getColor(R.color.color_28ca8f))
            }
            "1" -> {
                tvstatu.text = "状态：异常"
                tvstatu.setTextColor(context.resources.getColor(R.color.ff5150))
            }
        }
        tvArea.text = item.placeType
        tvCity.text = item.placeName
        tvAddress.text = item.detailAddress
        tvTime.text = item.time
        tvCheckName.text = "核验人:" + item.checkName
        // Only the last row hides the line: with 5 items, the row at position 4 gives 4 + 1 == 5
        // and is drawn without it.
        if (itemCount == holder.adapterPosition + 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }
}
