/*
 * Renders one car of a whitelist group as an item_whitelist_car row inside
 * VehicleWhitelistAdapter's nested list: plate with colour, validity period, and a status label
 * with icon.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.CarWhiteListModel
import com.cyvidex.mss.R

class WhitelistCarAdapter:
    BaseQuickAdapter<CarWhiteListModel.DataBean.MyCarWhiteListBean.MyCarListBean, BaseViewHolder>(R.layout.item_whitelist_car) {

    override fun convert(
        holder: BaseViewHolder,
        data: CarWhiteListModel.DataBean.MyCarWhiteListBean.MyCarListBean
    ) {
        val tvCarNum = holder.getView<TextView>(R.id.tvCarNum)
        val tvValidPeriod = holder.getView<TextView>(R.id.tvValidPeriod)
        val tvWhitelistState = holder.getView<TextView>(R.id.tvWhitelistState)
        val ivWhitelistType = holder.getView<ImageView>(R.id.ivWhitelistType)
        // Plate and colour are joined as plate(colour).
        tvCarNum.text = data.carNum +"(" + data.carColor +")"
        // An empty validDateE is shown as permanent validity; otherwise the period reads
        // validDateS to validDateE.
        if (data.validDateE.equals("")) tvValidPeriod.text = "有效期：永久有效"
        else tvValidPeriod.text = "有效期：" + data.validDateS + "至" +data.validDateE
        // carStatus "0", "1" and "2" each set their own label and icon; any other value leaves
        // both views untouched.
        when (data.carStatus) {
            "0" -> {
                tvWhitelistState.text = "已使用"
                ivWhitelistType.setImageResource(R.drawable.ic_whitelist_car1)
            }
            "1" -> {
                tvWhitelistState.text = "已停用"
                ivWhitelistType.setImageResource(R.drawable.ic_whitelist_car2)
            }
            "2" -> {
                tvWhitelistState.text = "已过期"
                ivWhitelistType.setImageResource(R.drawable.ic_whitelist_car3)
            }
        }
    }
}
