package com.cyvidex.coow.actappointmentsuccess

/** The booking confirmation page (static). */
interface AppointmentSuccessView
