/*
 * Binds each visitor in a visit booking to a five-field row: name, sex label, phone, ID card
 * number and car number. The base adapter adds load-more support.
 */
package com.cyvidex.coow.madapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.FkScDetailBean
import com.cyvidex.mss.R

class FkCodeAdapter :
    BaseQuickAdapter<FkScDetailBean.DataBean.VisitBookingBean.VisitPersonListBean, BaseViewHolder>(
        R.layout.item_sperson), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        info: FkScDetailBean.DataBean.VisitBookingBean.VisitPersonListBean
    ) {
        val tv11 = holder.getView<TextView>(R.id.tv11)
        val tv22 = holder.getView<TextView>(R.id.tv22)
        val tv33 = holder.getView<TextView>(R.id.tv33)
        val tv44 = holder.getView<TextView>(R.id.tv44)
        val tv55 = holder.getView<TextView>(R.id.tv55)
        tv11.text = info.getName()

        // Sex is a string code: "0" shows the male label, and any other value shows the female
        // label.
        tv22.text = if(info.getSex().equals("0")) {
            "男"
        } else {
            "女"
        }
        tv33.text = info.getTel()
        tv44.text = info.getIdCard()
        tv55.text = info.getCarNum()
    }
}
