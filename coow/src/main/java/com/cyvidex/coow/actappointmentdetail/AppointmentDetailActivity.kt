/*
 * Shows one appointment's details: initView reads the icId extra and asks the presenter to load
 * it, and the presenter reports back through showVisitorDetail, which fills six text rows and a
 * status image. initData sets up the track list and the click handler on the appointment-code
 * view, which opens VisitorResultActivity with the same id.
 */
package com.cyvidex.coow.actappointmentdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.madapters.TrackAdapter
import com.cyvidex.coow.visitorresult.VisitorResultActivity
import com.cyvidex.coow.visitorresult.VisitorResultBean
import com.cyvidex.mss.R

/**
 * 预约详情
 */
class AppointmentDetailActivity : BaseTitleActivity<AppointmentDetailPresenter>(), AppointmentDetailView,
    View.OnClickListener {
    /**
     * Id read from the launching intent under the key icId; it stays empty until initView runs and
     * is later sent on as the cid extra when the visitor result screen opens.
     */
    private var icId = ""

    private lateinit var trackAdapter:TrackAdapter

    override fun initView() {
        icId = intent.getStringExtra("icId")
        presenter.getAppointmentDetail(icId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<RecyclerView>(R.id.rvTrack).layoutManager =LinearLayoutManager(context)
        trackAdapter = TrackAdapter()
        findViewById<RecyclerView>(R.id.rvTrack).adapter = trackAdapter

        findViewById<View>(R.id.viewCheckAppointmentCode).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_detail
    }

    override fun getTitleText(): String {
        return "预约详情"
    }

    override fun createPresenter(): AppointmentDetailPresenter {
        return AppointmentDetailPresenter(this)
    }

    override fun showVisitorDetail(item: VisitorResultBean.DataBean) {
        findViewById<TextView>(R.id.tvContent1).text = item.visitBooking.addressInfo
        findViewById<TextView>(R.id.tvContent2).text = item.visitPersonList[0].name
       findViewById<TextView>(R.id.tvContent3).text = item.visitBooking.startTime
        findViewById<TextView>(R.id.tvContent4).text = item.visitBooking.endTime
        // visitPurpose is a numeric string used as an index into Constants.LIST_VISIT_REASON, so
        // "2" picks the entry at position 2.
        findViewById<TextView>(R.id.tvContent5).text = Constants.LIST_VISIT_REASON[item.visitBooking.visitPurpose.toInt()]
        findViewById<TextView>(R.id.tvContent6).text = item.visitBooking.createTime
        // Only statuses "0", "1" and "2" set an icon; any other value leaves ivState showing
        // whatever the layout or an earlier call set.
        when (item.visitBooking.status) {
            "0" -> {
                findViewById<ImageView>(R.id.ivState).setImageResource(R.drawable.ic_appointing)
            }
            "1" -> {
                findViewById<ImageView>(R.id.ivState).setImageResource(R.drawable.ic_appointment_not_in)
            }
            "2" -> {
                findViewById<ImageView>(R.id.ivState).setImageResource(R.drawable.ic_appoint_visiting)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewCheckAppointmentCode -> {
                val intent = Intent(context, VisitorResultActivity::class.java)
                // The id goes out under the key cid, not icId, so the receiving screen must read
                // that key.
                intent.putExtra("cid", icId)
                startActivity(intent)
            }
        }
    }
}
