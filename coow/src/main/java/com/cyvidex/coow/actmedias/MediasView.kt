/*
 * Lets the media presenter show an address as a picture, or as a video when the path before any
 * query ends in a known video extension, in any case.
 */
package com.cyvidex.coow.actmedias

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface MediasView {
    fun showImage(url: String)
    fun playVideo(url: String)
}
