/*
 * Binds MyNewWalletActivity's two RecyclerViews and balance TextView to views under a root view,
 * and connects five clickable views to cardTickets, recharge, withdraw and seeMore through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the target and its fields, removes each listener and drops each kept view. A second
 * unbind call throws IllegalStateException because target is already null.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class MyNewWalletActivity_ViewBinding implements Unbinder {
  private MyNewWalletActivity target;

  /**
   * These five fields hold, in order, tv_check_all_cards, tv_check_all_tickets, rl_recharge,
   * rl_withdraw and tv_bills. They exist so unbind can detach each listener.
   */
  private View view2131297259;

  private View view2131297260;

  private View view2131297056;

  private View view2131297074;

  private View view2131297233;

  @UiThread
  public MyNewWalletActivity_ViewBinding(MyNewWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewWalletActivity_ViewBinding(final MyNewWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.rv_ticket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rv_ticket'", RecyclerView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all_cards, "method 'cardTickets'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because cardTickets chooses card or ticket by its id.
        target.cardTickets(p0);
      }
    });
    // The second view is bound to the same cardTickets handler as the first.
    view = Utils.findRequiredView(source, R.id.tv_check_all_tickets, "method 'cardTickets'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardTickets(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'recharge'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'withdraw'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bills, "method 'seeMore'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated call fail fast at the check above.
    this.target = null;

    target.rv_card = null;
    target.rv_ticket = null;
    target.tv_yue = null;

    // Each kept view loses its listener and is then released, so no click reaches the old activity
    // after unbinding.
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
