/*
 * Renders each home menu entry as its label text plus an icon chosen by exact match on that label
 * string. Labels that are not listed, and the one label whose branch is empty, keep the default
 * icon set just before the match.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class MyHomeMenuAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_home_menu) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_menu, item)
        // Default icon, kept for any label without its own assignment below.
        var imgResource = R.drawable.ic_my_home_menu_new1
        // Matching is on the displayed text itself, so a label that is renamed in the data but not
        // here gets the default icon.
        when (item) {
            "一键报警" -> imgResource = R.drawable.ic_my_home_menu_new3
            "视频监控" -> imgResource = R.drawable.ic_my_home_menu_new2
            "三务公开" -> imgResource = R.drawable.ic_my_home_menu_new4
            "通知公告" -> imgResource = R.drawable.ic_my_home_menu_new5
            "物业缴费" -> imgResource = R.drawable.ic_my_home_menu2
            "民情民意" -> imgResource = R.drawable.ic_my_home_menu4
            "综治动态" -> {}
            "房屋租赁" -> imgResource = R.drawable.ic_my_home_menu5
            "社区通行证" -> imgResource = R.drawable.ic_my_home_menu6
            "访客管理" -> imgResource = R.drawable.ic_my_home_menu7
            "装修登记" -> imgResource = R.drawable.ic_my_home_menu8
            "全部" -> imgResource = R.drawable.ic_my_home_menu9
            "快递代收" -> imgResource = R.drawable.ic_my_home_menu12
            "智能充电桩" -> imgResource = R.drawable.ic_my_home_menu13
            "业主开门" -> imgResource = R.drawable.ic_my_home_menu10
            "周边优惠" -> imgResource = R.drawable.ic_my_home_menu11
            "家庭成员" -> imgResource = R.drawable.home_icon_family
            "报事报修" -> imgResource = R.drawable.ic_my_home_menu1
            "网格工作站" -> imgResource = R.drawable.home_icon_grid
            "防范宣传" -> imgResource = R.drawable.home_icon_conduct
            "党员足迹" -> imgResource = R.drawable.dyfc
        }
        // Set for every row, the default included, so a recycled view never keeps the previous
        // row's icon.
        holder.setImageResource(R.id.iv_menu, imgResource)
    }

}
