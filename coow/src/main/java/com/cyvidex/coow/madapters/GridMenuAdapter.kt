/*
 * Binds MenuBean entries into a grid of labelled icons. It uses the BaseQuickAdapter single-layout
 * pattern: the library inflates item_grid_meun and calls convert for each visible row. The icon is
 * not carried by the bean. It is picked from a fixed table keyed on the bean's display name, so
 * the label text and the artwork are tied together here.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.MenuBean
import com.cyvidex.mss.R

/**
 * The adapter holds no state of its own beyond what BaseQuickAdapter keeps, so every row's look is
 * decided by its MenuBean alone.
 */
class GridMenuAdapter :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.item_grid_meun) {

    /**
     * Runs on every bind, including when a recycled holder is reused for another item. Both the
     * label and the icon are set on each call, so no earlier row's image can remain.
     */
    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)
        // The label is shown exactly as supplied, and the same string then drives the icon choice
        // below, so the text and the icon always refer to the same entry.
        tvName.text = item.name
        // Matching is by exact string equality on the Chinese label. Any change in spelling,
        // spacing or wording of a name coming from the data makes it miss its branch. Adding a new
        // menu entry needs a new branch here plus its drawable.
        when (item.name) {
            "社区自组织" -> {
                ivIcon.setImageResource(R.drawable.sqzzz)
            }
            "社区通行证" -> {
                ivIcon.setImageResource(R.drawable.sqtx)
            }
            "智能充电桩" -> {
                ivIcon.setImageResource(R.drawable.cdz)
            }
            "业主开门" -> {
                ivIcon.setImageResource(R.drawable.door)
            }
            "买租车位" -> {
                ivIcon.setImageResource(R.drawable.mzcw)
            }
            "健康指数" -> {
                ivIcon.setImageResource(R.drawable.jkzs)
            }
            "入党申请" -> {
                ivIcon.setImageResource(R.drawable.rdsq)
            }
            "党员足迹" -> {
                ivIcon.setImageResource(R.drawable.dyfc)
            }
            "先锋模范" -> {
                ivIcon.setImageResource(R.drawable.xfmf)
            }
            "办事指南" -> {
                ivIcon.setImageResource(R.drawable.bszn)
            }
            "便民信息" -> {
                ivIcon.setImageResource(R.drawable.bmxx)
            }
            "周边优惠" -> {
                ivIcon.setImageResource(R.drawable.zbyh)
            }
            "困难帮扶" -> {
                ivIcon.setImageResource(R.drawable.knbf)
            }
            "家庭成员" -> {
                ivIcon.setImageResource(R.drawable.family)
            }
            "快递代收" -> {
                ivIcon.setImageResource(R.drawable.kdds)
            }
            "报事报修" -> {
                ivIcon.setImageResource(R.drawable.baoxiu)
            }
            "房屋租赁" -> {
                ivIcon.setImageResource(R.drawable.fwzl)
            }
            "智慧电梯" -> {
                ivIcon.setImageResource(R.drawable.dt)
            }
            "服务评价" -> {
                ivIcon.setImageResource(R.drawable.fwpj)
            }
            "民情民意" -> {
                ivIcon.setImageResource(R.drawable.mqmy)
            }
            "法制资讯" -> {
                ivIcon.setImageResource(R.drawable.fzzx)
            }
            "网格工作站" -> {
                ivIcon.setImageResource(R.drawable.gridmenu)
            }
            "物业热线" -> {
                ivIcon.setImageResource(R.drawable.wyphone)
            }
            "物业缴费" -> {
                ivIcon.setImageResource(R.drawable.wuye)
            }
            "生活缴费" -> {
                ivIcon.setImageResource(R.drawable.shjf)
            }
            "社会组织" -> {
                ivIcon.setImageResource(R.drawable.shzz)
            }
            "社区活动" -> {
                ivIcon.setImageResource(R.drawable.sqhd)
            }
            "社区问卷" -> {
                ivIcon.setImageResource(R.drawable.sqwj)

            }
            "管家帮忙" -> {
                ivIcon.setImageResource(R.drawable.gjbm)
            }
            "装修登记" -> {
                ivIcon.setImageResource(R.drawable.zhuangxiu)
            }
            "访客管理" -> {
                ivIcon.setImageResource(R.drawable.fk)
            }
            "送水上楼" -> {
                ivIcon.setImageResource(R.drawable.sssl)
            }
            "钥匙托管" -> {
                ivIcon.setImageResource(R.drawable.ys)
            }
            "防范宣传" -> {
                ivIcon.setImageResource(R.drawable.ffxc)
            }
            "满意度调查" -> {
                ivIcon.setImageResource(R.drawable.myd)
            }
            else -> {
                ivIcon.setImageResource(R.drawable.rdsq)
            }
        }
    }
}
