/*
 * Connects PunchActivity's view fields and click handlers. Each view is found in the source view,
 * cast, and stored into the activity's package-visible fields. The five clickable views get
 * debouncing listeners that forward to join, sign, peopleInfo (for both avatars) or ruleDesc, and
 * each is kept so unbind can detach it. unbind works once: it clears the target, nulls every bound
 * field and removes the listeners, and a second call throws IllegalStateException.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PunchActivity_ViewBinding implements Unbinder {
  private PunchActivity target;

  /**
   * Held only so unbind can remove the btn_join click listener. The next four fields do the same
   * for btn_sign, civ_early, civ_yl and iv_rule_desc.
   */
  private View view2131296368;

  private View view2131296376;

  private View view2131296406;

  private View view2131296411;

  private View view2131296646;

  @UiThread
  public PunchActivity_ViewBinding(PunchActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The same view is needed for a field and for a click method, so it is looked up once and then
    // cast. The description string names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'join'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", Button.class);
    view2131296368 = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until its
    // re-enable, posted to the main thread, has run. For example, a fast double tap on join opens
    // one pay dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
    target.btn_joined = Utils.findRequiredViewAsType(source, R.id.btn_joined, "field 'btn_joined'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'sign'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_total_user = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tv_total_user'", TextView.class);
    target.tv_success_num = Utils.findRequiredViewAsType(source, R.id.tv_success_num, "field 'tv_success_num'", TextView.class);
    target.tv_fail_num = Utils.findRequiredViewAsType(source, R.id.tv_fail_num, "field 'tv_fail_num'", TextView.class);
    target.ll_early = Utils.findRequiredViewAsType(source, R.id.ll_early, "field 'll_early'", LinearLayout.class);
    // Both avatars call the same method with the clicked view, and peopleInfo tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.civ_early, "field 'civ_early' and method 'peopleInfo'");
    target.civ_early = Utils.castView(view, R.id.civ_early, "field 'civ_early'", CircleImageView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peopleInfo(p0);
      }
    });
    target.tv_early_name = Utils.findRequiredViewAsType(source, R.id.tv_early_name, "field 'tv_early_name'", TextView.class);
    target.tv_early_time = Utils.findRequiredViewAsType(source, R.id.tv_early_time, "field 'tv_early_time'", TextView.class);
    target.ll_yl = Utils.findRequiredViewAsType(source, R.id.ll_yl, "field 'll_yl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_yl, "field 'civ_yl' and method 'peopleInfo'");
    target.civ_yl = Utils.castView(view, R.id.civ_yl, "field 'civ_yl'", CircleImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peopleInfo(p0);
      }
    });
    target.tv_yl_name = Utils.findRequiredViewAsType(source, R.id.tv_yl_name, "field 'tv_yl_name'", TextView.class);
    target.tv_yl_time = Utils.findRequiredViewAsType(source, R.id.tv_yl_time, "field 'tv_yl_time'", TextView.class);
    target.tv_wait_to_open = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_open, "field 'tv_wait_to_open'", TextView.class);
    target.ll_people_num = Utils.findRequiredViewAsType(source, R.id.ll_people_num, "field 'll_people_num'", LinearLayout.class);
    // iv_rule_desc has a click method but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_rule_desc, "method 'ruleDesc'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    // Guards against a second unbind, because the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.srl = null;
    target.nsv = null;
    target.btn_join = null;
    target.btn_joined = null;
    target.btn_sign = null;
    target.tv_total_money = null;
    target.tv_total_user = null;
    target.tv_success_num = null;
    target.tv_fail_num = null;
    target.ll_early = null;
    target.civ_early = null;
    target.tv_early_name = null;
    target.tv_early_time = null;
    target.ll_yl = null;
    target.civ_yl = null;
    target.tv_yl_name = null;
    target.tv_yl_time = null;
    target.tv_wait_to_open = null;
    target.ll_people_num = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
