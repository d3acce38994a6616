package com.cyvidex.coow.actreportmap

import com.cyvidex.coow.base.BasePresenter

/** Picking a place on the map works with the map's own search, so this presenter only holds the view. */
class ReportMapPresenter(view: ReportMapView) : BasePresenter<ReportMapView>(view)
