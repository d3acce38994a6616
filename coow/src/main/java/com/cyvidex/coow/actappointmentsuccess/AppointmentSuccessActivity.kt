/*
 * Shows a static appointment-success screen titled "预约成功"; it only sets the layout, creates its
 * presenter and turns on the title underline during initData.
 */
package com.cyvidex.coow.actappointmentsuccess

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/**
 * - 预约成功
 */
class AppointmentSuccessActivity : BaseTitleActivity<AppointmentSuccessPresenter>(),AppointmentSuccessView {

    override fun createPresenter(): AppointmentSuccessPresenter{
        return AppointmentSuccessPresenter(this)
    }

    override fun initView() {
    }

    override fun getLayoutId():Int{
        return R.layout.activity_appointment_success
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
    }

    override fun getTitleText(): String {
        return "预约成功"
    }


}
