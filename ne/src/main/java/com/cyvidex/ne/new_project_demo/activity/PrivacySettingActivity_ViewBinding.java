/*
 * Fills PrivacySettingActivity's six indicator-image fields and attaches click listeners to six
 * rows. The first three rows pass the clicked view to canCommentMe and the last three to
 * canPrivateInfoMe, where the view's id picks the option. unbind clears the fields, detaches the
 * listeners and may run only once.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PrivacySettingActivity target;

  /**
   * Row views are kept only so unbind can detach their listeners; the activity itself has no
   * fields for the rows.
   */
  private View rlAll1View;
  private View rlFollow1View;
  private View rlFans1View;
  private View rlAll2View;
  private View rlFollow2View;
  private View rlFans2View;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Looks up ids in the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    // The fields are filled in an order different from their declaration, which does not matter
    // because each lookup is independent; a missing id or wrong type throws.
    target.iv_all_1 = Utils.findRequiredViewAsType(source, R.id.iv_all_1, "field 'iv_all_1'", ImageView.class);
    target.iv_all_2 = Utils.findRequiredViewAsType(source, R.id.iv_all_2, "field 'iv_all_2'", ImageView.class);
    target.iv_follow_1 = Utils.findRequiredViewAsType(source, R.id.iv_follow_1, "field 'iv_follow_1'", ImageView.class);
    target.iv_follow_2 = Utils.findRequiredViewAsType(source, R.id.iv_follow_2, "field 'iv_follow_2'", ImageView.class);
    target.iv_fans_1 = Utils.findRequiredViewAsType(source, R.id.iv_fans_1, "field 'iv_fans_1'", ImageView.class);
    target.iv_fans_2 = Utils.findRequiredViewAsType(source, R.id.iv_fans_2, "field 'iv_fans_2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_all_1, "method 'canCommentMe'");
    rlAll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed through as p0, so one shared handler can tell the three rows
        // apart by id.
        target.canCommentMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_1, "method 'canCommentMe'");
    rlFollow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canCommentMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans_1, "method 'canCommentMe'");
    rlFans1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canCommentMe(p0);
      }
    });
    // From here the rows belong to the messaging group and call canPrivateInfoMe instead.
    view = Utils.findRequiredView(source, R.id.rl_all_2, "method 'canPrivateInfoMe'");
    rlAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canPrivateInfoMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_2, "method 'canPrivateInfoMe'");
    rlFollow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canPrivateInfoMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans_2, "method 'canPrivateInfoMe'");
    rlFans2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canPrivateInfoMe(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the image fields stops the activity from referencing its views after unbinding.
    target.iv_all_1 = null;
    target.iv_all_2 = null;
    target.iv_follow_1 = null;
    target.iv_follow_2 = null;
    target.iv_fans_1 = null;
    target.iv_fans_2 = null;

    // Listeners are removed before each row reference is dropped, so no row can call into the
    // detached activity.
    rlAll1View.setOnClickListener(null);
    rlAll1View = null;
    rlFollow1View.setOnClickListener(null);
    rlFollow1View = null;
    rlFans1View.setOnClickListener(null);
    rlFans1View = null;
    rlAll2View.setOnClickListener(null);
    rlAll2View = null;
    rlFollow2View.setOnClickListener(null);
    rlFollow2View = null;
    rlFans2View.setOnClickListener(null);
    rlFans2View = null;
  }
}
