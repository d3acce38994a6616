package com.cyvidex.coow.actreportrecord

import com.cyvidex.coow.model.ReportRecordModel

/** One page of records as its presenter sees it. */
interface ReportRecordFragmentView {
    fun showRecords(list: List<ReportRecordModel.DataBean.RepairListBean>)
}
