/*
 * A click handler that closes the dialog, then starts the dialer through the adapter's context
 * with the visitor's number filled in.
 */
package com.cyvidex.coow.myvisitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyvidex.coow.model.MyVisitorBean;

/** The call dialog's 确定: opens the dialer with the visitor's number. */
public class CallConfirmListener implements DialogInterface.OnClickListener {
    private final MyVisitorAdapter adapter;
    private final MyVisitorBean.DataBean.ListBean data;

    public CallConfirmListener(MyVisitorAdapter adapter, MyVisitorBean.DataBean.ListBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_DIAL only fills in the number and waits for the user to place the call; a null
        // tel is concatenated as the text "tel:null".
        adapter.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getTel())));
    }
}
