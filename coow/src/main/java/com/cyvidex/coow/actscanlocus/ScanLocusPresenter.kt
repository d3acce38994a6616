/*
 * Fetches the places the user scanned on the given day and passes the list to the view.
 */
package com.cyvidex.coow.actscanlocus

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeRecordBean

/** The places the user scanned on one day (yyyy-MM-dd). */
class ScanLocusPresenter(view: ScanLocusView) : BasePresenter<ScanLocusView>(view) {

    /**
     * A failed request shows an empty list, so the previous day's records are cleared.
     */
    fun loadRecords(date: String) {
        post("/co/placeCode/myScans", mapOf("userId" to UserDbModel.getUserId(), "date" to date), CodeRecordBean::class.java,
            { m -> view.showRecords(m.data?.ownScanCodeRecordDtos ?: emptyList()) }, { view.showRecords(emptyList()) })
    }
}
