/*
 * Writes error-level log lines; a null message is logged as the text null.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.util.Log;

/**
 * Error-level log lines.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
