/*
 * Points ChoseBlackActivity's rrv field at the RefreshRecyclerView with id rrv, found under either
 * the activity's decor view or a given root view, and clears the field on unbind.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class ChoseBlackActivity_ViewBinding implements Unbinder {
    private ChoseBlackActivity target;

    @UiThread
    public ChoseBlackActivity_ViewBinding(ChoseBlackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseBlackActivity_ViewBinding(ChoseBlackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with id rrv exists or it is not a
        // RefreshRecyclerView.
        target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseBlackActivity target = this.target;
        // unbind works once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rrv = null;
    }
}
