package com.cyvidex.coow.myvisitor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c_2;

import com.cyvidex.mss.R;

public class MyVisitorActivity_ViewBinding implements Unbinder {
    private MyVisitorActivity target;

    private View waitHandleView;
    private View handlingView;
    private View refuseView;

    @UiThread
    public MyVisitorActivity_ViewBinding(MyVisitorActivity target, View source) {
        this.target = target;

        target.vp = c_2.c(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvTagWaitHandle = c_2.c(source, R.id.tv_tag_wait_handle, "field 'tvTagWaitHandle'", TextView.class);
        target.viewWaitHandleIndicator = c_2.b(source, R.id.view_wait_handle_indicator, "field 'viewWaitHandleIndicator'");
        target.tvTagHandling = c_2.c(source, R.id.tv_tag_handling, "field 'tvTagHandling'", TextView.class);
        target.viewHandlingIndicator = c_2.b(source, R.id.view_handling_indicator, "field 'viewHandlingIndicator'");
        target.tvTagRefuse = c_2.c(source, R.id.tv_tag_refuse, "field 'tvTagRefuse'", TextView.class);
        target.viewHandlingRefuse = c_2.b(source, R.id.view_handling_refuse, "field 'viewHandlingRefuse'");

        waitHandleView = c_2.b(source, R.id.view_wait_handle, "method 'onViewClicked'");
        waitHandleView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        handlingView = c_2.b(source, R.id.view_handling, "method 'onViewClicked'");
        handlingView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        refuseView = c_2.b(source, R.id.view_refuse, "method 'onViewClicked'");
        refuseView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    // releases the bound views and click listeners
    @Override
    @CallSuper
    public void a() {
        MyVisitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.tvTagWaitHandle = null;
        target.viewWaitHandleIndicator = null;
        target.tvTagHandling = null;
        target.viewHandlingIndicator = null;
        target.tvTagRefuse = null;
        target.viewHandlingRefuse = null;

        waitHandleView.setOnClickListener(null);
        waitHandleView = null;
        handlingView.setOnClickListener(null);
        handlingView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
