/*
 * Binds SqhdFragment's mRecycleView to the RecyclerView with that id and nulls it on unbind. The
 * stored target is cleared on the first unbind, so a repeat call throws.
 */
package com.cyvidex.coow.actsqzz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqhdFragment_ViewBinding implements Unbinder {
  private SqhdFragment target;

  @UiThread
  public SqhdFragment_ViewBinding(SqhdFragment target, View source) {
    this.target = target;

    // This throws during binding if the id is absent or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqhdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
