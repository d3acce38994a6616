/*
 * Connects EnterConfirmationActivity's annotated fields and click methods to views found under a
 * root view, and undoes this in unbind. The constructor looks up each view by id as a required
 * view, casts it to the field's type, and for iv_login, tv_cant_login, tv_time and rl_quit keeps
 * the view and attaches a debouncing click listener that calls login, cantLogin, sendSms or quit.
 * unbind clears the fields and listeners and can succeed only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.VerifyCodeView;

public class EnterConfirmationActivity_ViewBinding implements Unbinder {
    private EnterConfirmationActivity target;

    private View view2131296618;
    private View view2131297244;
    private View view2131297492;
    private View view2131297055;

    /**
     * Uses the activity's decor view as the root, so the content view must already be set.
     */
    @UiThread
    public EnterConfirmationActivity_ViewBinding(EnterConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterConfirmationActivity_ViewBinding(final EnterConfirmationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vcv = Utils.findRequiredViewAsType(source, R.id.vcv, "field 'vcv'", VerifyCodeView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // A view that has both a field and a click method is found once and then cast, so the same
        // view serves both.
        view = Utils.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'login'");
        target.iv_login = Utils.castView(view, R.id.iv_login, "field 'iv_login'", ImageView.class);
        // Kept so unbind can detach this view's listener.
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cant_login, "field 'tv_cant_login' and method 'cantLogin'");
        target.tv_cant_login = Utils.castView(view, R.id.tv_cant_login, "field 'tv_cant_login'", TextView.class);
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cantLogin();
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'sendSms'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSms();
            }
        });
        // rl_quit has only a click method and no field, so only the view reference is kept.
        view = Utils.findRequiredView(source, R.id.rl_quit, "method 'quit'");
        view2131297055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterConfirmationActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.vcv = null;
        target.tv_hint = null;
        target.iv_login = null;
        target.tv_cant_login = null;
        target.tv_phone = null;
        target.tv_time = null;

        // Removing the listeners stops the views from holding callbacks into the activity.
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131297055.setOnClickListener(null);
        view2131297055 = null;
    }
}
