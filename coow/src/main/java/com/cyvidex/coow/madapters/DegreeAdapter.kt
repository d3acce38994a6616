/*
 * Turns each String row into five options, each a LinearLayout holding an icon, that act as one
 * single-choice group within that row. convert looks up the five layouts and icons. It then gives
 * each layout a click listener that calls the matching select method with all five icons. Each
 * select method sets the selected drawable on its own icon and the normal drawable on the other
 * four, so after a click exactly one icon in the row shows as selected. The item string is never
 * read, and the choice is recorded only in the icon images.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

/**
 * No selection is stored in the adapter or in the items; only the drawables on the icon views show
 * which option was picked.
 */
class DegreeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_degree) {
    override fun convert(holder: BaseViewHolder, item: String){
        val layoutfcmy: LinearLayout = holder.getView(R.id.layoutfcmy)
        // The icons are fetched as plain View and cast to ImageView inside the select methods, so
        // each of these ids must name an ImageView in item_degree, or the first click throws
        // ClassCastException.
        val ivfcmy = holder.getView<View>(R.id.icfcmy)
        val layoutmy: LinearLayout = holder.getView(R.id.layoutmy)
        val ivmy = holder.getView<View>(R.id.icmy)
        val layoutybr: LinearLayout = holder.getView(R.id.layoutyb)
        val ivybr = holder.getView<View>(R.id.ivyb)
        val layoutbmy: LinearLayout = holder.getView(R.id.layoutbmy)
        val ivbmy = holder.getView<View>(R.id.ivbmy)
        val layoutfcbmy: LinearLayout = holder.getView(R.id.layoutfcbmy)
        val ivfcbmy = holder.getView<View>(R.id.ivfcbmy)
        // Listeners are set again on every bind, replacing those from a previous row on a recycled
        // holder. Each lambda captures this holder's five icons, so a click only changes icons in
        // the same row.
        layoutfcmy.setOnClickListener {
            selectFcmy(ivfcmy,ivmy,ivybr,ivbmy,ivfcbmy,it)
        }
        layoutmy.setOnClickListener {
            selectMy(ivfcmy,ivmy,ivybr,ivbmy,ivfcbmy,it)
        }
        layoutybr.setOnClickListener {
            selectYb(ivfcmy,ivmy,ivybr,ivbmy,ivfcbmy,it)
        }
        layoutbmy.setOnClickListener {
            selectBmy(ivfcmy,ivmy,ivybr,ivbmy,ivfcbmy,it)
        }
        layoutfcbmy.setOnClickListener {
            selectFcbmy(ivfcmy,ivmy,ivybr,ivbmy,ivfcbmy,it)
        }
    }

    /**
     * Marks the first option's icon selected and resets the other four; the last parameter, the
     * clicked view, is not used. The four methods below follow the same pattern, each selecting
     * only its own icon.
     */
    private fun selectFcmy(ivfcmy: View, ivmy: View, ivybr: View, ivbmy: View, ivfcbmy: View, it: View) {
        (ivfcmy as ImageView).setImageResource(R.drawable.picture_icon_org_selected)
        (ivmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivybr as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivfcbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
    }
    private fun selectMy(ivfcmy: View, ivmy: View, ivybr: View, ivbmy: View, ivfcbmy: View, it: View) {
        (ivfcmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivmy as ImageView).setImageResource(R.drawable.picture_icon_org_selected)
        (ivybr as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivfcbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
    }
    private fun selectYb(ivfcmy: View, ivmy: View, ivybr: View, ivbmy: View, ivfcbmy: View, it: View) {
        (ivfcmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivybr as ImageView).setImageResource(R.drawable.picture_icon_org_selected)
        (ivbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivfcbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
    }
    private fun selectBmy(ivfcmy: View, ivmy: View, ivybr: View, ivbmy: View, ivfcbmy: View, it: View) {
        (ivfcmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivybr as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivbmy as ImageView).setImageResource(R.drawable.picture_icon_org_selected)
        (ivfcbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
    }
    private fun selectFcbmy(ivfcmy: View, ivmy: View, ivybr: View, ivbmy: View, ivfcbmy: View, it: View) {
        (ivfcmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivybr as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivbmy as ImageView).setImageResource(R.drawable.picture_icon_org_normal)
        (ivfcbmy as ImageView).setImageResource(R.drawable.picture_icon_org_selected)
    }
}
