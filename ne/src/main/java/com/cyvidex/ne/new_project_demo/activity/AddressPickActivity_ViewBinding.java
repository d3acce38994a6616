/*
 * Binds AddressPickActivity's apv field to its layout view on construction and clears it on
 * unbind. The lookup fails if the layout lacks that view, and unbind throws if it is called a
 * second time.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.MyAddressPickerView;

public class AddressPickActivity_ViewBinding implements Unbinder {
  private AddressPickActivity target;

  @UiThread
  public AddressPickActivity_ViewBinding(AddressPickActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressPickActivity_ViewBinding(AddressPickActivity target, View source) {
    this.target = target;

    target.apv = Utils.findRequiredViewAsType(source, R.id.apv, "field 'apv'", MyAddressPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apv = null;
  }
}
