/*
 * Displays a list of image addresses, one per row, each loaded through GlideUtils.loadRoundCorner
 * into ivImg with a corner value of 10; the adapter keeps no state of its own.
 */
package com.cyvidex.coow.madapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class ImagePreviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_preview) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        GlideUtils.loadRoundCorner(context,ivImg,item,10)
    }
}
