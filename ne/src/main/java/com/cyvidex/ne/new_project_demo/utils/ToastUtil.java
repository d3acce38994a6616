/*
 * Shows a short toast through the application context, so it works without an Activity.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.widget.Toast;

import com.cyvidex.ne.new_project_demo.app.App;

/**
 * 简述: Toast工具类
 */

public class ToastUtil {

    /**
     * Must be called on a thread with a Looper, normally the main thread.
     */
    public static void show(String msg){
        Toast toast = Toast.makeText(App.mContext,msg,Toast.LENGTH_SHORT);
        toast.show();
    }
}
