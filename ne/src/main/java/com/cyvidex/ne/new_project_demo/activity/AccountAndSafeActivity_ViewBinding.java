/*
 * Binds AccountAndSafeActivity's text views and click handlers to views found under a root view,
 * and undoes that binding on unbind. The constructor looks up each required view and fails if one
 * is missing. It wires rl_pwd to pwd(), and wires rl_wx, rl_ali and rl_phone to bind(), which
 * tells them apart by view id. unbind may be called once; it nulls the target's fields and removes
 * the listeners.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
  private AccountAndSafeActivity target;

  private View rlPwdView;

  private View rlWxView;

  private View rlAliView;

  private View rlPhoneView;

  @UiThread
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.tv_pwd_state = Utils.findRequiredViewAsType(source, R.id.tv_pwd_state, "field 'tv_pwd_state'", TextView.class);
    target.tv_wx_state = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'tv_wx_state'", TextView.class);
    target.tv_ali_state = Utils.findRequiredViewAsType(source, R.id.tv_ali_state, "field 'tv_ali_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'pwd'");
    // Kept so unbind can remove the listener later.
    rlPwdView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'bind'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'bind'");
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'bind'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_pwd = null;
    target.tv_pwd_state = null;
    target.tv_wx_state = null;
    target.tv_ali_state = null;

    // Clearing the listeners releases the anonymous listeners that hold the target activity.
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
