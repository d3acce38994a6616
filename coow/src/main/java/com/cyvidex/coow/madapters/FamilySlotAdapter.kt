/*
 * Shows a resident's records as a timeline, one row per record with its device name and event
 * time. The connector line is hidden on the row whose item reports isEnd(). The marker at adapter
 * position 0 uses the selected background, and every other row uses the unselected one.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.FamilySlotModel
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R

class FamilySlotAdapter :
    BaseQuickAdapter<FamilySlotModel.DataBean.IcResidentBean.ResidentRecordVoListBean, BaseViewHolder>(
        R.layout.item_family_slot), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: FamilySlotModel.DataBean.IcResidentBean.ResidentRecordVoListBean
    ) {
        val imageView = holder.getView<View>(R.id.iv_image)
        val textView = holder.getView<TextView>(R.id.tv_name)
        val textViewTime = holder.getView<TextView>(R.id.tv_time)
        val line = holder.getView<View>(R.id.line)
        textView.text = item.devName
        textViewTime.text = item.eventTime

        // Visibility is set in both branches so that a recycled row does not keep a line hidden or
        // shown from its previous item.
        if (item.isEnd()) {
            LogUtil.d("isEnd","111111")
            line.visibility = View.GONE
        } else {
            LogUtil.d("isEnd","22222")
            line.visibility = View.VISIBLE
        }

         // The highlight depends on the holder's position, not on the item, so it always marks
         // whichever record is first in the adapter.
         if(holder.adapterPosition==0){
             imageView.setBackgroundResource(R.drawable.bg_family_select)
         }else{
             imageView.setBackgroundResource(R.drawable.bg_family_unselect)
         }
    }
}
