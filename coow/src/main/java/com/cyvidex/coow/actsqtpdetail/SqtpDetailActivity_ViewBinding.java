/*
 * Binds SqtpDetailActivity's layoutBegin, scrollView and tvBegin fields to views under a root
 * view, and nulls all three on unbind. A second unbind throws because the stored target is cleared
 * on the first.
 */
package com.cyvidex.coow.actsqtpdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqtpDetailActivity_ViewBinding implements Unbinder {
  private SqtpDetailActivity target;

  @UiThread
  public SqtpDetailActivity_ViewBinding(SqtpDetailActivity target, View source) {
    this.target = target;

    // The lookups run in order and each throws if its view is missing or of the wrong type. If a
    // later lookup fails, the fields assigned before it stay set.
    target.layoutBegin = Utils.findRequiredViewAsType(source, R.id.layoutBegin, "field 'layoutBegin'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tvBegin, "field 'tvBegin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqtpDetailActivity target = this.target;
    // Reading target into a local before nulling the field lets the method clear the activity's
    // fields after marking the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBegin = null;
    target.scrollView = null;
    target.tvBegin = null;
  }
}
