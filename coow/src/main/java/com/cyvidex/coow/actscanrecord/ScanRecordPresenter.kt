/*
 * Fetches who scanned a given place code on one day and passes the list to the view.
 */
package com.cyvidex.coow.actscanrecord

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.CodeRecordModel

/** Who scanned the user's place code on one day (yyyy-MM-dd). */
class ScanRecordPresenter(view: ScanRecordView) : BasePresenter<ScanRecordView>(view) {

    fun loadScanRecords(date: String, placeId: String?) {
        // The place id may be null and is sent as is. A failed request shows an empty list.
        post("/co/placeCode/scans", mapOf("id" to placeId, "date" to date), CodeRecordModel::class.java,
            { m -> view.showRecords(m.data?.businessScanCodeRecordDtos ?: emptyList()) }, { view.showRecords(emptyList()) })
    }
}
