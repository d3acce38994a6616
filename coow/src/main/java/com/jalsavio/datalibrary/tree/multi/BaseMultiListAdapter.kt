/*
 * Shows the data list as flat rows in list order, one row per item. It passes row creation to the
 * subclass's onCreateItemHolder and row binding to its onBindItemHolder, together with the item at
 * that position.
 */
package com.jalsavio.datalibrary.tree.multi

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import com.jalsavio.datalibrary.model.IBaseTree

/**
 * RecyclerView 适配器：按顺序显示一组节点，子类创建和绑定每一行
 */
abstract class BaseMultiListAdapter<T : IBaseTree<T>, H : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<H>() {

    /**
     * Only assigning a new list redraws the rows; changing the current list's contents does not
     * call notifyDataSetChanged.
     */
    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H =
        onCreateItemHolder(parent, viewType)

    override fun onBindViewHolder(holder: H, position: Int) {
        onBindItemHolder(holder, data[position], position)
    }

    /**
     * parent is declared nullable here, although onCreateViewHolder always passes a non-null
     * parent.
     */
    abstract fun onCreateItemHolder(parent: ViewGroup?, viewType: Int): H

    abstract fun onBindItemHolder(holder: H, data: T, position: Int)
}
