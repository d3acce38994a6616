/*
 * The place-code hub screen as ScanCodePresenter uses it. Loading is shown before each request and
 * cleared on both outcomes. Results arrive as a status string or as a place id to open.
 */
package com.cyvidex.coow.actscancode

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.cyvidex.coow.actscanadd.ScanAddActivity
import com.cyvidex.coow.actscanlocus.ScanLocusActivity
import com.cyvidex.coow.actscanmycode.MyScanActivity
import com.cyvidex.coow.actscanwrite.ScanWriteActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import com.cyvidex.zxinglibrary.android.CaptureActivity
import com.cyvidex.zxinglibrary.bean.ZxingConfig

/** The screen as its presenter sees it. */
interface ScanCodeView {
    /**
     * Receives the scanned place's id as text, only when the detail reply holds a place.
     */
    fun openScanWrite(id: String)
    /**
     * Called after a detail reply, whether or not the place was found.
     */
    fun onComplete()
    fun showLoading(showLoading: Boolean)
    /**
     * Receives "-1" when the reply carries no status.
     */
    fun onCodeStatus(status: String)
    fun showToast(msg: String)
}
