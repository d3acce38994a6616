/*
 * Lists the four calls NoticeDetailPresenter makes to fill the notice screen.
 */
package com.cyvidex.coow.actnoticedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface NoticeDetailView {
    /**
     * Called only with at least one non-blank URL, in the order the URLs appear in the notice.
     */
    fun showImages(imgUrls: Array<String>)
    fun showContent(content: String)
    fun showTitle(title: String)
    fun showTime(time: String)
}
