/*
 * A click handler that closes the dialog first, then hands the request's icId with state "2" to
 * the adapter's listener.
 */
package com.cyvidex.coow.myvisitor;

import android.content.DialogInterface;

import com.cyvidex.coow.model.MyVisitorBean;

/** the refuse dialog's 确定: refuses the request (state "2"). */
public class RefuseConfirmListener implements DialogInterface.OnClickListener {
    private final MyVisitorAdapter adapter;
    private final MyVisitorBean.DataBean.ListBean data;

    public RefuseConfirmListener(MyVisitorAdapter adapter, MyVisitorBean.DataBean.ListBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no listener set, the click only closes the dialog and nothing is reported.
        if (adapter.listener != null) adapter.listener.onAction(data.getIcId(), "2");
    }
}
