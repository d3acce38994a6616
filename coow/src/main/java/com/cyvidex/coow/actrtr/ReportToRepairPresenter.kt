package com.cyvidex.coow.actrtr

import com.cyvidex.coow.base.BasePresenter

/** The entry to reports and repairs: its cards only open other screens, so this presenter only holds the view. */
class ReportToRepairPresenter(view: ReportToRepairView) : BasePresenter<ReportToRepairView>(view)
