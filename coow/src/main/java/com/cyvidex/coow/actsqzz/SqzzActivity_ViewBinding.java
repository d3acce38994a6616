/*
 * Wires SqzzActivity's five view fields and routes clicks on two tab views to
 * target.onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the target's fields, removes both listeners and drops its own
 * references, and a second unbind throws because target is already null.
 */
package com.cyvidex.coow.actsqzz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.mss.R;

public class SqzzActivity_ViewBinding implements Unbinder {
  private SqzzActivity target;

  private View waitHandleView;

  private View handlingView;

  @UiThread
  public SqzzActivity_ViewBinding(SqzzActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTagWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_tag_wait_handle, "field 'tvTagWaitHandle'", TextView.class);
    // Untyped findRequiredView is used here because these fields are plain View, so no type check
    // is needed.
    target.viewWaitHandleIndicator = Utils.findRequiredView(source, R.id.view_wait_handle_indicator, "field 'viewWaitHandleIndicator'");
    target.tvTagHandling = Utils.findRequiredViewAsType(source, R.id.tv_tag_handling, "field 'tvTagHandling'", TextView.class);
    target.viewHandlingIndicator = Utils.findRequiredView(source, R.id.view_handling_indicator, "field 'viewHandlingIndicator'");
    View view;
    // The description string names the handler method, so a missing view id is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_wait_handle, "method 'onViewClicked'");
    waitHandleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The anonymous
    // listener captures target, so the view holds a reference to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_handling, "method 'onViewClicked'");
    handlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SqzzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvTagWaitHandle = null;
    target.viewWaitHandleIndicator = null;
    target.tvTagHandling = null;
    target.viewHandlingIndicator = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views
    // stop referencing the activity.
    waitHandleView.setOnClickListener(null);
    waitHandleView = null;
    handlingView.setOnClickListener(null);
    handlingView = null;
  }
}
