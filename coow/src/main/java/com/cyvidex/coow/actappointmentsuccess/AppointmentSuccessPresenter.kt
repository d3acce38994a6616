package com.cyvidex.coow.actappointmentsuccess

import com.cyvidex.coow.base.BasePresenter

/** The booking confirmation page has nothing to load. */
class AppointmentSuccessPresenter(view: AppointmentSuccessView) : BasePresenter<AppointmentSuccessView>(view)
