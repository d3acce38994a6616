/*
 * A click handler that only dismisses the dialog it is attached to, whichever button index it
 * receives, leaving the visit request as it was.
 */
package com.cyvidex.coow.myvisitor;

import android.content.DialogInterface;

/** the agree dialog's 取消: closes the dialog. */
public class AgreeCancelListener implements DialogInterface.OnClickListener {
    private final MyVisitorAdapter adapter;

    public AgreeCancelListener(MyVisitorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
