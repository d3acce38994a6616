/*
 * Binds car application records to rows, showing the car number with its color, the application
 * time and the review state.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.CarRecordModel
import com.cyvidex.mss.R

class ApplyRecordAdapter :
    BaseQuickAdapter<CarRecordModel.DataBean.InfoListBean, BaseViewHolder>(R.layout.item_apply_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CarRecordModel.DataBean.InfoListBean) {
        val tvCarNum = holder.getView<TextView>(R.id.tvCarNum)
        val tvTime = holder.getView<TextView>(R.id.tvApplyTime)
        val tvState = holder.getView<TextView>(R.id.tvApplyState)
        val iv = holder.getView<ImageView>(R.id.ivApplyRecord)
        // The color is put in parentheses after the number.
        tvCarNum.text=item.carNum+"("+item.carColor+")"
        tvTime.text="申请时间:"+item.createTime
        // checkStatus is a string code: "0" is pending, "1" approved and "2" rejected. Each case
        // sets the label, its text color and the row icon together. Only these three codes are
        // handled.
        when(item.checkStatus){
            "0" ->{
                tvState.text="待审核"
                tvState.setTextColor(context.resources.getColor(R.color.threef9dfb))
                iv.setImageResource(R.drawable.carone)
            }
            "1" ->{
                tvState.text="审核通过"
                tvState.setTextColor(context.resources.getColor(R.color.population_search_address))
                iv.setImageResource(R.drawable.cartwo)
            }
            "2" ->{
                tvState.text="审核拒绝"
                tvState.setTextColor(context.resources.getColor(R.color.ff5d65))
                iv.setImageResource(R.drawable.carthree)
            }
        }
    }
}
