/*
 * Shows a two-level list in which each outer row prints a first-letter heading and holds a nested
 * RecyclerView. That nested list is driven by a ChoseCommunitySonAdapter filled with the group's
 * icConfigList. A click on a nested row is turned into an (outer, inner) position pair and passed
 * to the listener registered through setOnClickSonItems. That listener must be set before any
 * nested row is tapped, because the field is lateinit.
 */
package com.cyvidex.coow.madapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.QueryIcListActModel
import com.cyvidex.mss.R

class ChoseCommunityAdapter : BaseQuickAdapter<QueryIcListActModel.DataBean.ResBean, BaseViewHolder>(R.layout.item_chose_community_father) {

    private lateinit var onClickSonItems: OnSonItemClickListener
    /**
     * A new adapter is created on every convert call, so this field only refers to the nested
     * adapter of the most recently bound outer row. Each nested RecyclerView keeps its own
     * instance.
     */
    private lateinit var choseCommunitySonAdapter: ChoseCommunitySonAdapter

    fun setOnClickSonItems(itemClick: OnSonItemClickListener){
        this.onClickSonItems = itemClick
    }

    override fun convert(holder: BaseViewHolder, item: QueryIcListActModel.DataBean.ResBean) {
        holder.setText(R.id.tv_First, item.firstSpell)
        choseCommunitySonAdapter = ChoseCommunitySonAdapter()
        holder.getView<RecyclerView>(R.id.recycle_son).run {
            layoutManager = LinearLayoutManager(this@ChoseCommunityAdapter.context)
            adapter = choseCommunitySonAdapter
            choseCommunitySonAdapter.setList(item.icConfigList)
            // holder.adapterPosition is read when the click happens, so with no header rows a tap
            // on the third entry under the second heading reports (1, 2).
            choseCommunitySonAdapter.setOnItemClickListener { adapter, view, position ->//子条目点击事件
                onClickSonItems.onSonItemClick(holder.adapterPosition, position)
            }
        }
    }

    interface OnSonItemClickListener{
        fun onSonItemClick(fPosition:Int, sPosition:Int)
    }
}
