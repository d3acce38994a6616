package com.cyvidex.coow.utils

import android.content.Context

/** The screen's size in pixels. */
object WindowManagerUtils {

    /** axis "x": the width, else the height. */
    @JvmStatic
    fun getScreenHigh(context: Context, axis: String): Int {
        val metrics = context.resources.displayMetrics
        return if (axis == "x") metrics.widthPixels else metrics.heightPixels
    }
}
