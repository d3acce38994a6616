/*
 * Renders one row per string item, but no part of a row depends on the item. Every row gets the
 * same three styled text lines, and the row's position decides the logo. The name text is drawn
 * with fake bold.
 */
package com.cyvidex.coow.madapters

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.mss.R

class ServiceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val tv1 = holder.getView<TextView>(R.id.tv1)
        val tv2 = holder.getView<TextView>(R.id.tv2)
        val tv3 = holder.getView<TextView>(R.id.tv3)
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        val tv = holder.getView<TextView>(R.id.tvName)
        //字体设置加粗
        tv.paint.setFakeBoldText(true);
        // Position 1 and 2 get their own logos. Position 0 and everything after 2 hide the logo,
        // and every row starts with it visible again.
        ivLogo.visibility = View.VISIBLE
        if (holder.adapterPosition == 1) ivLogo.setImageResource(R.drawable.one)
        else if(holder.adapterPosition ==2 ) ivLogo.setImageResource(R.drawable.two)
        else {ivLogo.visibility = View.GONE}
        // Html.fromHtml turns the font and b tags into styled spans. A newline inside the HTML
        // text counts as whitespace, not as a line break. tv2 and tv3 below get the same markup.
        tv1.text =
                Html.fromHtml("<font color='#333333'  ><b>张三 </b></font>" +
                        "<font color='#fe8d52' size='1' >表扬Ta: </font>" +
                        "<font color='#50333333'>勤勤恳恳的物业人，特别棒，响\n应的速度非常快，这几天我们没有住万科...</font>")

        tv2.text =
                Html.fromHtml("<font color='#333333'  ><b>张三 </b></font>" +
                        "<font color='#fe8d52' size='1' >表扬Ta: </font>" +
                        "<font color='#50333333'>勤勤恳恳的物业人，特别棒，响\n应的速度非常快，这几天我们没有住万科...</font>")

        tv3.text =
                Html.fromHtml("<font color='#333333'  ><b>张三 </b></font>" +
                        "<font color='#fe8d52' size='1' >表扬Ta: </font>" +
                        "<font color='#50333333'>勤勤恳恳的物业人，特别棒，响\n应的速度非常快，这几天我们没有住万科...</font>")
    }

}
