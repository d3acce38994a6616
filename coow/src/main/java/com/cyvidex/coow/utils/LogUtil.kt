/*
 * Writes debug logs, splitting long messages into 4000-character chunks.
 */
package com.cyvidex.coow.utils

import android.util.Log

/**
 * 日志工具类
 */
object LogUtil {
    /**
     * 避免字符串过长日志无法输出
     */
    fun d(tag: String, message: String) {
        if (message.length > 4000) {
            var i = 0
            while (i < message.length) {
                // Each chunk's tag gets its start offset, so 9000 characters log as tag0, tag4000
                // and tag8000, the last holding 1000.
                if (i + 4000 < message.length) Log.d(tag + i, message.substring(i, i + 4000)) else Log.d(
                    tag + i,
                    message.substring(i, message.length)
                )
                i += 4000
            }
        } else {
            Log.d(tag, message)
        }
    }
}
