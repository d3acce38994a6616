/*
 * Connects a PersonalSettingActivity's view fields and click handlers to views found in its
 * window, and undoes those connections on unbind. The constructor looks up seven typed views and
 * stores each one directly into an activity field. It then finds six clickable rows, keeps each in
 * a private field and gives each a debouncing listener that calls a no-argument activity method.
 * unbind may run only once after construction: it clears the activity fields, detaches every
 * listener and drops the row references.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as the sign that bindings
   * are already cleared.
   */
  private PersonalSettingActivity target;

  /**
   * The row views are kept only so unbind can remove the listeners set on them, because the
   * activity has no fields for these rows.
   */
  private View rlFinishView;
  private View rlConfirmView;
  private View rlChangeHeadView;
  private View rlChangeSexView;
  private View rlCzdView;
  private View rlChangeBirthdayView;

  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    // Searches the window's decor view, so each id is looked up across the whole activity window;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_czd = Utils.findRequiredViewAsType(source, R.id.tv_czd, "field 'tv_czd'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_pp = Utils.findRequiredViewAsType(source, R.id.et_pp, "field 'et_pp'", EditText.class);
    View view;
    // The error text says "method" because this row is looked up only to receive a click handler,
    // not to fill a field.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'quit'");
    rlFinishView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a fast double tap on a row does
    // not call quit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'confirm'");
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_head, "method 'inputHead'");
    rlChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_sex, "method 'changeSex'");
    rlChangeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_czd, "method 'choseCzd'");
    rlCzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCzd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_birthday, "method 'changeBirthday'");
    rlChangeBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettingActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.toolbar = null;
    target.civ = null;
    target.et_nick_name = null;
    target.tv_sex = null;
    target.tv_czd = null;
    target.tv_birthday = null;
    target.et_pp = null;

    // Each listener is removed before its row reference is dropped, so the row can no longer call
    // into the activity that was detached.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    rlChangeHeadView.setOnClickListener(null);
    rlChangeHeadView = null;
    rlChangeSexView.setOnClickListener(null);
    rlChangeSexView = null;
    rlCzdView.setOnClickListener(null);
    rlCzdView = null;
    rlChangeBirthdayView.setOnClickListener(null);
    rlChangeBirthdayView = null;
  }
}
