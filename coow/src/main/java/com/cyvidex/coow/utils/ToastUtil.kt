/*
 * Shows short or long toasts from any thread, posting to the main looper when needed, and keeps
 * the last toast so a new one replaces it instead of queuing.
 */
package com.cyvidex.coow.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.cyvidex.coow.app.MyApplication

/**
 * Toast 显示工具
 */
object ToastUtil {
    // 防止Toast连续弹出
    private var toast: Toast? = null
    private val mHandler = Handler(Looper.getMainLooper())

    private fun show(text: String, duration: Int) {
        // Empty text shows nothing and leaves any current toast in place.
        if (text.isEmpty()) return
        // Cancelling the previous toast lets the new text appear at once.
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(MyApplication.getAppContext(), text, duration)
        toast!!.duration = duration
        toast!!.show()
    }

    fun showToast(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) show(text, Toast.LENGTH_SHORT) else mHandler.post {
            show(
                text,
                Toast.LENGTH_SHORT
            )
        }
    }

    fun showToastLong(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) show(
            text,
            Toast.LENGTH_LONG
        ) else mHandler.post { show(text, Toast.LENGTH_LONG) }
    }
}
