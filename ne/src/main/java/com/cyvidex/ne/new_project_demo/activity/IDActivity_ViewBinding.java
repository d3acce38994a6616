/*
 * Connects IDActivity's annotated fields and click handlers to the views under a given root. Each
 * field is looked up by id and cast to its type. Three rows get click listeners that call
 * verified, faceCollection and carIdentify. The row views are kept so that unbind can remove their
 * listeners. unbind clears the activity's fields and works only once per binding.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

public class IDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private IDActivity target;

  private View rlVerifiedView;
  private View rlFaceCollectionView;
  private View rlCarIdentifyView;

  @UiThread
  public IDActivity_ViewBinding(IDActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDActivity_ViewBinding(final IDActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.msrl = Utils.findRequiredViewAsType(source, R.id.msrl, "field 'msrl'", MySwipeRefreshLayout.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_verified_state = Utils
        .findRequiredViewAsType(source, R.id.tv_verified_state, "field 'tv_verified_state'", TextView.class);
    target.tv_face_recog_state = Utils
        .findRequiredViewAsType(source, R.id.tv_face_recog_state, "field 'tv_face_recog_state'", TextView.class);
    // The view variable is reused for each of the three rows, and each row is also saved in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_verified, "method 'verified'");
    rlVerifiedView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens one screen and not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verified();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face_collection, "method 'faceCollection'");
    rlFaceCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faceCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_identify, "method 'carIdentify'");
    rlCarIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carIdentify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msrl = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_province = null;
    target.tv_city = null;
    target.iv_sex = null;
    target.iv_code = null;
    target.tv_verified_state = null;
    target.tv_face_recog_state = null;

    // Each listener is an anonymous class that holds the final target. Removing it lets the row
    // views stop keeping the activity alive.
    rlVerifiedView.setOnClickListener(null);
    rlVerifiedView = null;
    rlFaceCollectionView.setOnClickListener(null);
    rlFaceCollectionView = null;
    rlCarIdentifyView.setOnClickListener(null);
    rlCarIdentifyView = null;
  }
}
