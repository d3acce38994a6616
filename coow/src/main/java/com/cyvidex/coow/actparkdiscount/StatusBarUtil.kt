package com.cyvidex.coow.actparkdiscount

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.cyvidex.coow.utils.ActivityManagerUtil

/** The status bar of the screen on top: see-through, the screen's own top (its toolbar) drawn beneath it. */
object StatusBarUtil {
    fun setUp() {
        val window = ActivityManagerUtil.instance.lastActivity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
