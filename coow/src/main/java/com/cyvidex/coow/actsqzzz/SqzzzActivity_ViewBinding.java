/*
 * Binds the list and add icon of SqzzzActivity by id from the inflated view and writes them into
 * the activity's fields. The lookup throws if either view is missing or has the wrong type. unbind
 * nulls those fields and can run only once.
 */
package com.cyvidex.coow.actsqzzz;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqzzzActivity_ViewBinding implements Unbinder {
  private SqzzzActivity target;

  @UiThread
  public SqzzzActivity_ViewBinding(SqzzzActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. A second unbind then
    // hits the null check and throws.
    SqzzzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.ivAdd = null;
  }
}
