/*
 * Binds SqtpActivity's mRecycleView to the RecyclerView with that id and releases it on unbind.
 * The target reference is nulled on the first unbind, so calling unbind again throws.
 */
package com.cyvidex.coow.actsqtp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqtpActivity_ViewBinding implements Unbinder {
  private SqtpActivity target;

  @UiThread
  public SqtpActivity_ViewBinding(SqtpActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a RecyclerView, so a mismatched
    // layout fails during binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
