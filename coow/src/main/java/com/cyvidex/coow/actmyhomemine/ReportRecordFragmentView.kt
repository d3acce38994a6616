package com.cyvidex.coow.actmyhomemine

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed entries, so its presenter only holds the view. */
class ReportRecordFragmentView(view: PageView) : BasePresenter<PageView>(view)
