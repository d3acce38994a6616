/*
 * The registration screen as its presenter drives it. It offers fields to fill from a loaded
 * registration, the two house-type layouts, progress, and the three inputs read at submit.
 */
package com.cyvidex.coow.actdecorationregist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.mss.R
import java.util.Calendar
import java.util.Date

/** The screen as its presenter sees it. */
interface DecorationRegistView {
    fun showSubmitting()
    /**
     * Called once the submit request succeeds.
     */
    fun dismissAndFinish()
    /**
     * Called when the submit request fails, after showSubmitting.
     */
    fun hideProgress()
    fun showPhone(phone: String)
    fun showAddress(address: String)
    fun showRemark(remark: String)
    fun showOldHouseType()
    fun showNewHouseType()
    fun refreshScopes()
    fun getRemark(): String
    fun getOpenTime(): String
    fun getPhone(): String
    /**
     * Receives the loaded open time.
     */
    fun showScheduleDate(scheduleDate: String)
    fun showToast(msg: String)
}
