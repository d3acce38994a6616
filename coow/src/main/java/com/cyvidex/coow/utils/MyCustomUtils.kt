/*
 * Holds a helper that closes the soft keyboard.
 */
package com.cyvidex.coow.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object MyCustomUtils {

    /** Closes the soft keyboard that view opened. */
    @JvmStatic
    fun hideSoftInputMethod(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token; a view not attached to a window has none, and then the
        // keyboard stays open.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
