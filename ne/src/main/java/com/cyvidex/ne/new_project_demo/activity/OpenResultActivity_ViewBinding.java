/*
 * Binds OpenResultActivity's views and click handlers using ButterKnife's Utils. The constructor
 * looks up each view in the source view, assigns the target's fields and attaches
 * DebouncingOnClickListener callbacks for confirm, cancel and retry. It keeps those three views so
 * that unbind, which may run only once, can detach their listeners and clear the fields.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class OpenResultActivity_ViewBinding implements Unbinder {
  private OpenResultActivity target;

  private View view2131297279;
  private View view2131297243;
  private View view2131297447;

  @UiThread
  public OpenResultActivity_ViewBinding(OpenResultActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenResultActivity_ViewBinding(final OpenResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup makes ButterKnife throw when the id is missing from the layout.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // tv_confirm is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirm'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.ll_failure_btn = Utils.findRequiredViewAsType(source, R.id.ll_failure_btn, "field 'll_failure_btn'", LinearLayout.class);
    // tv_cancel has no field; it only calls confirm, so cancel closes the screen the same way.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'confirm'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reopen, "method 'reopen'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reopen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenResultActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result = null;
    target.tv_result = null;
    target.tv_confirm = null;
    target.ll_failure_btn = null;

    // Listeners are removed so that the views no longer refer to the activity.
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}
