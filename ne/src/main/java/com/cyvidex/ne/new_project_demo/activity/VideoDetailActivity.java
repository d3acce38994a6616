/*
 * Shows one shared video with its author header, follow button, like and share counts, and a
 * comment list with a bottom input bar. start passes a share id, a parcelable detail model and a
 * resume position. initView then runs initVideo to set up the list and the refresh spinner,
 * getIntentData to read the extras and size the player, and loadData to fill the views, maybe
 * autoplay and fetch comments. CommentDialog calls back into comment or reply, and each success
 * reloads the list through loadComments. The pid, dialog and is_heart fields carry state between
 * the reply, send and like handlers.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CommentAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CommentDialog;
import com.cyvidex.ne.new_project_demo.dialog.ShareDialog;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import com.cyvidex.ne.new_project_demo.model.CommentActModel;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.VideoPlayerInDetail;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommentDialog.ConfirmComment so the input dialog can hand typed text to comment or
 * reply, and OnRefreshListener so a pull-down on srl calls onRefresh.
 */
public class VideoDetailActivity extends BaseActivity implements CommentDialog.ConfirmComment, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.vpid)
    VideoPlayerInDetail vpid;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_video_open_input)
    Button btn_open_input;
    @BindView(R.id.btn_send)
    Button send;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.fb)
    FollowButton fb;
    @BindView(R.id.tv_video_content)
    TextView tv_content;
    @BindView(R.id.ll_video_bottom_info)
    LinearLayout ll_bottom_info;
    @BindView(R.id.tv_video_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_video_share_num)
    TextView tv_share_num;
    @BindView(R.id.rl_video_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_video_comment_num_bottom)
    TextView tv_comment_num_bottom;
    @BindView(R.id.tv_video_thumb_num_bottom)
    TextView tv_thumb_num_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private CommentAdapter adapter;
    private CommentDialog dialog;

    /**
     * Read from the intent and may be null, in which case loadData skips the header and player and
     * share does nothing; the follow listener writes the follow state back into it.
     */
    private ShareDetailActModel.ShareDetailData.ShareDetail shareModel;

    /**
     * getStringExtra can return null, so the code tests it with TextUtils.isEmpty, which treats
     * null and "" alike.
     */
    private String share_id = "";
    /**
     * Author id taken from shareModel in loadData; getUserInfo opens this profile and stays empty
     * when no model was passed.
     */
    private String uid = "";
    /**
     * Parent comment id stored by showReply and sent by reply and by the reply branch of send.
     */
    private String pid = "";
    /**
     * Current like state, set from the model in loadData and flipped by thumb after each confirmed
     * toggle.
     */
    private boolean is_heart = false;

    /**
     * Resume position; getIntentData defaults it to -1, which loadData reads as "do not seek".
     */
    private int time;

    /**
     * The model goes in through putExtra and comes back out through getParcelableExtra, so the
     * type must be Parcelable for getIntentData to read it.
     */
    public static void start(Context context, String share_id, ShareDetailActModel.ShareDetailData.ShareDetail
            model, int time) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("model", model);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Order matters: loadData needs the adapter built in initVideo, because loadComments writes
     * into it, and it needs share_id, shareModel and time from getIntentData.
     */
    @Override
    public void initView() {
        initVideo();
        getIntentData();
        loadData();

    }

    /**
     * Fills the screen from shareModel, starts comment loading, then opens the comment input.
     */
    private void loadData() {
        if (shareModel != null) {
            GlideUtil.load(shareModel.getImg(), civ_head);
            tv_user_name.setText(shareModel.getUser_name());
            tv_time.setText(shareModel.getPublish_time());
            setHtmlTextView(shareModel.getContent());
            uid = shareModel.getUid();
            // The follow button shows only on other users' posts; a mutual value of "1" means
            // already followed, and the listener stores "1" or "2" so the model stays in step with
            // the button.
            if (!LocalUserModel.getUser_Id().equals(uid)) {
                fb.setVisibility(View.VISIBLE);
                boolean equals = "1".equals(shareModel.getMutual());
                fb.setDatas(shareModel.getUid(), equals);
                fb.addFollowStateChangeListener(new FollowButton.FollowSuccessListener() {
                    @Override
                    public void followSuccess(boolean followed) {
                        VideoDetailActivity.this.shareModel.setMutual(followed ? "1" : "2");
                    }
                });
            } else {
                fb.setVisibility(View.GONE);
            }
            // The count is stored as plain digits because thumb later parses this label back with
            // Integer.parseInt.
            tv_thumb_num_bottom.setText("" + shareModel.getHeart());
            tv_share_num.setText("" + shareModel.getShare());
            // An is_heart value of "1" means the current user already liked the post; the flag and
            // the top icon are set together so thumb starts from a matching state.
            if ("1".equals(shareModel.getIs_heart())) {
                is_heart = true;
                Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_check);
                tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            } else {
                is_heart = false;
                Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_uncheck);
                tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            }

            vpid.setUp(shareModel.getVideo_url(), 1, "");

            // Autoplay only on Wi-Fi, resuming from the passed position if any
            if (JCUtils.isWifiConnected(context)) {
                // A position of 0 still passes, so only the -1 default skips the seek.
                if (time >= 0) {
                    vpid.seekToInAdvance = time;
                }
                vpid.startPlayLocic();
            }
        }

        // With no share id nothing is fetched, so the counters are zeroed here and the spinner is
        // stopped. The stop is posted so it queues behind the setRefreshing(true) runnable that
        // initVideo posted; a direct call would run first and leave the spinner on.
        if (!TextUtils.isEmpty(share_id)) {
            loadComments();
        } else {
            tv_comment_num.setText("所有评论 (0)");
            tv_comment_num_bottom.setText("0");
            srl.post(new Runnable() {
                @Override
                public void run() {
                    srl.setRefreshing(false);
                }
            });
        }
        // Fires the ButterKnife click on the input button, so showInput opens the comment dialog
        // as soon as the screen loads; this also creates the dialog field that send reads.
        btn_open_input.performClick();
    }

    private void setHtmlTextView(String htmlTextView) {
    }

    /**
     * Fetches the comment list for share_id as the current user and replaces the adapter's rows.
     * For example, 5 comments give a header count of 5 and a bottom count of "5". A null or empty
     * list resets only the counters and leaves the adapter's rows untouched.
     */
    private void loadComments() {
        CommonInterface.getComments(share_id, LocalUserModel.getUser_Id(), new AppRequestCallback<CommentActModel>() {

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                CommentActModel.CommentData commentData = actModel.getData();
                if (commentData != null) {
                    List<CommentActModel.CommentData.Comment> comments = commentData.getComments();
                    if (comments != null && comments.size() > 0) {
                        // The old rows are cleared before setData, so a reload after posting
                        // replaces the list instead of appending to it.
                        if (adapter.getAllDatas() != null && adapter.getAllDatas().size() > 0) {
                            adapter.getAllDatas().clear();
                        }
                        adapter.setData(comments);
                        tv_comment_num.setText("所有评论 (" + comments.size() + ")");
                        tv_comment_num_bottom.setText("" + comments.size());
                    } else {
                        tv_comment_num.setText("所有评论 (0)");
                        tv_comment_num_bottom.setText("0");
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * Reads the launch extras and sizes the player. The height is the screen width divided by 1.3,
     * so 1080 px gives 830. With a 720x1280 video the width is 830 * 720 / 1280 = 466 in integer
     * math. Only v_width is checked before the division.
     */
    private void getIntentData() {
        share_id = getIntent().getStringExtra("share_id");
        shareModel = getIntent().getParcelableExtra("model");
        time = getIntent().getIntExtra("time", -1);
        ViewGroup.LayoutParams layoutParams = vpid.getLayoutParams();
        layoutParams.height = (int) (ScreenUtil.getScreenWidth(context) / 1.3);
        if (shareModel != null && shareModel.getV_width() > 0) {
            vpid.setVideoWidth(layoutParams.height * shareModel.getV_width() / shareModel.getV_height());
        }
        vpid.setLayoutParams(layoutParams);
    }

    /**
     * Wires the comment list, the pull-to-refresh and the player type, then shows the spinner for
     * the first load.
     */
    private void initVideo() {
        vpid.setType("detail");
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list scrolls as part of the NestedScrollView instead of
        // on its own.
        rv.setNestedScrollingEnabled(false);
        adapter = new CommentAdapter(context, new ArrayList<CommentActModel.CommentData.Comment>(), false, this);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are disabled so items updated in place redraw without the cross-fade
        // flicker; the cast assumes the default animator, which extends SimpleItemAnimator.
        rv.getItemAnimator().setChangeDuration(0);
        adapter.setOnItemClickListener(new OnItemClickListeners<CommentActModel.CommentData.Comment>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CommentActModel.CommentData.Comment data, int position) {
            }
        });
        rv.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);

        // Pull-to-refresh only while the scroll view is at the top
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Without this, a downward drag while scrolled into the comments would trigger a
                // refresh; leaving the top also cancels any running spinner.
                if (nsv.getScrollY() == 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });

        // Posted so the spinner is switched on after the layout pass, where SwipeRefreshLayout can
        // draw it.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
    }

    /**
     * Opens the input as a reply. It stores the parent comment id in pid, closes any open dialog,
     * carries over the draft kept in the input button, and sets a hint addressed to that user.
     */
    public void showReply(String p_id, String r_user_name) {
        pid = p_id;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(this);
        // The dismiss listener copies the unsent draft back into the input button, restores the
        // default hint when the draft is empty, and shows the bottom bar again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!TextUtils.isEmpty(dialog.getComment())) {
                    btn_open_input.setText(dialog.getComment());
                } else {
                    btn_open_input.setText("");
                    dialog.setHint("写评论");
                }
                rl_bottom.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            dialog.setComment(btn_open_input.getText().toString());
        }
        // The hint is set after show, so it replaces any hint the dialog set on its own.
        dialog.setHint("回复" + r_user_name + ":");
    }

    /**
     * Posts a top-level comment; the empty string in the parent slot is what separates it from
     * reply. On success the draft is cleared, the dialog closes and the list and counts reload. A
     * missing payload or any result other than "true" only shows a failure toast.
     */
    @Override
    public void comment(String comment) {
        CommonInterface.comment(comment, share_id, LocalUserModel.getUser_Id(), "", new AppRequestCallback<FollowActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                FollowActModel.FollowModel followModel = actModel.getData();
                if (followModel != null) {
                    if ("true".equals(followModel.getRes())) {
                        btn_open_input.setText("");
                        dialog.dismiss();
                        SDToast.showToast("评论成功!");
                        loadComments();
                    } else {
                        SDToast.showToast("评论失败");
                    }
                } else {
                    SDToast.showToast("评论失败");
                }
            }
        });
    }

    @Override
    public void reply(String comment) {
        // Same request as comment but with pid as parent; on success the hint also goes back to
        // the default so the next input is not labelled as a reply.
        CommonInterface.comment(comment, share_id, LocalUserModel.getUser_Id(), pid, new AppRequestCallback<FollowActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                FollowActModel.FollowModel followModel = actModel.getData();
                if (followModel != null) {
                    if ("true".equals(followModel.getRes())) {
                        btn_open_input.setText("");
                        dialog.dismiss();
                        SDToast.showToast("回复成功!");
                        dialog.setHint("写评论");
                        loadComments();
                    } else {
                        SDToast.showToast("回复失败");
                    }
                } else {
                    SDToast.showToast("回复失败");
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void quit() {
        finish();
    }

    /**
     * Both the input button and the bottom comment count open a fresh top-level input. Unlike
     * showReply it does not dismiss an existing dialog first. The button text is reused as the
     * draft.
     */
    @OnClick({R.id.btn_video_open_input, R.id.tv_video_comment_num_bottom})
    public void showInput() {
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!TextUtils.isEmpty(dialog.getComment())) {
                    btn_open_input.setText(dialog.getComment());
                } else {
                    btn_open_input.setText("");
                }
                rl_bottom.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
        dialog.setHint("写评论");
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            dialog.setComment(btn_open_input.getText().toString());
        }
    }

    /**
     * Sends the text held in the input button. The dialog field must already exist, which
     * loadData's performClick guarantees. Mode 0 posts a plain comment; any other mode repeats
     * reply's request with pid. Empty text only shows a toast.
     */
    @OnClick(R.id.btn_send)
    public void send() {
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            if (dialog.getMode() == 0) {
                comment(btn_open_input.getText().toString());
            } else {
                CommonInterface.comment(btn_open_input.getText().toString(), share_id, LocalUserModel.getUser_Id(), pid, new AppRequestCallback<FollowActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        FollowActModel.FollowModel followModel = actModel.getData();
                        if (followModel != null) {
                            if ("true".equals(followModel.getRes())) {
                                btn_open_input.setText("");
                                dialog.dismiss();
                                SDToast.showToast("回复成功!");
                                dialog.setHint("写评论");
                                loadComments();
                            } else {
                                SDToast.showToast("回复失败");
                            }
                        } else {
                            SDToast.showToast("回复失败");
                        }
                    }
                });
            }
        } else {
            Toast.makeText(context, "评论点什么吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the like on the server and on a "true" result updates the screen from the label. For
     * example, "12" while liked becomes 11 with the unchecked icon, and "12" while not liked
     * becomes 13 with the checked icon and a "+1" pop. The flag is then flipped and a ThumbEvent
     * with the share id, new count and new state is posted for other listeners.
     */
    @OnClick(R.id.tv_video_thumb_num_bottom)
    public void thumb() {
        CommonInterface.thumbUpInList(LocalUserModel.getUser_Id(), share_id, new AppRequestCallback<ThumbUpActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                ThumbUpActModel.ThumbUpModel followModel = actModel.getData();
                if (followModel != null) {
                    String result = followModel.getRes();
                    if ("true".equals(result)) {
                        int currentNum = Integer.parseInt(tv_thumb_num_bottom.getText().toString());
                        int resultNum;

                        if (is_heart) {
                            resultNum = currentNum - 1;
                            tv_thumb_num_bottom.setText("" + (currentNum - 1));
                            Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_uncheck);
                            tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                            SDToast.showToast("取消点赞");
                        } else {
                            resultNum = currentNum + 1;
                            tv_thumb_num_bottom.setText("" + (currentNum + 1));
                            Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_check);
                            tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                            SDToast.showToast("点赞成功!");
                            final GoodView goodView = new GoodView(context);
                            goodView.setText("+1");
                            goodView.setTextInfo("+1", getResources().getColor(R.color.main_yellow), 12);
                            goodView.show(tv_thumb_num_bottom);
                        }
                        is_heart = !is_heart;
                        // resultNum and is_heart are already the post-toggle values when the event
                        // is built.
                        SDEventManager.post(new ThumbEvent(share_id, resultNum, is_heart));
                    }
                }
            }
        });
    }

    /**
     * The avatar, name and time all open the author's profile using uid.
     */
    @OnClick({R.id.civ_head, R.id.tv_user_name, R.id.tv_time})
    public void getUserInfo() {
        MineActivity.start(activity, uid);
    }

    @Override
    protected void onDestroy() {
        // The player is cleared and released before super.onDestroy so playback does not outlive
        // the screen.
        vpid.changeUiToCompleteClear();
        vpid.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads only the comments; the header and counts from shareModel stay as
        // they were.
        loadComments();
    }

    @OnClick(R.id.tv_video_share_num)
    public void share() {
        // Sharing needs the detail model, so the tap does nothing when none was passed.
        if (shareModel != null) {
            ShareDialog.newInstance(shareModel).setShowBottom(true).show(getSupportFragmentManager());
        }
    }

}
