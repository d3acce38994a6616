/*
 * Renders resident rows for a household list, with load-more support from the base adapter.
 * convert fills in the avatar, name, relation label and sex icon, then chooses the styling from
 * the relation text. A tenant gets a rounded-top card, with the middle and bottom sections shown
 * and a lease-term line. The homeowner and every other relation get a fully rounded card with
 * those sections hidden, and each of the three cases has its own label background and colour.
 */
package com.cyvidex.coow.madapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.FamiylPersonModel
import com.cyvidex.mss.R

class FamilyPersonAdapter :
    BaseQuickAdapter<FamiylPersonModel.DataBean.IcResidentsBean, BaseViewHolder>(
        R.layout.item_family_person
    ), LoadMoreModule {
    @SuppressLint("UseCompatLoadingForColorStateLists", "ResourceAsColor")
    override fun convert(
        holder: BaseViewHolder,
        item: FamiylPersonModel.DataBean.IcResidentsBean
    ) {
        val clTop = holder.getView<ConstraintLayout>(R.id.layout_top)
        val llMiddle = holder.getView<LinearLayout>(R.id.layoutMiddle)
        val rlBottom = holder.getView<RelativeLayout>(R.id.layout_bottom)
        val ivHead = holder.getView<ImageView>(R.id.ivHeadImg)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvRelation = holder.getView<TextView>(R.id.tv_Relation)
        val ivSex = holder.getView<ImageView>(R.id.iv_sex)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvOut = holder.getView<TextView>(R.id.tvOut)
        // The image is cropped to the view before its corners are rounded by 10 px, so the
        // rounding applies to the cropped bitmap. Disk caching is off but the memory cache stays
        // on, and the app icon shows until the image loads.
        Glide.with(context).load(item.faceImgOss).apply(
            RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(10)
            ).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false).placeholder(R.mipmap.app_icon)
        ).into(ivHead)
        tvName.text = item.residentName
        tvRelation.text = item.relationWithHomeowner
        // Only sex 0 gets the woman icon; any other value shows the man icon.
        if(item.sex==0){
            ivSex.setImageResource(R.drawable.woman)
        }else{
            ivSex.setImageResource(R.drawable.man)
        }
        // Both branches set the card background and the visibility of the middle and bottom
        // sections. Holders are recycled, so a row that once showed a tenant would otherwise keep
        // those sections visible.
        if (item.relationWithHomeowner.equals("租客")) {
            //租客
            clTop.setBackgroundResource(R.drawable.bg_round_top)
            llMiddle.visibility = View.VISIBLE
            rlBottom.visibility = View.VISIBLE;
            tvDate.text="租房期限："+item.leaseDate
            tvRelation.setBackgroundResource(R.drawable.bg_family_zk)
            tvRelation.setTextColor(context.resources.getColor(R.color.ff9d6a))
        } else {
            // Relation strings are matched exactly, so any value other than the tenant or
            // homeowner text gets the third label style.
            if(item.relationWithHomeowner.equals("房主")){
                tvRelation.setBackgroundResource(R.drawable.bg_family_br)
                tvRelation.setTextColor(context.resources.getColor(R.color.filter_text_checked))
            }else{
                tvRelation.setBackgroundResource(R.drawable.bg_family_qq)
                tvRelation.setTextColor(context.resources.getColor(R.color.color_666ed8))
            }
            clTop.setBackgroundResource(R.drawable.bg_dialog_round)
            llMiddle.visibility = View.GONE
            rlBottom.visibility = View.GONE
        }

    }

}
