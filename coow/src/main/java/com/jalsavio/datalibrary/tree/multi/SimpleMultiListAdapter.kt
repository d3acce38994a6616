/*
 * Builds each list row from a shared tree-item layout. A hook styles the divider, the subclass's
 * own view is placed inside the list_item container, and the subclass then wraps the whole row in
 * its holder. Binding is handed straight to the subclass.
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
 * 树结构的view可以自行定义
 */
abstract class SimpleMultiListAdapter<T : IBaseTree<T>, H : RecyclerView.ViewHolder> :
    BaseMultiListAdapter<T, H>() {

    /**
     * Inflates without attaching to parent, since the RecyclerView attaches rows itself. The child
     * view is added before the holder is made, so the holder receives the full row rather than
     * only the child view.
     */
    override fun onCreateItemHolder(parent: ViewGroup?, viewType: Int): H {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.layout_tree_item, parent, false)
        val line_divide = view.findViewById<View>(R.id.line_divide)
        //设置分割线
        setDivideLineAttribute(line_divide)
        //add child view
        view.findViewById<LinearLayout>(R.id.list_item)
            .addView(onCreateItemView(parent, viewType))
        return onCreateItemViewHolder(view)
    }

    override fun onBindItemHolder(holder: H, data: T, position: Int) {
        onBindItemViewHolder(holder, data, position)
    }

    /**
     * Does nothing by default; override it to show, hide or style the divider of each new row.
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
