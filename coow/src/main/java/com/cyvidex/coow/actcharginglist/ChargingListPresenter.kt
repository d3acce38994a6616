package com.cyvidex.coow.actcharginglist

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class ChargingListPresenter(view: ChargingListView) : BasePresenter<ChargingListView>(view)
