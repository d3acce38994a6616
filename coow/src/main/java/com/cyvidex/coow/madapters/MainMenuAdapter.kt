/*
 * Binds GuideMenuActModel.MainMenuModel entries to a plain menu row: the name goes into tv_menu
 * and item.icon is loaded through GlideUtils into iv_menu. Unlike GuideMenuAdapter, it has no
 * selection state and never uses icon2.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class MainMenuAdapter :
    BaseQuickAdapter<GuideMenuActModel.MainMenuModel, BaseViewHolder>(R.layout.item_main_menu) {

    override fun convert(holder: BaseViewHolder, item: GuideMenuActModel.MainMenuModel) {
        holder.setText(R.id.tv_menu, item.name)
        val iv_menu = holder.getView<ImageView>(R.id.iv_menu)
        GlideUtils.load(context,iv_menu,item.icon)
    }
}
