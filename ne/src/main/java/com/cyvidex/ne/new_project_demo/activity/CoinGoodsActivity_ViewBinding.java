/*
 * Points CoinGoodsActivity's rrv field at the RefreshRecyclerView with id rrv, found under either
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

public class CoinGoodsActivity_ViewBinding implements Unbinder {
    private CoinGoodsActivity target;

    @UiThread
    public CoinGoodsActivity_ViewBinding(CoinGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinGoodsActivity_ViewBinding(CoinGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with id rrv exists or it has the wrong type.
        target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinGoodsActivity target = this.target;
        // unbind works once; calling it again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rrv = null;
    }
}
