/*
 * Connects the activity's seven view fields to views found under a given root view, and later
 * releases them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * an exception naming the field if the view is missing or has the wrong type, and it keeps the
 * activity as target. unbind is meant to run once after binding: it clears the target and every
 * bound field.
 */
package com.cyvidex.coow.visitorresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class VisitorResultActivity_ViewBinding implements Unbinder {
  private VisitorResultActivity target;

  @UiThread
  public VisitorResultActivity_ViewBinding(VisitorResultActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEndDate'", TextView.class);
    target.iv_scancode = Utils.findRequiredViewAsType(source, R.id.iv_scancode, "field 'iv_scancode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivIsUsing = Utils.findRequiredViewAsType(source, R.id.iv_isUsing, "field 'ivIsUsing'", ImageView.class);
    target.layoutScanusing = Utils.findRequiredViewAsType(source, R.id.layout_scanusing, "field 'layoutScanusing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.iv_scancode = null;
    target.tvCode = null;
    target.ivIsUsing = null;
    target.layoutScanusing = null;
  }
}
