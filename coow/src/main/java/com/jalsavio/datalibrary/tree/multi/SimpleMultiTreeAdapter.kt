/*
 * Builds tree rows the same way as the list adapter, but indents each row by its depth. At
 * creation the shared layout is inflated, the divider is styled and the subclass view is placed in
 * list_item. On every bind, the left padding of list_item is recomputed from the item's level
 * before the subclass binds its own data.
 */
package com.jalsavio.datalibrary.tree.multi

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalsavio.datalibrary.R
import com.jalsavio.datalibrary.model.IBaseTree

/**
 * 树结构的view可以自行定义，按层级缩进
 * @property extraPaddingLeft Int?
 */
abstract class SimpleMultiTreeAdapter<T : IBaseTree<T>, H : RecyclerView.ViewHolder> :
    BaseMultiTreeAdapter<T, H>() {

    //left padding = extraPaddingLeft * levels
    var extraPaddingLeft: Int? = null

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): H {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_tree_item, parent, false)
        val line_divide = view.findViewById<View>(R.id.line_divide)
        //设置分割线
        setDivideLineAttribute(line_divide)
        //add child view
        view.findViewById<LinearLayout>(R.id.list_item)
            .addView(onCreateItemView(parent, viewType))
        return onCreateItemViewHolder(view)
    }

    /**
     * Padding is set on every bind, not at creation, because a recycled holder may show an item at
     * another level.
     */
    override fun onBindItemHolder(holder: H, data: T, position: Int) {
        with(holder.itemView) {
            //默认层级缩进
            var extraPaddingLeft = extraPaddingLeft
            if (extraPaddingLeft == null) {
                // With no step set, each level falls back to twice dp10.
                extraPaddingLeft = dp10 * 2
            }
            // Example: itemLevels 3 with a step of 16 gives 48 pixels of left padding; level 0
            // gives none.
            val paddingLeft = data.itemLevels * extraPaddingLeft
            // Top, right and bottom padding are forced to 0, replacing any padding from the
            // layout.
            this?.findViewById<LinearLayout>(R.id.list_item)?.setPadding(
                paddingLeft, 0, 0, 0
            )
        }

        onBindItemViewHolder(holder, data, position)
    }

    /**
     * 可以控制显示隐藏分割线，设置背景颜色
     * @param line_divide View
     */
    open fun setDivideLineAttribute(line_divide: View) {

    }

    /**
     * create view to insert in list_item
     * @param parent ViewGroup?
     * @param viewType Int
     * @return View
     */
    abstract fun onCreateItemView(parent: ViewGroup?, viewType: Int): View

    /**
     * 不用手动添加view到root树，只要返回cbildView的holder，其余的抽象方法是要实现的
     * @param view View
     * @return H
     */
    abstract fun onCreateItemViewHolder(view: View): H

    abstract fun onBindItemViewHolder(holder: H, data: T, position: Int)

}
