/*
 * Wires RegistActivity's views by id: it assigns the phone field, the label and the arrow to the
 * activity's fields, and attaches debounced click listeners that call cantNext, next and quit. It
 * keeps references to the clicked views so that unbind can detach those listeners and clear the
 * fields.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View cantNextView;

  private View nextView;

  private View quitView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    target.tiet_phone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tiet_phone'", TextInputEditText.class);
    // One View variable is reused for each lookup; each view is cast into its field and saved
    // before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cant_next, "field 'tv_cant_next' and method 'cantNext'");
    target.tv_cant_next = Utils.castView(view, R.id.tv_cant_next, "field 'tv_cant_next'", TextView.class);
    cantNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cantNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'next'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // rl_quit is looked up only for its click method, so it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_quit, "method 'quit'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiet_phone = null;
    target.tv_cant_next = null;
    target.iv_next = null;

    // Removing the listeners drops their captured references to the activity, so the views no
    // longer hold it.
    cantNextView.setOnClickListener(null);
    cantNextView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    quitView.setOnClickListener(null);
    quitView = null;
  }
}
