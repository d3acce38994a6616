/*
 * Binds ShareDetailsActivity's fields to views in its layout, wires seven click handlers to its
 * methods, and undoes both in unbind. Each view that has a handler is looked up once and cast into
 * the activity's field when the activity has one. It is also kept in a private field here, so
 * unbind can detach its listener. Both btn_open_input and tv_comment_num_bottom lead to showInput.
 * Every handler is a DebouncingOnClickListener, so a rapid second click is dropped.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.AHViewPager;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareDetailsActivity_ViewBinding implements Unbinder {
  private ShareDetailsActivity target;

  /**
   * These hold the views that received click listeners. The activity's fields are not enough for
   * this, since rl_finish, tv_comment_num_bottom and rl_user_info have no field on the activity.
   */
  private View tvThumbNumBottomView;
  private View tvShareNumView;
  private View btnOpenInputView;
  private View sendView;
  private View rlFinishView;
  private View tvCommentNumBottomView;
  private View rlUserInfoView;

  @UiThread
  public ShareDetailsActivity_ViewBinding(ShareDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailsActivity_ViewBinding(final ShareDetailsActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same instance is cast into the field,
    // remembered here and given its listener.
    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.avp = Utils.findRequiredViewAsType(source, R.id.avp, "field 'avp'", AHViewPager.class);
    target.main_linear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'main_linear'", LinearLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", FollowButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_thumb_num_bottom, "field 'tv_thumb_num_bottom' and method 'thumb'");
    target.tv_thumb_num_bottom = Utils.castView(view, R.id.tv_thumb_num_bottom, "field 'tv_thumb_num_bottom'", TextView.class);
    tvThumbNumBottomView = view;
    // thumb takes no argument, while follow below receives the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thumb();
      }
    });
    // A click on tv_share_num goes to follow(View) and passes the clicked view along.
    view = Utils.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num' and method 'follow'");
    target.tv_share_num = Utils.castView(view, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    tvShareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_bottom_info = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'll_bottom_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_input, "field 'btn_open_input' and method 'showInput'");
    target.btn_open_input = Utils.castView(view, R.id.btn_open_input, "field 'btn_open_input'", Button.class);
    btnOpenInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // rl_finish, tv_comment_num_bottom and rl_user_info are only click targets. The activity keeps
    // no field for them, so nothing is cast, and the only reference to each is the one saved here.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'quit'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    // A second route to showInput, besides btn_open_input.
    view = Utils.findRequiredView(source, R.id.tv_comment_num_bottom, "method 'showInput'");
    tvCommentNumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'userInfo'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailsActivity target = this.target;
    // Nulling target first marks this binding as spent, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later use of them in the activity throws
    // NullPointerException.
    target.srl = null;
    target.nsv = null;
    target.avp = null;
    target.main_linear = null;
    target.civ_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_comment_num = null;
    target.fb = null;
    target.rv = null;
    target.tv_thumb_num_bottom = null;
    target.tv_share_num = null;
    target.rl_bottom = null;
    target.ll_bottom_info = null;
    target.btn_open_input = null;
    target.send = null;

    // The listeners capture target, so they are removed from the saved views. Left in place, they
    // would keep the activity reachable from the view tree.
    tvThumbNumBottomView.setOnClickListener(null);
    tvThumbNumBottomView = null;
    tvShareNumView.setOnClickListener(null);
    tvShareNumView = null;
    btnOpenInputView.setOnClickListener(null);
    btnOpenInputView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    tvCommentNumBottomView.setOnClickListener(null);
    tvCommentNumBottomView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
