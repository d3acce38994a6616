/*
 * Binds MyCarCodeActivity's rrv and ll_no_code fields to views found under a root view, and routes
 * clicks on tv_buy_now to buyNow through a debouncing listener. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and detaches the listener, and it
 * can succeed only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class MyCarCodeActivity_ViewBinding implements Unbinder {
  private MyCarCodeActivity target;

  /**
   * Keeps the tv_buy_now view so that unbind can detach its click listener.
   */
  private View view2131297239;

  @UiThread
  public MyCarCodeActivity_ViewBinding(MyCarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarCodeActivity_ViewBinding(final MyCarCodeActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field in the error raised when the required view cannot be
    // found.
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
    target.ll_no_code = Utils.findRequiredViewAsType(source, R.id.ll_no_code, "field 'll_no_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'buyNow'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.rrv = null;
    target.ll_no_code = null;

    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
