/*
 * Binds VideoDetailActivity's views to its fields and click handlers with ButterKnife, as an
 * Unbinder. The two-argument constructor looks up each id under a source view and casts it into
 * the target's field. For clickable views it also keeps a private reference and attaches a
 * debouncing listener that calls a target method. The one-argument form uses the window's decor
 * view as the source. unbind reverses all of this once: it nulls the target's fields, detaches
 * each listener it attached and drops its own references.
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
import com.cyvidex.ne.new_project_demo.view.VideoPlayerInDetail;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private VideoDetailActivity target;

  /**
   * This and the View fields below are kept only so unbind can detach the click listeners set on
   * them; each is assigned in the constructor and nulled in unbind.
   */
  private View civHeadView;

  private View tvUserNameView;

  private View tvTimeView;

  private View tvCommentNumBottomView;

  private View tvThumbNumBottomView;

  private View tvShareNumView;

  private View btnOpenInputView;

  private View sendView;

  private View rlFinishView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the whole window as the lookup root, so the activity's layout must already be in the
    // window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field if the id is absent under
    // source or the view has another type, so a layout without any of these ids stops binding at
    // that lookup.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.vpid = Utils.findRequiredViewAsType(source, R.id.vpid, "field 'vpid'", VideoPlayerInDetail.class);
    // A view with a click handler is first found as a plain View, so the same reference can be
    // cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'getUserInfo'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    civHeadView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfo();
      }
    });
    // The avatar, the user name and the time all call getUserInfo, so a tap on any of the three
    // leads to the same action.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'getUserInfo'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'getUserInfo'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserInfo();
      }
    });
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", FollowButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'tv_content'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_num, "field 'tv_comment_num'", TextView.class);
    // The bottom comment count and the open-input button both call showInput.
    view = Utils.findRequiredView(source, R.id.tv_video_comment_num_bottom, "field 'tv_comment_num_bottom' and method 'showInput'");
    target.tv_comment_num_bottom = Utils.castView(view, R.id.tv_video_comment_num_bottom, "field 'tv_comment_num_bottom'", TextView.class);
    tvCommentNumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_thumb_num_bottom, "field 'tv_thumb_num_bottom' and method 'thumb'");
    target.tv_thumb_num_bottom = Utils.castView(view, R.id.tv_video_thumb_num_bottom, "field 'tv_thumb_num_bottom'", TextView.class);
    tvThumbNumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thumb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_share_num, "field 'tv_share_num' and method 'share'");
    target.tv_share_num = Utils.castView(view, R.id.tv_video_share_num, "field 'tv_share_num'", TextView.class);
    tvShareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_bottom_info = Utils.findRequiredViewAsType(source, R.id.ll_video_bottom_info, "field 'll_bottom_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_video_open_input, "field 'btn_open_input' and method 'showInput'");
    target.btn_open_input = Utils.castView(view, R.id.btn_video_open_input, "field 'btn_open_input'", Button.class);
    btnOpenInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.btn_send, "field 'send'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // rl_finish has no field on the target; only its listener is bound, and the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'quit'");
    rlFinishView = view;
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
    VideoDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target; past this check every
    // listener view below was set by the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used from here on, since this.target is already null.
    target.srl = null;
    target.nsv = null;
    target.vpid = null;
    target.civ_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.fb = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_comment_num = null;
    target.tv_comment_num_bottom = null;
    target.rv = null;
    target.tv_thumb_num_bottom = null;
    target.tv_share_num = null;
    target.rl_bottom = null;
    target.ll_bottom_info = null;
    target.btn_open_input = null;
    target.send = null;

    // Removing each listener drops the anonymous listener's reference to target from the view.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvCommentNumBottomView.setOnClickListener(null);
    tvCommentNumBottomView = null;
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
  }
}
