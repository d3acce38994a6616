/*
 * A click handler that only dismisses the dialog it is attached to, whichever button index it
 * receives, leaving the visit request as it was.
 */
package com.cyvidex.coow.myvisitor;

import android.content.DialogInterface;

/** the refuse dialog's 取消: closes the dialog. */
public class RefuseCancelListener implements DialogInterface.OnClickListener {
    private final MyVisitorAdapter adapter;

    public RefuseCancelListener(MyVisitorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
