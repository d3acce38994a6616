/*
 * Finds SqhdAddActivity's tvInfo and tvSubmit by id in a source view and assigns them, then nulls
 * them on unbind. Each instance keeps a reference to the activity until unbind drops it.
 */
package com.cyvidex.coow.actsqhdadd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqhdAddActivity_ViewBinding implements Unbinder {
  private SqhdAddActivity target;

  @UiThread
  public SqhdAddActivity_ViewBinding(SqhdAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and names the field
    // in the error message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqhdAddActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvSubmit = null;
  }
}
