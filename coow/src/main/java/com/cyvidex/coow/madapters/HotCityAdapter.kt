/*
 * Shows each CityModel as a single text row holding the city name, inflated from item_hot_city; no
 * click handling or selection state is kept here.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.dbmodel.CityModel
import com.cyvidex.mss.R

class HotCityAdapter : BaseQuickAdapter<CityModel, BaseViewHolder>(R.layout.item_hot_city) {

    override fun convert(holder: BaseViewHolder, item: CityModel) {
        holder.setText(R.id.tv_name, item.name)
    }
}
