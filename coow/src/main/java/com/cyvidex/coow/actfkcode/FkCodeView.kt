/*
 * One visit's details arrive in one of two shapes, or as an error.
 */
package com.cyvidex.coow.actfkcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.actcodedetail.FkCodeDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.madapters.FkCodeAdapter
import com.cyvidex.coow.model.FkScDetailBean
import com.cyvidex.coow.model.ScFkDetailBean
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface FkCodeView {
    /**
     * Booking detail, sent for state "ic".
     */
    fun showBookingDetail(item: FkScDetailBean.DataBean)
    fun showVisitorDetail(item: ScFkDetailBean.DataBean)
    /**
     * Covers both a failed request and a reply without data.
     */
    fun onQueryError()
}
