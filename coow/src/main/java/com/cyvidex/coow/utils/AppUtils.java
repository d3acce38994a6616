/*
 * Static app details: getAppId returns the process name from the context's ApplicationInfo, or an
 * empty string when there is none; version name, code and both build flags are fixed literals.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App's utilities.
 */
public class AppUtils {
    public static String getAppId(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null)
            return info.processName;
        return "";
    }

    public static String getAppVersionName() {
        return "1.1.7";
    }

    public static String getAppVersionCode() {
        return "16";
    }

    // 是否处于生产版本
    public static boolean isProductionVersion() {
        return true;
    }

    // 是否处于开发版本
    public static boolean isDevVersion() {
        return false;
    }
}
