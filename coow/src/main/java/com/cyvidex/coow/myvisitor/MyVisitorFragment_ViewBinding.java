/*
 * Looks up the SmartRefreshLayout and RecyclerView by id for MyVisitorFragment, and throws if
 * either is missing or has the wrong type. unbind nulls both fields.
 */
package com.cyvidex.coow.myvisitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvidex.mss.R;

public class MyVisitorFragment_ViewBinding implements Unbinder {
    private MyVisitorFragment target;

    @UiThread
    public MyVisitorFragment_ViewBinding(MyVisitorFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srlll, "field 'srl'", SmartRefreshLayout.class);
        target.recycleRecordlist = Utils.findRequiredViewAsType(source, R.id.recycle_recordlist, "field 'recycleRecordlist'", RecyclerView.class);
    }

    // releases the bound views
    @Override
    @CallSuper
    public void unbind() {
        MyVisitorFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.recycleRecordlist = null;
    }
}
