/*
 * Binds six view fields of the wallet activity and five click handlers to views found under a root
 * view, and releases all of them in unbind. tv_see_more is both a field and a click target, so it
 * is looked up once and cast. Each clicked view is kept in its own field so unbind can clear its
 * listener. The one-argument constructor uses the window's decor view as the root. A missing id or
 * a wrong view type makes construction fail.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View seeMoreView;

  private View rechargeView;

  private View withdrawView;

  private View goSignView;

  private View parkingPayView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the window root, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the field and the handler; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'seeMore'");
    target.tv_see_more = Utils.castView(view, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    seeMoreView = view;
    // Every handler here wraps its call in a DebouncingOnClickListener, which filters rapid repeat
    // clicks. Each anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    // Views bound only to a method are not cast; they are kept just so their listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'withdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_sign, "method 'goSign'");
    goSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parking_pay, "method 'parkingPay'");
    parkingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkingPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yue = null;
    target.rv = null;
    target.nsv = null;
    target.srl = null;
    target.tv_see_more = null;
    target.ll_no_record = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    goSignView.setOnClickListener(null);
    goSignView = null;
    parkingPayView.setOnClickListener(null);
    parkingPayView = null;
  }
}
