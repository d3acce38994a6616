/*
 * Fills PhoneNumVerifyActivity's three view fields from its window and routes clicks on the
 * countdown label to sendSms. unbind reverses this and may run only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class PhoneNumVerifyActivity_ViewBinding implements Unbinder {
  private PhoneNumVerifyActivity target;

  private View tvTimeView;

  @UiThread
  public PhoneNumVerifyActivity_ViewBinding(PhoneNumVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumVerifyActivity_ViewBinding(final PhoneNumVerifyActivity target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // tv_time is looked up once and used twice: it is cast into the activity field and given the
    // click listener, so the same label shows the countdown and acts as the resend button.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'sendSms'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumVerifyActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_code = null;
    target.tv_time = null;

    // The listener is removed so the label no longer calls sendSms on the detached activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
