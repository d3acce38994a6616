/*
 * The user's own place-code screen as MyScanPresenter uses it. showLoading brackets the status and
 * delete requests. showInfo and onDeleteSuccess report their results. showImage receives the
 * picture URL to save.
 */
package com.cyvidex.coow.actscanmycode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvidex.coow.actscandetail.ScanDetailActivity
import com.cyvidex.coow.actscanrecord.ScanRecordActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import java.io.File
import java.io.FileOutputStream

/** The screen as its presenter sees it. */
interface MyScanView {
    /**
     * Called with true before each request and false after either outcome.
     */
    fun showLoading(active: Boolean)
    /**
     * Called only when the status reply holds an application.
     */
    fun showInfo(info: CodeStatusModel.DataBean.LocationCodeApplyBean)
    /**
     * Called only after a successful delete reply. A failed delete only clears loading.
     */
    fun onDeleteSuccess()
    /**
     * Gets only a non-empty URL.
     */
    fun showImage(url: String)
}
