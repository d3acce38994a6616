/*
 * Binds InformOwnerActivity's plate TextView and wires three clickable views to anonymousCall,
 * anonymousSms and getCarCode through debouncing listeners. unbind clears the field and the
 * listeners, and it may run only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class InformOwnerActivity_ViewBinding implements Unbinder {
  private InformOwnerActivity target;

  private View view2131296555;

  private View view2131296556;

  private View view2131297033;

  @UiThread
  public InformOwnerActivity_ViewBinding(InformOwnerActivity target) {
    // Binding against the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformOwnerActivity_ViewBinding(final InformOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    // Only a click target; the activity keeps no field for this view, so this reference is what
    // lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.iv_anonymous_call, "method 'anonymousCall'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anonymousCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anonymous_sms, "method 'anonymousSms'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anonymousSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_car_code, "method 'getCarCode'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCarCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformOwnerActivity target = this.target;
    // Calling unbind a second time throws instead of failing on already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_num = null;

    // Removing the listeners stops the views from holding the old activity through the anonymous
    // listener classes.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
