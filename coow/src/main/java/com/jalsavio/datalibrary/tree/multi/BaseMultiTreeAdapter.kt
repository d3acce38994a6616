/*
 * Turns the root nodes in data into the flat shown list with a depth-first walk. The walk writes
 * each node's depth into itemLevels and goes into a node's children only while its isShowChildren
 * is set. Row positions index shown, not data. Clicking a row that has children flips that node's
 * flag and rebuilds shown from the roots.
 */
package com.jalsavio.datalibrary.tree.multi

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.jalsavio.datalibrary.model.IBaseTree

/**
 * RecyclerView 适配器：显示节点树，展开的节点下显示其子节点；点击有子节点的行展开或收起
 */
abstract class BaseMultiTreeAdapter<T : IBaseTree<T>, H : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<H>() {

    //根节点
    var data: List<T> = emptyList()
        set(value) {
            // Each assignment rebuilds shown from the new roots.
            field = value
            refresh()
        }

    //当前显示的节点（展开的节点后跟其子节点）
    private val shown = ArrayList<T>()

    //10dp in px, for the default indent
    protected val View.dp10: Int
        get() = (10 * resources.displayMetrics.density + 0.5f).toInt()

    /** Lists the shown nodes again from [data], each with its level, after a node is expanded or collapsed. */
    fun refresh() {
        // Example: root A is expanded with children B and C, and C is collapsed with child D;
        // shown becomes A at level 0, then B and C at level 1, and D is left out.
        shown.clear()
        data.forEach { add(it, 0) }
        // The whole list is redrawn, so every expand or collapse rebinds all rows, with no per-row
        // animation.
        notifyDataSetChanged()
    }

    private fun add(node: T, level: Int) {
        // The level is stored on the node itself, so onBindItemHolder reads it from
        // data.itemLevels.
        node.itemLevels = level
        shown.add(node)
        // Null children make the node a leaf. Collapsing a parent leaves its descendants' own
        // flags unchanged, so they reappear as they were.
        if (node.isShowChildren) node.children?.forEach { add(it, level + 1) }
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H =
        onCreateItemHolder(parent, viewType)

    override fun onBindViewHolder(holder: H, position: Int) {
        val node = shown[position]
        // The listener is set again on every bind because holders are recycled; each one captures
        // the node of the position it was bound to.
        holder.itemView.setOnClickListener {
            // Clicks on rows with null or empty children do nothing.
            if (!node.children.isNullOrEmpty()) {
                node.isShowChildren = !node.isShowChildren
                refresh()
            }
        }
        onBindItemHolder(holder, node, position)
    }

    abstract fun onCreateItemHolder(parent: ViewGroup, viewType: Int): H

    abstract fun onBindItemHolder(holder: H, data: T, position: Int)
}
