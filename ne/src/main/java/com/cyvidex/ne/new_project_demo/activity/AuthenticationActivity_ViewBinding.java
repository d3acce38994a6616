/*
 * Routes taps on AuthenticationActivity's two rows to phoneVerify and pwdVerify through debouncing
 * listeners. It keeps each row so that unbind can detach its listener later. No fields are bound,
 * so unbind only removes the listeners and nulls the target, and calling it twice throws.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View view2131297049;
  private View view2131297054;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Binds against the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_phone_verify, "method 'phoneVerify'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_verify, "method 'pwdVerify'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are removed, so any later unbind fails the check
    // above.
    this.target = null;

    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
