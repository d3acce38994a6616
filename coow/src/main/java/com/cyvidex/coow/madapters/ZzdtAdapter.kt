/*
 * Shows village dynamic entries in the item_notice layout with a fixed ic_zzdt logo plus title,
 * content and creation time, using the same entry type as SwgkAdapter but filling a fuller row.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.ZzSwListActModel
import com.cyvidex.mss.R

class ZzdtAdapter:
    BaseQuickAdapter<ZzSwListActModel.DataBean.VillageDynamicListBean, BaseViewHolder>(R.layout.item_notice),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, data: ZzSwListActModel.DataBean.VillageDynamicListBean) {
        holder.setImageResource(R.id.iv_notice_logo, R.drawable.ic_zzdt)
        // Null fields become empty strings.
        holder.setText(R.id.tv_notice_title, data.title ?: "")
        holder.setText(R.id.tv_notice_content, data.content ?: "")
        holder.setText(R.id.tv_notice_time, data.createTime ?: "")
    }
}
