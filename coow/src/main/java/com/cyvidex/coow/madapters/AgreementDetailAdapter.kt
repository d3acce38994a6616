/*
 * Binds one record per row of item_agreement_detail. convert fills the name, previous and current
 * lease dates and creation time as given, picks a sex icon, and lets the review status choose the
 * status text, its colour, the type icon and whether the rejection reason shows.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AgreementDetailModel
import com.cyvidex.mss.R

/**
 * Mixing in LoadMoreModule gives the adapter a loadMoreModule, which a host can use for paging.
 */
class AgreementDetailAdapter :
    BaseQuickAdapter<AgreementDetailModel.DataBean.ListBean, BaseViewHolder>(R.layout.item_agreement_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AgreementDetailModel.DataBean.ListBean) {
        val ivType = holder.getView<ImageView>(R.id.iv_type)
        // The view at R.id.iv_sex is an ImageView, so it takes a drawable and not text.
        val tvSex = holder.getView<ImageView>(R.id.iv_sex)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvLastTime = holder.getView<TextView>(R.id.tv_lasttime)
        val tvNowTime = holder.getView<TextView>(R.id.tv_nowtime)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvReasonTitle = holder.getView<TextView>(R.id.tv_reasontitle)
        val tvReason = holder.getView<TextView>(R.id.tvReason)

        tvName.text=item.name
        tvLastTime.text=item.preLeaseDate
        tvNowTime.text=item.leaseDate
        tvTime.text=item.createTime
        // "0" shows the woman icon. Any other value, including null, shows the man icon.
        if(item.sex.equals("0")){
            tvSex.setImageResource(R.drawable.woman)
        }else{
            tvSex.setImageResource(R.drawable.man)
        }
        // "0" is pending review, "1" approved and "2" rejected. Each status sets its own text
        // colour and type icon.
        tvReason.visibility=View.GONE
        tvReasonTitle.visibility=View.GONE
        // Any other status, including null, leaves the status text, colour and type icon as the
        // recycled holder last showed them.
        when(item.status){
            "0" ->{
                tvStatus.text="待审核"
                tvStatus.setTextColor(context.resources.getColor(R.color.threef9dfb))
                ivType.setImageResource(R.drawable.carone)
            }
            "1" ->{
                tvStatus.text="审核通过"
                tvStatus.setTextColor(context.resources.getColor(R.color.population_search_address))
                ivType.setImageResource(R.drawable.agreehouse)
            }
            "2" ->{
                tvStatus.text="审核拒绝"
                tvStatus.setTextColor(context.resources.getColor(R.color.ff5d65))
                ivType.setImageResource(R.drawable.unagreehouse)
                // The rejection reason and its title are only made visible for status "2", using
                // item.remark as the text.
                tvReason.visibility=View.VISIBLE
                tvReasonTitle.visibility=View.VISIBLE
                tvReason.text=item.remark
            }

        }
    }
}
