/*
 * Looks up the view with id rrv in the given source view, or in the activity's decor view when no
 * source is given, and assigns it to FollowersActivity.rrv; unbind clears that field and the
 * stored target.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class FollowersActivity_ViewBinding implements Unbinder {
  private FollowersActivity target;

  @UiThread
  public FollowersActivity_ViewBinding(FollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowersActivity_ViewBinding(FollowersActivity target, View source) {
    this.target = target;

    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowersActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrv = null;
  }
}
