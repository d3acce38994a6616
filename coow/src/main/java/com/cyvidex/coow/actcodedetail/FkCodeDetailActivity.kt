/*
 * Shows the detail of one visitor pass: names, start and end time, a QR image and the visit code.
 * The cid and state extras from the intent go to the presenter, which answers through one of two
 * methods: one for a visitor application, one for a booking. Both fill the same views. They differ
 * only in where each value comes from, how the end time is obtained and how long a name may be.
 */
package com.cyvidex.coow.actcodedetail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.FkScResultBean
import com.cyvidex.coow.utils.GetEndDate
import com.cyvidex.coow.visitorresult.VisitorResultActivity
import com.cyvidex.coow.visitorresult.VisitorResultBean
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_fk_code_detail.*

class FkCodeDetailActivity : BaseTitleActivity<FkCodeDetailPresenter>(), FkCodeDetailView {


    override fun getLayoutId(): Int = R.layout.activity_fk_code_detail

    override fun getTitleText(): String = "访客申请详情"

    override fun initView() {

        var cid = intent.getStringExtra("cid")
        var state = intent.getStringExtra("state")


        presenter.loadCodeDetail(cid, state)

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): FkCodeDetailPresenter = FkCodeDetailPresenter(this)


    override fun showVisitorInfo(infoBean: FkScResultBean.DataBean) {

        // Names longer than three characters are cut to three plus "...", e.g. "Alexander" becomes
        // "Ale...".
        if (infoBean.info.visitorName.length > 3) {
            tv_name.text = infoBean.info.visitorName.substring(0, 3) + "..."
        } else {
            tv_name.text = infoBean.info.visitorName
        }

        if (infoBean.info.intervieweeName.length > 3) {
            tv_visitor_name.text = infoBean.info.intervieweeName.substring(0, 3) + "..."
        } else {
            tv_visitor_name.text = infoBean.info.intervieweeName
        }

        tv_startdate.text = infoBean.info.startTime
        qrBitmap = VisitorResultActivity.createQrBitmap(infoBean.info.qrCode, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)

        // Here the end time is derived from startTime and duration by GetEndDate, whereas
        // showBookingInfo reads endTime directly.
        tv_enddate.text = GetEndDate.getEndDate(infoBean.info.startTime, infoBean.info.duration)

        // A codeStatus of "0" shows the in-use image and hides layout_scanusing; any other value
        // shows the not-in-use image and reveals that layout.
        if ("0" == infoBean.info.codeStatus) {
            iv_isUsing.setImageResource(R.drawable.using)
            layout_scanusing.visibility = View.GONE
        } else {
            iv_isUsing.setImageResource(R.drawable.unusing)
            layout_scanusing.visibility = View.VISIBLE
        }

        iv_scancode.setImageBitmap(qrBitmap)
        tv_code.text = infoBean.info.visitCode
    }

    override fun showBookingInfo(infoBean: VisitorResultBean.DataBean) {

        // Only the first visitor is shown, cut to five characters plus "..."; an empty list shows
        // placeholder text instead of reading index 0.
        if (infoBean.visitPersonList.size > 0) {
            if (infoBean.visitPersonList[0].name.length > 5) {
                tv_name.text = infoBean.visitPersonList[0].name.substring(0, 5) + "..."
            } else {
                tv_name.text = infoBean.visitPersonList[0].name
            }
        } else {
            tv_name.text = "暂无访客"
        }


        tv_visitor_name.text = infoBean.visitBooking.receptionistName
        tv_startdate.text = infoBean.visitBooking.startTime
        // The QR image is generated from the booking's qrCode at 800 by 800 pixels, black on
        // white.
        qrBitmap = VisitorResultActivity.createQrBitmap(infoBean.visitBooking.qrCode, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)

        tv_enddate.text = infoBean.visitBooking.endTime

        if ("0" == infoBean.visitBooking.codeStatus) {
            iv_isUsing.setImageResource(R.drawable.using)
            layout_scanusing.visibility = View.GONE
        } else {
            iv_isUsing.setImageResource(R.drawable.unusing)
            layout_scanusing.visibility = View.VISIBLE
        }

        iv_scancode.setImageBitmap(qrBitmap)

        tv_code.text = infoBean.visitBooking.visitCode
    }

    // Holds the most recently generated QR image; each show method overwrites it before setting it
    // on iv_scancode.
    private var qrBitmap: Bitmap? = null


}
