/*
 * Binds each map-list entry of a report detail to one row of a timeline layout, showing a status
 * label, its time and a coloured dot. The adapter base class calls convert once per visible row
 * with that row's holder and item. The row's adapter position picks which side the text goes on,
 * and the item's status string picks both the label and the dot's drawable.
 */
package com.cyvidex.coow.actreportdetail

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.ReportDetailModel
import com.cyvidex.mss.R
import java.text.DecimalFormat

class ReportDetailTimeAdapter : BaseQuickAdapter<ReportDetailModel.DataBean.MapListBean, BaseViewHolder>(R.layout.item_time_line) {
    private val df = DecimalFormat("######0.0")
    override fun convert(holder: BaseViewHolder, item: ReportDetailModel.DataBean.MapListBean) {
        val tv_top_msg = holder.getView<TextView>(R.id.tv_top_msg)
        val tv_top_time = holder.getView<TextView>(R.id.tv_top_time)
        val tv_bottom_msg = holder.getView<TextView>(R.id.tv_bottom_msg)
        val tv_bottom_time = holder.getView<TextView>(R.id.tv_bottom_time)
        // The dot view is given a background on every bind, whichever side the text lands on, so
        // each row always shows its own status colour.
        val view_cirle = holder.getView<View>(R.id.view_cirle1)
        // Even positions fill the bottom text views and odd positions fill the top ones, so
        // entries alternate sides along the line. Each row writes only one pair, and the other
        // pair is cleared.
        when (holder.adapterPosition % 2) {
            0 -> {
                // Status "0" gets its own label and the unstatus drawable. Status "1" and every
                // other value share the onstatus drawable and differ only in label, so only status
                // 0 changes the dot's look.
                if(item.getStatus().equals("0")){
                    tv_bottom_msg.text = "未处理"
                    view_cirle.setBackgroundResource(R.drawable.unstatus)
                }else if(item.getStatus().equals("1")){
                    tv_bottom_msg.text = "处理中"
                    view_cirle.setBackgroundResource(R.drawable.onstatus)
                }else{
                    tv_bottom_msg.text = "已处理"
                    view_cirle.setBackgroundResource(R.drawable.onstatus)
                }

                tv_bottom_time.text = item.getTime()
                // Clearing the top pair matters because view holders are reused: a holder last
                // bound at an odd position would otherwise keep its old top text next to the new
                // bottom text.
                tv_top_msg.text = ""
                tv_top_time.text = ""
            }
            1 ->{
                if(item.getStatus().equals("0")){
                    tv_top_msg.text = "未处理"
                    view_cirle.setBackgroundResource(R.drawable.unstatus)
                }else if(item.getStatus().equals("1")){
                    tv_top_msg.text = "处理中"
                    view_cirle.setBackgroundResource(R.drawable.onstatus)
                }else{
                    tv_top_msg.text = "已处理"
                    view_cirle.setBackgroundResource(R.drawable.onstatus)
                }
                tv_top_time.text = item.getTime()
                tv_bottom_msg.text = ""
                tv_bottom_time.text = ""
            }
        }
    }
}
