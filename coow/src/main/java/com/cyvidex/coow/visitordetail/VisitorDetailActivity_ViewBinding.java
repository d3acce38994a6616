/*
 * Connects VisitorDetailActivity's @BindView fields to views and releases them again. The
 * constructor looks up each field's id in the given root view and assigns the result, and unbind
 * clears those same fields. A binding is used once: after unbind it refuses a second call.
 */
package com.cyvidex.coow.visitordetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a repeated
   * call.
   */
  private VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not of the requested class; the quoted field name goes into that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tv_cometime, "field 'tvComeTime'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leavetime, "field 'tvLeaveTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPrepareTime = Utils.findRequiredViewAsType(source, R.id.tv_preparetime, "field 'tvPrepareTime'", TextView.class);
    target.tvTimeArea = Utils.findRequiredViewAsType(source, R.id.tv_timearea, "field 'tvTimeArea'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // A second unbind fails here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, even while the activity
    // object itself is still referenced.
    target.tvName = null;
    target.tvPhone = null;
    target.tvCarNumber = null;
    target.tvType = null;
    target.tvComeTime = null;
    target.tvLeaveTime = null;
    target.tvReason = null;
    target.tvPrepareTime = null;
    target.tvTimeArea = null;
    target.ivSex = null;
    target.recyclerView = null;
  }
}
