/*
 * Shows picked images as rounded thumbnails with a delete button, and renders an empty-string
 * entry as the add-image button.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class MqmyImgAdapter(datas: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mqmy_img, datas) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        // Non-empty entries load with corner value 10 and show ivDelImg. Empty entries get
        // ic_mqmy_img_add and no delete button. Setting both in each branch keeps recycled rows
        // consistent.
        if (item.isNotEmpty()) {
            GlideUtils.loadRoundCorner(context, ivImg, item, 10)
            holder.setVisible(R.id.ivDelImg, true)
        } else {
            holder.setVisible(R.id.ivDelImg, false)
            holder.setImageResource(R.id.ivImg, R.drawable.ic_mqmy_img_add)
        }
    }
}
