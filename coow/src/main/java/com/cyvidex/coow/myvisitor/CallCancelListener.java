/*
 * A click handler that only dismisses the dialog it is attached to, whichever button index it
 * receives, and dials nothing.
 */
package com.cyvidex.coow.myvisitor;

import android.content.DialogInterface;

/** the call dialog's 取消: closes the dialog. */
public class CallCancelListener implements DialogInterface.OnClickListener {
    private final MyVisitorAdapter adapter;

    public CallCancelListener(MyVisitorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
