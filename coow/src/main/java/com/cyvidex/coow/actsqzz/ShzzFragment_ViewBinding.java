/*
 * Binds ShzzFragment's mRecycleView to the RecyclerView with that id in the fragment's view and
 * nulls it on unbind. Calling unbind a second time throws, since the target is cleared on the
 * first call.
 */
package com.cyvidex.coow.actsqzz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class ShzzFragment_ViewBinding implements Unbinder {
  private ShzzFragment target;

  @UiThread
  public ShzzFragment_ViewBinding(ShzzFragment target, View source) {
    this.target = target;

    // This fails at bind time if the id is missing or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShzzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
