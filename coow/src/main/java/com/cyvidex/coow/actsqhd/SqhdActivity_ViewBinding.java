/*
 * Finds SqhdActivity's two layouts by id in a source view and assigns them to its fields, then
 * clears them on unbind. Each instance keeps a reference to the activity until unbind drops it.
 */
package com.cyvidex.coow.actsqhd;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqhdActivity_ViewBinding implements Unbinder {
  private SqhdActivity target;

  @UiThread
  public SqhdActivity_ViewBinding(SqhdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout, and
    // uses the quoted field name in that error.
    target.layoutHou = Utils.findRequiredViewAsType(source, R.id.layoutHuo, "field 'layoutHou'", LinearLayout.class);
    target.layoutHou1 = Utils.findRequiredViewAsType(source, R.id.layoutHuo1, "field 'layoutHou1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqhdActivity target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHou = null;
    target.layoutHou1 = null;
  }
}
