/*
 * The calls VehicleWhitelistPresenter makes on the whitelist screen, each on the main thread after
 * an answer or a failure.
 */
package com.cyvidex.coow.actvehiclewhitelist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.actapplyrecord.ApplyRecordActivity
import com.cyvidex.coow.actapplywhitelist.ApplyWhitelistActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.VehicleWhitelistAdapter
import com.cyvidex.coow.model.CarWhiteListModel
import com.cyvidex.coow.model.QueryParkingLotsActModel
import com.cyvidex.mss.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** The screen as its presenter sees it. */
interface VehicleWhitelistView {
    /**
     * Gets an empty list both when the community has no lots and when the request failed.
     */
    fun onParkListLoaded(parkList: List<QueryParkingLotsActModel.DataBean.ParkListBean>)
    /**
     * Only called with a non-empty list; an empty one goes to showEmpty instead.
     */
    fun showWhitelist(list: List<CarWhiteListModel.DataBean.MyCarWhiteListBean>)
    /**
     * Called for an empty whitelist and for a failed request alike.
     */
    fun showEmpty()
}
