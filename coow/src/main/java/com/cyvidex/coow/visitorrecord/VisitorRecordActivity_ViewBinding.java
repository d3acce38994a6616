/*
 * Copies three views from the inflated layout into the record activity's fields when constructed,
 * and clears them again on unbind. One instance serves one activity, and unbind can run only once
 * per instance.
 */
package com.cyvidex.coow.visitorrecord;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvidex.mss.R;

public class VisitorRecordActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to detect a repeated call.
   */
  private VisitorRecordActivity target;

  @UiThread
  public VisitorRecordActivity_ViewBinding(VisitorRecordActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type under source, or binding fails with the
    // quoted field name in the error; keep the ids in step with the activity's annotations.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recycleRecordlist = Utils.findRequiredViewAsType(source, R.id.recycle_recordlist, "field 'recycleRecordlist'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled first. The three fields are then cleared so
    // the activity keeps no views.
    VisitorRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recycleRecordlist = null;
    target.ivNodata = null;
  }
}
