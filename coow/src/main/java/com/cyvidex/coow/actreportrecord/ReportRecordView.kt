package com.cyvidex.coow.actreportrecord

/** The records screen as its presenter sees it. */
interface ReportRecordView {
    fun setEmp()
}
