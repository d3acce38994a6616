/*
 * Lists the user's vehicle whitelist entries and fills in each entry's parking-lot name. Loading
 * is chained: initView asks the presenter for parking lots, onParkListLoaded stores them and
 * starts an automatic refresh, and onRefresh then queries the whitelist. The presenter answers
 * through showWhitelist or showEmpty, and both stop the refresh spinner. The refresh listener set
 * in initData must already be in place when onParkListLoaded calls autoRefresh, or the whitelist
 * query never starts. Two buttons open the apply screen and the apply-record screen.
 */
package com.cyvidex.coow.actvehiclewhitelist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.actapplyrecord.ApplyRecordActivity
import com.cyvidex.coow.actapplywhitelist.ApplyWhitelistActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.VehicleWhitelistAdapter
import com.cyvidex.coow.model.CarWhiteListModel
import com.cyvidex.coow.model.QueryParkingLotsActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_vehicle_whitelist.*

//车辆白名单
class VehicleWhitelistActivity : BaseTitleActivity<VehicleWhitelistPresenter>(), VehicleWhitelistView ,View.OnClickListener, OnRefreshListener{
    private lateinit var mAdapter: VehicleWhitelistAdapter
    private var emptyView: View? = null

    override fun getTitleText(): String? {
        return "车辆白名单"
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_whitelist
    }

    // Every lot passed to onParkListLoaded is appended here. A second call adds duplicates, which
    // still resolve to the same name.
    private val parkList= ArrayList<QueryParkingLotsActModel.DataBean.ParkListBean>()
    override fun onParkListLoaded(parkList: List<QueryParkingLotsActModel.DataBean.ParkListBean>) {
        // The parks are stored before srl.autoRefresh() runs, so they are available when whitelist entries
        // are matched.
        this.parkList.addAll(parkList)
        srl.autoRefresh()
    }

    override fun initView() {
        presenter.queryParkingLots()
    }
    override fun initData(bundle: Bundle?) {
        srl.setOnRefreshListener(this)
        // Only pull-to-refresh is used, because the whole whitelist arrives in one response.
        srl.setEnableLoadMore(false)
        rv.layoutManager= LinearLayoutManager(context)
        mAdapter= VehicleWhitelistAdapter()
        rv.adapter=mAdapter
        emptyView=LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view,null)
        emptyView!!.findViewById<TextView>(R.id.tv_empty_info).text="暂无白名单信息"
        // The empty view stays hidden until the first response, so "暂无白名单信息" does not flash while
        // loading.
        emptyView!!.visibility= View.GONE
        mAdapter.setEmptyView(emptyView!!)
        btnApplyWhitelist.setOnClickListener(this)
        viewReplyRecord.setOnClickListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.queryWhitelist()
    }

    override fun showWhitelist(list: List<CarWhiteListModel.DataBean.MyCarWhiteListBean>) {
        // The empty view is shown whether or not entries arrived, so after the first response it
        // can appear whenever the adapter's list is empty.
        emptyView!!.visibility=View.VISIBLE
        srl.finishRefresh()

        //根据车场列表补充车场名称
        if(parkList.size>0){
            // Nested scan costs entries × lots. With several lots sharing a pId, the last match
            // wins, and entries with no match are left unchanged.
            for(bean in list){
                for(bean1 in parkList){
                    if(bean.parkId.equals(bean1.pId)){
                        bean.parkName=bean1.pName
                    }
                }
            }
        }
        mAdapter.setList(list)
    }

    override fun showEmpty() {
        emptyView!!.visibility=View.VISIBLE
        srl.finishRefresh()
    }

    override fun createPresenter(): VehicleWhitelistPresenter? {
        return VehicleWhitelistPresenter(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnApplyWhitelist->{
                startActivity(Intent(context,ApplyWhitelistActivity::class.java))
            }
            R.id.viewReplyRecord->{
                startActivity(Intent(context,ApplyRecordActivity::class.java))
            }
        }

    }
}
