/*
 * Lets the detail presenter fill the report screen, show or hide the answer, and stop both refresh
 * indicators.
 */
package com.cyvidex.coow.actmqmyrecorddetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ImagePreviewAdapter
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface RecordDetailView {
    /**
     * Receives null when the reply has no appeal.
     */
    fun showMyAppeal(appeal: String?)
    fun stopRefreshing()
    fun finishRefresh()
    fun hideHandleResult()
    fun showHandleResultPanel()
    /**
     * Called only with a non-empty result, right after showHandleResultPanel; url and realName are
     * empty when the reply gives none.
     */
    fun showHandleResult(handleResult: String, imgList: ArrayList<String>, url: String, realName: String)
    fun showDescImages(imgList: ArrayList<String>)
    fun showVoteType(drawableRes: Int, typeName: String)
}
