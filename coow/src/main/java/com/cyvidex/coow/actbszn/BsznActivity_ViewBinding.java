/*
 * Binds the RecyclerView field of BsznActivity from R.id.mRecycleView in the constructor and nulls
 * it in unbind, which may run only once per binding.
 */
package com.cyvidex.coow.actbszn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class BsznActivity_ViewBinding implements Unbinder {
    private BsznActivity target;

    @UiThread
    public BsznActivity_ViewBinding(BsznActivity bsznActivity, View view) {
        this.target = bsznActivity;
        bsznActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BsznActivity bsznActivity = this.target;
        if (bsznActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks the binding as spent, so a repeat unbind reaches the
        // IllegalStateException check.
        this.target = null;
        bsznActivity.mRecycleView = null;
    }
}
