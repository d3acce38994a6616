/*
 * Connects ResetPwdActivity to its layout. It looks up each view by id, casts it and stores it in
 * the activity's field, and attaches click listeners that call the activity's handler methods. The
 * constructor has to run before the activity uses those fields. unbind then clears every field and
 * detaches every listener. The views that have only a click handler (quit and the two eye buttons)
 * are not stored on the activity; they are kept here only so unbind can remove their listeners.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View rlClearPwdView;
  private View rlClearPwd2View;
  private View tvCantNextView;
  private View ivNextView;
  private View rlQuitView;
  private View rlChangePwdStateView;
  private View rlChangePwd2StateView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // and the quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tiet_pwd = Utils.findRequiredViewAsType(source, R.id.tiet_pwd, "field 'tiet_pwd'", TextInputEditText.class);
    // A view with both a field and a click handler is found once, then cast into the field and
    // given its listener.
    View view = Utils.findRequiredView(source, R.id.rl_clear_pwd, "field 'rl_clear_pwd' and method 'clearPwd'");
    target.rl_clear_pwd = Utils.castView(view, R.id.rl_clear_pwd, "field 'rl_clear_pwd'", RelativeLayout.class);
    rlClearPwdView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPwd(p0);
      }
    });
    target.iv_pwd_state = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state, "field 'iv_pwd_state'", ImageView.class);
    target.tiet_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.tiet_confirm_pwd, "field 'tiet_confirm_pwd'", TextInputEditText.class);
    target.iv_pwd2_state = Utils.findRequiredViewAsType(source, R.id.iv_pwd2_state, "field 'iv_pwd2_state'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_pwd2, "field 'rl_clear_pwd2' and method 'clearPwd'");
    target.rl_clear_pwd2 = Utils.castView(view, R.id.rl_clear_pwd2, "field 'rl_clear_pwd2'", RelativeLayout.class);
    rlClearPwd2View = view;
    // Both clear buttons route to the same clearPwd, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cant_next, "field 'tv_cant_next' and method 'cantNext'");
    target.tv_cant_next = Utils.castView(view, R.id.tv_cant_next, "field 'tv_cant_next'", TextView.class);
    tvCantNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cantNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'next'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // rl_quit has no field on the activity, so it is looked up only to attach quit().
    view = Utils.findRequiredView(source, R.id.rl_quit, "method 'quit'");
    rlQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd_state, "method 'changePwdState'");
    rlChangePwdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdState(p0);
      }
    });
    // Both eye buttons call the same changePwdState(View), and the id check inside it picks which
    // field to toggle.
    view = Utils.findRequiredView(source, R.id.rl_change_pwd2_state, "method 'changePwdState'");
    rlChangePwd2StateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdState(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any code that uses them after
    // unbind gets null.
    target.tv_title = null;
    target.tiet_pwd = null;
    target.rl_clear_pwd = null;
    target.iv_pwd_state = null;
    target.tiet_confirm_pwd = null;
    target.iv_pwd2_state = null;
    target.rl_clear_pwd2 = null;
    target.tv_cant_next = null;
    target.iv_next = null;

    // Every stored view loses its listener, so no later click can reach the released activity.
    rlClearPwdView.setOnClickListener(null);
    rlClearPwdView = null;
    rlClearPwd2View.setOnClickListener(null);
    rlClearPwd2View = null;
    tvCantNextView.setOnClickListener(null);
    tvCantNextView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    rlQuitView.setOnClickListener(null);
    rlQuitView = null;
    rlChangePwdStateView.setOnClickListener(null);
    rlChangePwdStateView = null;
    rlChangePwd2StateView.setOnClickListener(null);
    rlChangePwd2StateView = null;
  }
}
