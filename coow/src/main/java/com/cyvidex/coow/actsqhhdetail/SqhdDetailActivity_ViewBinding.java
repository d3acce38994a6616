/*
 * Binds SqhdDetailActivity's tvSubmit field to the view with that id under a given root view, and
 * clears it on unbind. Because unbind nulls its target reference, a second unbind throws.
 */
package com.cyvidex.coow.actsqhhdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqhdDetailActivity_ViewBinding implements Unbinder {
  private SqhdDetailActivity target;

  @UiThread
  public SqhdDetailActivity_ViewBinding(SqhdDetailActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, this throws here at bind time instead of
    // failing later.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqhdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
  }
}
