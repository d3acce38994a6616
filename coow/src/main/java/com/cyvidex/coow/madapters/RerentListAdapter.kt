/*
 * Binds each record to a row showing the name, the yfzgx text, the creation time, a gender icon
 * and a status block chosen from the status code. The status sets the label, its color and the
 * type icon, and decides whether the reason view is shown. Only a record with status "2" has its
 * remark shown. LoadMoreModule lets the list load further pages.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.RerentModel
import com.cyvidex.mss.R

//租售记录适配器
class RerentListAdapter: BaseQuickAdapter<RerentModel.DataBean.ListBean, BaseViewHolder>(R.layout.item_rerent_detail),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RerentModel.DataBean.ListBean) {

        val ivType = holder.getView<ImageView>(R.id.iv_type)
        val ivSex = holder.getView<ImageView>(R.id.iv_sex)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvGx = holder.getView<TextView>(R.id.tvGx)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvReasonTitle = holder.getView<TextView>(R.id.tv_reasontitle)
        val tvReasonTitle2 = holder.getView<TextView>(R.id.tv_reasontitle)
        tvName.text = item.name
        tvGx.text = item.yfzgx
        tvTime.text = item.createTime
        // Only the exact string "0" selects the woman icon; every other value falls through to the
        // man icon.
        if(item.sex.equals("0")){ivSex.setImageResource(R.drawable.woman)
        }else{ivSex.setImageResource(R.drawable.man)}

        // The labels set below mark "0" as pending review, "1" as approved and "2" as rejected.
        // Any other code leaves the status text, color, type icon and reason view as the holder
        // last had them.
        when(item.status){
            "0" ->{tvStatus.text = "待审核"
                tvStatus.setTextColor(context.resources.getColor(R.color.threef9dfb))
                ivType.setImageResource(R.drawable.carone)
                tvReasonTitle.visibility =View.GONE
            }
            "1" ->{tvStatus.text = "审核通过"
                tvStatus.setTextColor(context.resources.getColor(R.color.population_search_address))
                ivType.setImageResource(R.drawable.agreehouse)
                tvReasonTitle.visibility =View.GONE}
            "2" ->{tvStatus.text = "审核拒绝"
                tvStatus.setTextColor(context.resources.getColor(R.color.ff5d65))
                ivType.setImageResource(R.drawable.unagreehouse)
                // Only the rejected branch makes the reason views visible and fills them from
                // remark. The pending and approved branches hide them; any other status leaves them
                // as the layout or the last bound item left them.
                tvReasonTitle2.visibility =View.VISIBLE
                tvReasonTitle.visibility =View.VISIBLE
                tvReasonTitle.text = item.remark}
        }

    }
}
