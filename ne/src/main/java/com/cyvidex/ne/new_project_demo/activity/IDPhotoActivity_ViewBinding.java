/*
 * Binds the ID-photo screen's views into the IDPhotoActivity fields and wires three clickable
 * views to the activity's verified, cardFront and cardBack methods. Every view is looked up under
 * one root view, and each click goes through a DebouncingOnClickListener. unbind reverses all of
 * this, and it may run only once per binding.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class IDPhotoActivity_ViewBinding implements Unbinder {
  private IDPhotoActivity target;

  private View view2131296379;

  private View view2131296997;

  private View view2131296995;

  @UiThread
  public IDPhotoActivity_ViewBinding(IDPhotoActivity target) {
    // Uses the whole window's decor view as the root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDPhotoActivity_ViewBinding(final IDPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.iv_card_front_default = Utils.findRequiredViewAsType(source, R.id.iv_card_front_default, "field 'iv_card_front_default'", ImageView.class);
    target.rl_card_front_chosed = Utils.findRequiredViewAsType(source, R.id.rl_card_front_chosed, "field 'rl_card_front_chosed'", RelativeLayout.class);
    target.iv_card_front = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
    target.iv_card_back_default = Utils.findRequiredViewAsType(source, R.id.iv_card_back_default, "field 'iv_card_back_default'", ImageView.class);
    target.rl_card_back_chosed = Utils.findRequiredViewAsType(source, R.id.rl_card_back_chosed, "field 'rl_card_back_chosed'", RelativeLayout.class);
    target.iv_card_back = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    // btn_verified is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_verified, "field 'btn_verified' and method 'verified'");
    target.btn_verified = Utils.castView(view, R.id.btn_verified, "field 'btn_verified'", Button.class);
    // Kept only so unbind can detach this listener later.
    view2131296379 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so verified is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verified();
      }
    });
    // rl_card_front is only a click target; it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'cardFront'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_back, "method 'cardBack'");
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDPhotoActivity target = this.target;
    // A second unbind call fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_card_front_default = null;
    target.rl_card_front_chosed = null;
    target.iv_card_front = null;
    target.iv_card_back_default = null;
    target.rl_card_back_chosed = null;
    target.iv_card_back = null;
    target.btn_verified = null;

    // Detaching the listeners drops the views' references to the old activity through the
    // anonymous classes.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
  }
}
