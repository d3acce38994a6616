/*
 * Binds each AddressInfoBean to an item_address_addperson row as a numbered residence card showing
 * address, time and race text. The row's position decides the card label and whether the delete
 * control shows. The race and houseImg values decide which extra sections appear and which image
 * is shown.
 */
package com.cyvidex.coow.madapters

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.AddressInfoBean
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class ChoseAddAddressAdapter : BaseQuickAdapter<AddressInfoBean, BaseViewHolder>(R.layout.item_address_addperson) {
    override fun convert(holder: BaseViewHolder, item: AddressInfoBean) {
        holder.setText(R.id.tvHouse, item.address)
        holder.setText(R.id.tv_date, item.time)
        holder.setText(R.id.tv_reation, item.race)
        // Only row 0 hides tvDelCompany; other rows show it.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.tvDelCompany,true)
        } else {
            holder.setGone(R.id.tvDelCompany,false)
        }
        // Labels are one-based, so the row at adapter position 2 reads "居住房屋3".
        holder.setText(R.id.tv_tag_paperwork_type, "居住房屋" + (holder.adapterPosition+1))

        // Only a race of exactly "租客" shows the time and house-card sections; any other value
        // hides both.
        if (item.race.equals("租客")){
            holder.setGone(R.id.layout_time,false)
            holder.setGone(R.id.layout_housecard,false)
        }else{
            holder.setGone(R.id.layout_time,true)
            holder.setGone(R.id.layout_housecard,true)
        }

        // An empty houseImg shows the addht placeholder; any other value is passed to GlideUtils
        // as the image to load.
        if (item.houseImg.equals("")){
            holder.setImageResource(R.id.ivAddCard,R.drawable.addht)
        } else {
            GlideUtils.load(context,holder.getView<ImageView>(R.id.ivAddCard),item.houseImg)
        }

        holder.getView<View>(R.id.layout_house)
    }
}
