/*
 * Binds the activity's four view fields and its balance-row click handler to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. A missing id makes the required lookups fail during construction. unbind
 * works once; a second call throws.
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
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class MyPunchRecordActivity_ViewBinding implements Unbinder {
  private MyPunchRecordActivity target;

  private View yueView;

  @UiThread
  public MyPunchRecordActivity_ViewBinding(MyPunchRecordActivity target) {
    // The decor view is the window root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPunchRecordActivity_ViewBinding(final MyPunchRecordActivity target, View source) {
    this.target = target;

    target.tv_cumulative_input = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_input, "field 'tv_cumulative_input'", TextView.class);
    target.tv_cumulative_get = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_get, "field 'tv_cumulative_get'", TextView.class);
    target.tv_success_num = Utils.findRequiredViewAsType(source, R.id.tv_success_num, "field 'tv_success_num'", TextView.class);
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
    View view;
    // The view is kept in yueView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_yue, "method 'yue'");
    yueView = view;
    // The anonymous listener captures target. The debouncing wrapper filters rapid repeat clicks
    // before yue runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPunchRecordActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cumulative_input = null;
    target.tv_cumulative_get = null;
    target.tv_success_num = null;
    target.rrv = null;

    yueView.setOnClickListener(null);
    yueView = null;
  }
}
