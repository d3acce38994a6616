package com.cyvidex.coow.actreportrecord

import com.cyvidex.coow.base.BasePresenter

/** The records screen: each page's fragment loads its own list, so this presenter only holds the view. */
class ReportRecordActivityPresenter(view: ReportRecordView) : BasePresenter<ReportRecordView>(view)
