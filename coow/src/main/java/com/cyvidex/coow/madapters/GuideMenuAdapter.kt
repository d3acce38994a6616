/*
 * Renders a row of main-menu entries with one entry highlighted. The selected row shows item.icon
 * in colour six_three, and every other row shows item.icon2 in three_bf. Selection lives in
 * selectedPosition, starts at the first item, and changes only through setSelectedPosition, which
 * redraws all rows.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.utils.DisplayUtil
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class GuideMenuAdapter :
    BaseQuickAdapter<GuideMenuActModel.MainMenuModel, BaseViewHolder>(R.layout.item_guide_menu) {

    // 当前选中的位置
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: GuideMenuActModel.MainMenuModel) {
        val iv_menu = holder.getView<ImageView>(R.id.iv_menu)
        val tv_text = holder.getView<TextView>(R.id.tv_text)
        tv_text.text = item.name

        if (selectedPosition == holder.adapterPosition) {
            GlideUtils.load(context,iv_menu,item.icon)
            tv_text.setTextColor(context.resources.getColor(R.color.six_three))
        } else {
            GlideUtils.load(context,iv_menu,item.icon2)
            tv_text.setTextColor(context.resources.getColor(R.color.three_bf))
        }

        // Each cell is forced to one fifth of the screen width, so five entries fill the screen.
        // On a 1080 px wide screen each cell is 216 px, and integer division drops any remainder.
        val screenWidth= DisplayUtil.getScreenWidth(context)
        val ll_main = holder.getView<LinearLayout>(R.id.ll_main)
        val layoutParams = ll_main.layoutParams
        layoutParams.width = screenWidth/5
        ll_main.layoutParams = layoutParams
    }

    /**
     * Set the selected index
     */
    fun setSelectedPosition(position: Int) {
        // A full refresh is used because both the old and the new selected rows must rebind. A
        // position outside the list leaves no row highlighted.
        selectedPosition = position
        notifyDataSetChanged()
    }

}
