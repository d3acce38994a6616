/*
 * Wires WithdrawActivity to its layout. The constructor looks up six views into the activity's
 * fields and attaches click listeners that call choseTotal, changePayMethod or withdraw. It keeps
 * each clicked view so that unbind can detach it. The lookups throw when an id is absent, and the
 * DebouncingOnClickListener instances drop a second click arriving before the first is handled.
 * unbind may run only once; it nulls the activity's fields and removes the listeners, so the views
 * no longer lead back to the activity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131297263;

  private View view2131296980;

  private View view2131297071;

  private View view2131297527;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tv_can_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tv_can_withdraw'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    target.tv_ali_name = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tv_ali_name'", TextView.class);
    target.tv_wechat_name = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tv_wechat_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_total, "method 'choseTotal'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseTotal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'changePayMethod'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so changePayMethod can tell the two rows apart by id.
        target.changePayMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'changePayMethod'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_can_withdraw = null;
    target.et_money = null;
    target.cb_alipay = null;
    target.cb_wechat = null;
    target.tv_ali_name = null;
    target.tv_wechat_name = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
