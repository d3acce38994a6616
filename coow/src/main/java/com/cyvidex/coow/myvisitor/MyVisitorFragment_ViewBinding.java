package com.cyvidex.coow.myvisitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvidex.mss.R;

public class MyVisitorFragment_ViewBinding implements Unbinder {
    private MyVisitorFragment target;

    @UiThread
    public MyVisitorFragment_ViewBinding(MyVisitorFragment target, View source) {
        this.target = target;

        target.srl = c_2.c(source, R.id.srlll, "field 'srl'", SmartRefreshLayout.class);
        target.recycleRecordlist = c_2.c(source, R.id.recycle_recordlist, "field 'recycleRecordlist'", RecyclerView.class);
    }

    // releases the bound views
    @Override
    @CallSuper
    public void a() {
        MyVisitorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.recycleRecordlist = null;
    }
}
