/*
 * Binds ShieldSettingActivity's list field from the layout id rlv and routes clicks on
 * rl_add_black to addBlack, then undoes both on unbind. The add view has no field in the activity,
 * so it is kept here only so its listener can be removed later.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class ShieldSettingActivity_ViewBinding implements Unbinder {
  private ShieldSettingActivity target;

  private View rlAddBlackView;

  @UiThread
  public ShieldSettingActivity_ViewBinding(ShieldSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldSettingActivity_ViewBinding(final ShieldSettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is checked only against the raw RefreshRecyclerView class; its item type is not
    // checked at runtime.
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rrv'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_black, "method 'addBlack'");
    rlAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBlack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldSettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrv = null;

    // The listener captures the activity, so it is detached before the saved view is dropped.
    rlAddBlackView.setOnClickListener(null);
    rlAddBlackView = null;
  }
}
