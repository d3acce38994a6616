/*
 * Shows one visitor application, either a community visit booking or a school visitor appointment.
 * initView reads the cid and state extras and asks the presenter to query with them. The answer
 * arrives in showBookingDetail or showVisitorDetail, or in onQueryError, which closes the screen.
 * Both detail callbacks fill the same header views, put the main visitor into fixed fields and
 * give companions to the adapter. The confirm button opens the detail screen with the same two
 * extras.
 */
package com.cyvidex.coow.actfkcode

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvidex.coow.actcodedetail.FkCodeDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.madapters.FkCodeAdapter
import com.cyvidex.coow.model.FkScDetailBean
import com.cyvidex.coow.model.ScFkDetailBean
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_fk_code.*

/**
描述：访客申请码 1.显示访客码
 */
class FkCodeActivity : BaseTitleActivity<FkCodePresenter>(), FkCodeView {
    private lateinit var fkCodeAdapter: FkCodeAdapter
    // Kept after initView so openDetail can forward them. Both extras are forced non-null, so a
    // launch missing either throws.
    private var icId = ""
    private var state = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_fk_code
    }

    override fun getTitleText(): String {
        return "访客申请记录"
    }

    override fun initView() {
        icId = intent.getStringExtra("cid")!!
        state = intent.getStringExtra("state")!!
        presenter.queryVisitDetail(icId, state)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        fkCodeAdapter = FkCodeAdapter()

        mRecycleView.adapter = fkCodeAdapter

        btnConfirm.setOnClickListener {
            openDetail(this, it)
        }
    }

    override fun showBookingDetail(item: FkScDetailBean.DataBean) {
        tvName.text = item.visitBooking.communityName
        tvVisitPerson.text = item.visitBooking.receptionistName
        tvEstimatedVisitTime.text = item.visitBooking.startTime
        // Only "0", "1" and "2" set a status; any other value leaves tv_status as it was.
        when (item.visitBooking.verifyStatus) {
            "0" -> tv_status.text = "待审核"
            "1" -> tv_status.text = "已通过"
            "2" -> tv_status.text = "已拒绝"
        }


        // visitPurpose is parsed into an index into the reason list, e.g. "3" reads entry 3. A
        // non-numeric value or one past the list's end throws.
        tvReason.text = Constants.LIST_VISIT_REASON[item.visitBooking.visitPurpose.toInt()]
        var list = mutableListOf<FkScDetailBean.DataBean.VisitBookingBean.VisitPersonListBean>()
        item.visitBooking.visitPersonList.forEach {
            // The person with isEntourage "0" fills the main visitor fields; if several do, the
            // last wins. Everyone else becomes a companion row. Sex "0" shows as male here.
            if (it.isEntourage.equals("0")) {

                tv11.text = it.name
                if (it.sex.equals("0"))
                    tv22.text = "男"
                else
                    tv22.text = "女"
                tv33.text = it.tel
                tv44.text = it.idCard
                tvCard.text = it.carNum
            } else {
                list.add(it)
            }
        }
        fkCodeAdapter.setList(list)
    }

    override fun showVisitorDetail(item: ScFkDetailBean.DataBean) {
        tvName.text = item.visitorAppointment.schoolName
        tvVisitPerson.text = item.visitorAppointment.intervieweeName
        tvEstimatedVisitTime.text = item.visitorAppointment.startTime
        when (item.visitorAppointment.verifyStatus) {
            "0" -> tv_status.text = "待审核"
            "1" -> tv_status.text = "已通过"
            "2" -> tv_status.text = "已拒绝"
        }

        tvReason.text = Constants.LIST_SCVISIT_REASON[item.visitorAppointment.visitPurpose.toInt()]
        var list = mutableListOf<FkScDetailBean.DataBean.VisitBookingBean.VisitPersonListBean>()
        item.visitorAppointment.personList.forEach {
            if (it.isEntourage.equals("0")) {

                tv11.text = it.name
                if (it.sex.equals("0"))
                    tv22.text = "男"
                else
                    tv22.text = "女"
                tv33.text = it.tel
                tv44.text = it.idCard
                tvCard.text = it.carNum
            } else {
                // School visitors come in a different bean type. The five shown fields are copied
                // into the booking person type that the adapter takes, and other fields keep their
                // defaults.
                var bean = FkScDetailBean.DataBean.VisitBookingBean.VisitPersonListBean()
                bean.name = it.name
                bean.sex = it.sex
                bean.tel = it.tel
                bean.idCard = it.idCard
                bean.carNum = it.carNum
                list.add(bean)
            }
        }
        fkCodeAdapter.setList(list)
    }

    override fun createPresenter(): FkCodePresenter {
        return FkCodePresenter(this)

    }

    override fun onQueryError() {
        showLongToast("查询访客申请详情出错，请重新尝试")
        finish()
    }

    companion object {
        /**
         * Forwards the stored cid and state unchanged, so the detail screen queries the same
         * application.
         */
        private fun openDetail(activity: FkCodeActivity, view: View) {
            var intent = Intent(activity, FkCodeDetailActivity::class.java)
            intent.putExtra("cid", activity.icId)
            intent.putExtra("state", activity.state)
            activity.startActivity(intent)
        }
    }
}
