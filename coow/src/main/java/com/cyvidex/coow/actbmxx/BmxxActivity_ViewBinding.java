/*
 * Attaches and detaches the RecyclerView field of BmxxActivity. The constructor looks up
 * R.id.mRecycleView in the given root view and stores it, and unbind clears both that field and
 * the stored target.
 */
package com.cyvidex.coow.actbmxx;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class BmxxActivity_ViewBinding implements Unbinder {
    private BmxxActivity target;

    @UiThread
    public BmxxActivity_ViewBinding(BmxxActivity bmxxActivity, View view) {
        this.target = bmxxActivity;
        bmxxActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BmxxActivity bmxxActivity = this.target;
        if (bmxxActivity == null) {
            // A second unbind finds target already null and fails here instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bmxxActivity.mRecyclerView = null;
    }
}
