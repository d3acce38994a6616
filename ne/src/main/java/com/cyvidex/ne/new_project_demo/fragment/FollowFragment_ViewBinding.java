/*
 * Connects FollowFragment's rrv field to the view with id rrv in the inflated layout, and sets it
 * back to null on unbind. The lookup throws if the view is missing or has the wrong type.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrv = null;
  }
}
