/*
 * Shows a paged list of visitor bookings with pull-to-refresh and automatic load-more. A first
 * load or a refresh resets the presenter's page and calls queryVisitors(true), which replaces the
 * list. Load-more calls queryVisitors(false), which appends. The presenter reports back through
 * showVisitors, showNumber and finishRefresh, and those calls decide whether load-more stays on.
 * Tapping a row opens VisitorResultActivity with that booking's icId. Other buttons open the
 * star-visitor, appointment-record, guest-appointment and my-visitor screens.
 */
package com.cyvidex.coow.actvisitormanage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actappointmentrecord.AppointmentRecordActivity
import com.cyvidex.coow.actguestappointment.GuestAppointmentActivity
import com.cyvidex.coow.actstarvisitor.StarVisitorActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.VisitorManageAdapter
import com.cyvidex.coow.model.VisitorManagerModel
import com.cyvidex.coow.myvisitor.MyVisitorActivity
import com.cyvidex.coow.visitorresult.VisitorResultActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_visitor_manage.*

//访客管理
class VisitorManageActivity : BaseTitleActivity<VisitorManagePresenter>(), VisitorManageView,OnLoadMoreListener,View.OnClickListener {
    override fun getTitleText(): String {
        return "访客管理"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_manage
    }

    override fun initView() {
        // The page is reset before the first query, and pull-to-refresh repeats the same pair, so
        // a refresh always starts from the first page.
        presenter.resetPage()
        presenter.queryVisitors(true)
    }

    override fun initData(bundle: Bundle?) {
        srl.setColorSchemeColors(ContextCompat.getColor(context,R.color.home_main_green))
        srl.setOnRefreshListener{
            presenter.resetPage()
            presenter.queryVisitors(true)
        }
        rv.layoutManager= LinearLayoutManager(context)
        val emptyView=LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        mAdapter=VisitorManageAdapter()
        mAdapter.loadMoreModule.isEnableLoadMore=true
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore=true
        mAdapter.setEmptyView(emptyView)
        // Load-more is not triggered while the rows do not fill the screen, so a short first page
        // does not fire onLoadMore.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage=false
        viewStarVisitor.setOnClickListener(this)
        viewAppointmentRecord.setOnClickListener(this)
        rv.adapter=mAdapter
        mAdapter.setList(ArrayList())
        btnGuestAppointment.setOnClickListener(this)
        tv_addvisitor.setOnClickListener(this)
        btn_myvisitor.setOnClickListener(this)
        // position indexes the adapter's current data, so the icId sent as "cid" belongs to the
        // row that was tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent=Intent(this, VisitorResultActivity::class.java)
            intent.putExtra("cid",mAdapter.getItem(position).icId)
            startActivity(intent)
        }
    }

    // Assigned in initData. Any use of it before then throws UninitializedPropertyAccessException.
    private lateinit var mAdapter: VisitorManageAdapter

    // Load-more is turned off here, and only a later full page in showVisitors turns it back on.
    override fun finishRefresh() {
        srl.isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore=false
    }

    override fun showNumber(num: String) {
        tv_number.setText(num)
    }

    // refresh true replaces the rows, and false appends the page after the existing ones.
    override fun showVisitors(list: List<VisitorManagerModel.DataBean.VisitBookingListBean>, refresh: Boolean) {
        srl.isRefreshing = false
        if (refresh){
            mAdapter.setList(list)
        }else{
            mAdapter.addData(list)
        }
        // A page shorter than 20 is treated as the last one. For example, 20 rows keep load-more
        // active, and a following page of 7 (or 0) shows the end footer.
        if (list.size < 20) {
            mAdapter.loadMoreModule.loadMoreEnd()
        }else{
            // Load-more is re-enabled because finishRefresh may have turned it off.
            mAdapter.loadMoreModule.isEnableLoadMore=true
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun createPresenter(): VisitorManagePresenter? {
        return VisitorManagePresenter(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_myvisitor->{
                startActivity(Intent(context,MyVisitorActivity::class.java))
            }
            R.id.tv_addvisitor->{
                startActivity(Intent(context,GuestAppointmentActivity::class.java))
            }
            R.id.viewAppointmentRecord->{
                startActivity(Intent(context,AppointmentRecordActivity::class.java))
            }
            R.id.viewStarVisitor->{
                startActivity(Intent(context,StarVisitorActivity::class.java))
            }
        }
    }

    // The page is not reset here, so this follows on from the last page loaded, and showVisitors
    // appends the result.
    override fun onLoadMore() {
        presenter.queryVisitors(false)
    }
}
