/*
 * Lists the people accompanying a visitor, one row per AddGuestModel.VisitPersonListBean, showing
 * a numbered tag and the person's name.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.mss.R

class GuestAccompanyAdapter :
    BaseQuickAdapter<AddGuestModel.VisitPersonListBean, BaseViewHolder>(R.layout.item_guest_accompany) {

    override fun convert(holder: BaseViewHolder, item: AddGuestModel.VisitPersonListBean) {
        // The tag number is 1-based from the holder's adapter position, so the first row reads
        // "随行人员1" (accompanying person 1).
        val index = holder.adapterPosition + 1
        holder.setText(R.id.tvTagCompanyIndex, "随行人员" + index)
        holder.setText(R.id.tvCompanyName, item.name)
    }
}
