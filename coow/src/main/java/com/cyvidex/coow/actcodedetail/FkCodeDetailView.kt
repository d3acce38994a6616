/*
 * The two ways a pass reaches the screen, one per data type.
 */
package com.cyvidex.coow.actcodedetail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.FkScResultBean
import com.cyvidex.coow.utils.GetEndDate
import com.cyvidex.coow.visitorresult.VisitorResultActivity
import com.cyvidex.coow.visitorresult.VisitorResultBean
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface FkCodeDetailView {
    /**
     * Called only for state "sc".
     */
    fun showVisitorInfo(infoBean: FkScResultBean.DataBean)
    /**
     * Called for every other state, null included.
     */
    fun showBookingInfo(infoBean: VisitorResultBean.DataBean)
}
