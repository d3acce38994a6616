// Stand-in for JPush (not served): push can't be had here; keeps the alias in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    /** Sets the alias for this device; the sequence number is the caller's tag for the request. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set (null when none); what a push server would address this device by. */
    public static String getAlias() {
        return alias;
    }
}
