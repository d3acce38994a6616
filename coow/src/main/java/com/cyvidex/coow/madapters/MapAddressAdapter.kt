/*
 * Lists candidate map addresses with area name, address and distance, and marks one row as
 * selected by showing iv_menu. Selection is held in selectedPosition, starts at the first row, and
 * is moved with setSelectedPosition, which redraws the whole list.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.MapAddressBean
import com.cyvidex.mss.R
import java.text.DecimalFormat

class MapAddressAdapter :
    BaseQuickAdapter<MapAddressBean, BaseViewHolder>(R.layout.item_map_address) {

    // 当前选中的位置
    private var selectedPosition = 0

    /**
     * The pattern gives exactly one decimal place and at least one integer digit, so half a unit
     * prints as "0.5" rather than ".5".
     */
    private val df = DecimalFormat("######0.0")

    override fun convert(holder: BaseViewHolder, item: MapAddressBean) {
        val iv_menu = holder.getView<ImageView>(R.id.iv_menu)
        val tv_text = holder.getView<TextView>(R.id.tv_text)
        val tv_distance = holder.getView<TextView>(R.id.tv_distance)
        val tv_area = holder.getView<TextView>(R.id.tv_area)

        tv_text.text = item.areaName
        val distance = item.distance
        // The distance is divided by 1000 before formatting, so 1234 becomes "1.2km" and 500
        // becomes "0.5km".
        tv_distance.text = df.format(distance / 1000.0) + "km"
        tv_area.text = item.address

        if (selectedPosition == holder.adapterPosition) {
            iv_menu.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row's text does not
            // shift when the selection moves.
            iv_menu.visibility = View.INVISIBLE
        }
    }

    /**
     * Set the selected index
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
