/*
 * Connects RechargeActivity's views and click handlers to a layout, and undoes that on unbind. The
 * constructor finds each required view in source and stores the six amount tiles, the total label
 * and the two check boxes into the activity's fields. It attaches debouncing click listeners that
 * forward to onMoneySelect, changePayMethod or recharge. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind clears the activity's fields and those
 * listeners, and it throws if called a second time.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already released.
     */
    private RechargeActivity target;

    /**
     * One field for each view that gets a click listener, so unbind can remove the listeners
     * later. rl_alipay, rl_wechat and tv_recharge are held only here, not in activity fields.
     */
    private View view2131296969;
    private View view2131296971;
    private View view2131296972;
    private View view2131296973;
    private View view2131296968;
    private View view2131296970;
    private View view2131296980;
    private View view2131297071;
    private View view2131297441;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Binds against the activity window's decor view, so the content view must already be set
        // for the id lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source. The description string names
        // the field and method in that failure's message.
        view = Utils.findRequiredView(source, R.id.rl_18, "field 'rl_18' and method 'onMoneySelect'");
        // castView checks that the found view is a RelativeLayout and reports the field name if it
        // is not.
        target.rl_18 = Utils.castView(view, R.id.rl_18, "field 'rl_18'", RelativeLayout.class);
        view2131296969 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
        // passes the clicked view, so onMoneySelect can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_58, "field 'rl_58' and method 'onMoneySelect'");
        target.rl_58 = Utils.castView(view, R.id.rl_58, "field 'rl_58'", RelativeLayout.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_68, "field 'rl_68' and method 'onMoneySelect'");
        target.rl_68 = Utils.castView(view, R.id.rl_68, "field 'rl_68'", RelativeLayout.class);
        view2131296972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_88, "field 'rl_88' and method 'onMoneySelect'");
        target.rl_88 = Utils.castView(view, R.id.rl_88, "field 'rl_88'", RelativeLayout.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_128, "field 'rl_128' and method 'onMoneySelect'");
        target.rl_128 = Utils.castView(view, R.id.rl_128, "field 'rl_128'", RelativeLayout.class);
        view2131296968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_198, "field 'rl_198' and method 'onMoneySelect'");
        target.rl_198 = Utils.castView(view, R.id.rl_198, "field 'rl_198'", RelativeLayout.class);
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoneySelect(p0);
            }
        });
        // These three views are only looked up and cast by type. They get no listener, so no view
        // field is kept for unbind.
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
        target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        // rl_alipay has no activity field; only its view is kept so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'changePayMethod'");
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePayMethod(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'changePayMethod'");
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePayMethod(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'recharge'");
        view2131297441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // recharge takes no argument, so the clicked view is not passed on.
                target.recharge();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer refers to the layout's views after
        // unbinding.
        target.rl_18 = null;
        target.rl_58 = null;
        target.rl_68 = null;
        target.rl_88 = null;
        target.rl_128 = null;
        target.rl_198 = null;
        target.tv_total = null;
        target.cb_alipay = null;
        target.cb_wechat = null;

        // Removing each listener drops its hold on the activity, which the listener keeps through
        // the captured final target.
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296972.setOnClickListener(null);
        view2131296972 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297441.setOnClickListener(null);
        view2131297441 = null;
    }
}
