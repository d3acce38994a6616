/*
 * Wires MyVisitorActivity's @BindView fields and its @OnClick method to views in the given source
 * view, and undoes that in unbind. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType, which throw if the view is absent or of the wrong type. It then assigns
 * the views to the target's fields and attaches click listeners on the three tab areas that
 * forward to target.onViewClicked. unbind nulls every field and listener and works only once per
 * instance.
 */
package com.cyvidex.coow.myvisitor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class MyVisitorActivity_ViewBinding implements Unbinder {
    private MyVisitorActivity target;

    /**
     * The three clickable views are kept here only so that unbind can detach their listeners
     * later.
     */
    private View waitHandleView;
    private View handlingView;
    private View refuseView;

    @UiThread
    public MyVisitorActivity_ViewBinding(MyVisitorActivity target, View source) {
        this.target = target;

        // The description string is used in the exception message when the id is missing from the
        // layout or the view is not a ViewPager.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvTagWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_tag_wait_handle, "field 'tvTagWaitHandle'", TextView.class);
        target.viewWaitHandleIndicator = Utils.findRequiredView(source, R.id.view_wait_handle_indicator, "field 'viewWaitHandleIndicator'");
        target.tvTagHandling = Utils.findRequiredViewAsType(source, R.id.tv_tag_handling, "field 'tvTagHandling'", TextView.class);
        target.viewHandlingIndicator = Utils.findRequiredView(source, R.id.view_handling_indicator, "field 'viewHandlingIndicator'");
        target.tvTagRefuse = Utils.findRequiredViewAsType(source, R.id.tv_tag_refuse, "field 'tvTagRefuse'", TextView.class);
        target.viewHandlingRefuse = Utils.findRequiredView(source, R.id.view_handling_refuse, "field 'viewHandlingRefuse'");

        waitHandleView = Utils.findRequiredView(source, R.id.view_wait_handle, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap on a tab does not queue two page changes.
        waitHandleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        handlingView = Utils.findRequiredView(source, R.id.view_handling, "method 'onViewClicked'");
        handlingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        refuseView = Utils.findRequiredView(source, R.id.view_refuse, "method 'onViewClicked'");
        refuseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    // releases the bound views and click listeners
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second unbind finds
        // null and throws instead of clearing twice.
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

        // Listeners are removed before the references are dropped, so the views no longer hold a
        // path back to the activity.
        waitHandleView.setOnClickListener(null);
        waitHandleView = null;
        handlingView.setOnClickListener(null);
        handlingView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
