/*
 * Shows each whitelist group as a card with a header and a nested vertical list, where each bind
 * builds a fresh WhitelistCarAdapter over that group's myCarList, so outer and inner adapters
 * share no state.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.CarWhiteListModel
import com.cyvidex.mss.R

class VehicleWhitelistAdapter:
    BaseQuickAdapter<CarWhiteListModel.DataBean.MyCarWhiteListBean, BaseViewHolder>(R.layout.item_vehicle_whitelist) {
    override fun convert(holder: BaseViewHolder, data: CarWhiteListModel.DataBean.MyCarWhiteListBean) {
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val tvCommunityName = holder.getView<TextView>(R.id.tvCommunityName)
        // The header names the parking lot (the screen fills parkName from the lot list).
        tvCommunityName.text = data.parkName
        // A new layout manager and adapter are attached on every bind, so a recycled card never
        // keeps the previous group's cars; setList then fills the inner list.
        rv.layoutManager = LinearLayoutManager(context)
        val vehicleWhitelistAdapter: BaseQuickAdapter<CarWhiteListModel.DataBean.MyCarWhiteListBean.MyCarListBean, BaseViewHolder> = WhitelistCarAdapter()
        rv.adapter = vehicleWhitelistAdapter
        vehicleWhitelistAdapter.setList(data.myCarList)
    }
}
