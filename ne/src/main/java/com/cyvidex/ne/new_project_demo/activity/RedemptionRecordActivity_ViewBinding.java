/*
 * Binds the activity's rrv field to the RefreshRecyclerView with id rrv, looked up under the
 * window's decor view by default, and clears that field again in unbind.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class RedemptionRecordActivity_ViewBinding implements Unbinder {
  private RedemptionRecordActivity target;

  @UiThread
  public RedemptionRecordActivity_ViewBinding(RedemptionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionRecordActivity_ViewBinding(RedemptionRecordActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if the view found is not a
    // RefreshRecyclerView.
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionRecordActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrv = null;
  }
}
