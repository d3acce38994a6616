/*
 * Lists parking lots by pName, with an icon showing whether each lot is selected.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryParkingLotsActModel
import com.cyvidex.mss.R

class ChoseParkingLotAdapter : BaseQuickAdapter<QueryParkingLotsActModel.DataBean.ParkListBean, BaseViewHolder>(R.layout.item_chose_parking_lot) {
    override fun convert(holder: BaseViewHolder, item: QueryParkingLotsActModel.DataBean.ParkListBean) {
        holder.setText(R.id.tvParkingLotName, item.pName)
        // isChecked is only read here; to change the icon, the caller updates the bean and has the
        // row rebound, for example through notifyItemChanged.
        if (item.isChecked) {
            holder.setImageResource(R.id.ivParkingLotCheckState, R.drawable.ic_parking_lot_selected)
        } else {
            holder.setImageResource(R.id.ivParkingLotCheckState, R.drawable.ic_parking_lot_unselected)
        }
    }
}
