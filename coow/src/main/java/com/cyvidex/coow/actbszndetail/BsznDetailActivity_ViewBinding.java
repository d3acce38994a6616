/*
 * Finds the required TextView R.id.tvInfo in the root view and assigns it to
 * BsznDetailActivity.tvInfo; unbind reverses this once and throws IllegalStateException on any
 * later call.
 */
package com.cyvidex.coow.actbszndetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class BsznDetailActivity_ViewBinding implements Unbinder {
    private BsznDetailActivity target;

    @UiThread
    public BsznDetailActivity_ViewBinding(BsznDetailActivity bsznDetailActivity, View view) {
        this.target = bsznDetailActivity;
        // findRequiredViewAsType fails at bind time if the id is missing or is not a TextView, so
        // tvInfo is non-null once construction returns.
        bsznDetailActivity.tvInfo = Utils.findRequiredViewAsType(view, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BsznDetailActivity bsznDetailActivity = this.target;
        if (bsznDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bsznDetailActivity.tvInfo = null;
    }
}
