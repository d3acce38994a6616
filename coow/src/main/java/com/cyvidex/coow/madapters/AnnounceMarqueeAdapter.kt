/*
 * Supplies notice titles to an AdapterViewFlipper. The adapter keeps its own copy of the list, and
 * updateData replaces the whole copy and then notifies the flipper.
 */
package com.cyvidex.coow.madapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.mss.R

/**
 * The notice titles that the home tab's marquee (an AdapterViewFlipper) flips through, one a line.
 */
class AnnounceMarqueeAdapter(
    list: List<AnnounceActModel.DataBean.InfoListBean>,
    private val context: Context?
) : BaseAdapter() {
    /**
     * A copy, so changes to the caller's list reach the flipper only through updateData.
     */
    private val data = ArrayList(list)

    fun updateData(list: List<AnnounceActModel.DataBean.InfoListBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): AnnounceActModel.DataBean.InfoListBean = data[position]

    /**
     * The position doubles as the id, so ids are not stable across updateData.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is; a null context falls back to the parent's for
        // inflation.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_announce_marquee, parent, false)
        view.findViewById<TextView>(R.id.tv_marquee_title).text = getItem(position).title
        return view
    }
}
