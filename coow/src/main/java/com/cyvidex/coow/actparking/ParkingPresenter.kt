package com.cyvidex.coow.actparking

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class ParkingPresenter(view: ParkingView) : BasePresenter<ParkingView>(view)
