/*
 * Fills each notice row with its title, content and creation time, and implements LoadMoreModule
 * so the hosting screen can attach paging to the list.
 */
package com.cyvidex.coow.madapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AnnounceActModel.DataBean.InfoListBean
import com.cyvidex.mss.R

class NoticeAdapter : BaseQuickAdapter<InfoListBean, BaseViewHolder>(R.layout.item_notice), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InfoListBean) {

        // Null fields become empty text, so a recycled row never shows an old value.
        holder.setText(R.id.tv_notice_title, item.title ?: "")
        holder.setText(R.id.tv_notice_content, item.content ?: "")
        holder.setText(R.id.tv_notice_time, item.createTime ?: "")
    }
}
