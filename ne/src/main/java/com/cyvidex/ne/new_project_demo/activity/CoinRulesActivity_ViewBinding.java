/*
 * Connects CoinRulesActivity's rrv field to the view with id R.id.rrv, and later releases it. The
 * one-argument constructor searches the activity's window decor view. unbind clears both the field
 * and the stored target.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

public class CoinRulesActivity_ViewBinding implements Unbinder {
  private CoinRulesActivity target;

  @UiThread
  public CoinRulesActivity_ViewBinding(CoinRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinRulesActivity_ViewBinding(CoinRulesActivity target, View source) {
    this.target = target;

    // Throws, naming field 'rrv', if no view with that id exists or it is not a
    // RefreshRecyclerView.
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRulesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrv = null;
  }
}
