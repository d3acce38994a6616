/*
 * Toasts go through App's application context, and nothing is shown while that context is null.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvidex.ne.new_project_demo.app.App;

/**
 * Short toast on the application context; callable from any thread.
 */
public class SDToast {

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, where a toast can
     * be created.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        // an empty message shows nothing
        if (TextUtils.isEmpty(text) || App.mContext == null) {
            return;
        }
        // Toast.makeText fails on a thread without a looper, so calls from other threads are
        // handed to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.mContext, text, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.mContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
