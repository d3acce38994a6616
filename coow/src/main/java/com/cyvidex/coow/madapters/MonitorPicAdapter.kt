/*
 * Shows a grid of camera snapshots. Each cell is either a loaded picture with its device name or a
 * placeholder while device data is still missing. The constructor list is copied with
 * toMutableList, so later changes to the caller's list are not seen by the adapter. Both branches
 * of convert set the name text, the holder overlay and the check marker, so reused views never
 * keep a previous row's state.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.mss.R

class MonitorPicAdapter(datas: List<MonitorPictureActModel.DataBean.ListBean>) :
    BaseQuickAdapter<MonitorPictureActModel.DataBean.ListBean, BaseViewHolder>(
        R.layout.item_monitor_pic, datas.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: MonitorPictureActModel.DataBean.ListBean) {
        val ivCam = holder.getView<ImageView>(R.id.iv)
        val viewChecked = holder.getView<View>(R.id.viewChecked)
        val ivHolder = holder.getView<View>(R.id.ivHolder)

        // A row counts as ready when either indexCode or picUrl is non-empty, but the image
        // request uses picUrl only.
        if (!item.indexCode.isNullOrEmpty() || !item.picUrl.isNullOrEmpty()) {
            // The placeholder shows while loading, animation is off so rebinds do not fade, and
            // centerInside scales the picture down to fit the view without cropping.
            Glide.with(context)
                .load(item.picUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.shape_placeholder)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(ivCam)
            // A null name shows "设备名称为空" (device name is empty).
            holder.setText(R.id.tvDeviceName, item.name ?: "设备名称为空")
            ivHolder.visibility = View.GONE
            viewChecked.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        } else {
            // Clearing the request first stops an earlier load for this recycled view from landing
            // after the placeholder is set.
            Glide.with(context).clear(ivCam)
            ivCam.setImageDrawable(
                ContextCompat.getDrawable(context,R.drawable.shape_placeholder)
            )
            holder.setText(R.id.tvDeviceName, "正在获取设备...")
            ivHolder.visibility = View.VISIBLE
            viewChecked.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        }
    }

}
