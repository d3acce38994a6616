/*
 * Fills each item_swgk row with a village dynamic entry's title and creation time, passed through
 * unformatted, while LoadMoreModule lets the host list append further pages.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.ZzSwListActModel
import com.cyvidex.mss.R

/**
 * @description: 社务公开
 */

class SwgkAdapter:
    BaseQuickAdapter<ZzSwListActModel.DataBean.VillageDynamicListBean, BaseViewHolder>(R.layout.item_swgk),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: ZzSwListActModel.DataBean.VillageDynamicListBean) {
        holder.setText(R.id.tvTitle,data.title)
        holder.setText(R.id.tvTime,data.createTime)

    }
}
