// Stand-in for the Qiyu customer-service SDK (not served): the chat can't be had here, so opening it tells the user so.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

public class Unicorn {

    private static boolean notificationOn = true;

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("在线客服在此版本中不可用")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
