/*
 * Binds each community the user belongs to into a row with its name, a check mark when it matches
 * the community stored locally as current, and a nested list of that community's resident
 * addresses. The current name is read from the database once, when the adapter is built. If the
 * stored current community changes later, the marks only follow after a new adapter is created.
 */
package com.cyvidex.coow.madapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orm.SugarRecord
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.IcBindIcActModel
import com.cyvidex.mss.R

class MyCommunityAdapter :
    BaseQuickAdapter<IcBindIcActModel.DataBean.MyCommunityListBean, BaseViewHolder>(R.layout.item_my_community) {

    //当前社区
    private var currentCommunityName: String = ""

    /**
     * Reads the first stored CurrentCommunityModel row; when there is no row, the name keeps its
     * initial value.
     */
    init {
        val currentCommunity = SugarRecord.first(CurrentCommunityModel::class.java)
        if (currentCommunity != null) {
            currentCommunityName = currentCommunity.community_name
        }
    }

    override fun convert(holder: BaseViewHolder, item: IcBindIcActModel.DataBean.MyCommunityListBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_house)
        recyclerView.layoutManager = LinearLayoutManager(context)
        holder.setText(R.id.tv_commodity_name, item.communityName)

        // Visibility is set in both branches because a recycled holder still carries the check
        // state of the row it showed before.
        if (item.communityName == currentCommunityName) {
            holder.setVisible(R.id.tv_checked, true)
        } else {
            holder.setVisible(R.id.tv_checked, false)
        }
        val addressAdapter = CommodityHouseAdapter()
        addressAdapter.setList(item.residentAddressPoList)
        recyclerView.adapter = addressAdapter
    }
}
