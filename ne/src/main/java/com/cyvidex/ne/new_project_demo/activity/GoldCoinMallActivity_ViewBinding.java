/*
 * Attaches the mall screen's views to the fields of a GoldCoinMallActivity: the refresh layout,
 * app bar, banner, gold label and goods list. It also routes taps on three shortcut rows to its
 * navigation methods. Each lookup fails with its description string if the id is absent. unbind()
 * clears the fields, detaches the listeners and may run only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;
import com.youth.banner.Banner;

public class GoldCoinMallActivity_ViewBinding implements Unbinder {
    private GoldCoinMallActivity target;

    /**
     * These three views have no activity field. The references are kept only so unbind() can
     * detach their listeners.
     */
    private View llRedemptionRecordView;
    private View llRulesView;
    private View tvPresentListView;

    @UiThread
    public GoldCoinMallActivity_ViewBinding(GoldCoinMallActivity target) {
        // The decor view is the lookup root, so the activity's layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldCoinMallActivity_ViewBinding(final GoldCoinMallActivity target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        // RefreshRecyclerView.class is a raw type, so the item type of the field's generic
        // parameter is not checked here.
        target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ll_redemption_record, "method 'redemptionRecord'");
        llRedemptionRecordView = view;
        // A debounced listener ignores rapid repeat taps, so one double tap opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redemptionRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rules, "method 'rules'");
        llRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rules();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_present_list, "method 'goodList'");
        tvPresentListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goodList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldCoinMallActivity target = this.target;
        // A second unbind() fails fast here instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.appbarLayout = null;
        target.banner = null;
        target.tv_gold = null;
        target.rrv = null;

        // Clearing each listener releases the handler's reference to the activity along with the
        // view reference.
        llRedemptionRecordView.setOnClickListener(null);
        llRedemptionRecordView = null;
        llRulesView.setOnClickListener(null);
        llRulesView = null;
        tvPresentListView.setOnClickListener(null);
        tvPresentListView = null;
    }
}
