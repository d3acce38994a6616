/*
 * Inflates item_track for each String item but binds nothing, so every row shows only the layout's
 * static content.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

/**
 * @description: 我的足迹
 */

class TrackAdapter:
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_track) {

    override fun convert(holder: BaseViewHolder, data: String) {

    }
}
