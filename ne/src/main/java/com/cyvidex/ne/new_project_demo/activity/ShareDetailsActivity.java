/*
 * Shows one shared post: it fetches the post's detail and its comment list through CommonInterface
 * and fills the author header, an image pager with indicator dots, the post text with clickable
 * mention and topic spans, and a bottom bar for likes, sharing and comments. onCreate binds the
 * views, reads the intent extras and builds the comment adapter, then starts both loads; a swipe
 * refresh runs them again. The pager calls back onLoading for each page and onIndexChange on each
 * swipe, which load images through Fresco, size the pages and move the enabled dot. Comments and
 * replies are written in CommentDialog and posted through CommonInterface.comment, and the comment
 * list reloads after each success. The fromComment flag opens the input once, after the content
 * has loaded.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CommentAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CommentDialog;
import com.cyvidex.ne.new_project_demo.dialog.ShareDialog;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.interfaces.AHInterface;
import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import com.cyvidex.ne.new_project_demo.model.CommentActModel;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.AHViewPager;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;
import com.wx.goodview.GoodView;
import com.youth.banner.transformer.DefaultTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareDetailsActivity extends AppCompatActivity implements CommentDialog.ConfirmComment, SwipeRefreshLayout.OnRefreshListener, AHInterface<SimpleDraweeView> {

    private static final String TAG = "ShareDetailsActivity";
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in init() with an empty list; loadComments() later replaces its rows with the
     * server's comments.
     */
    private CommentAdapter adapter;
    @BindView(R.id.fb)
    FollowButton fb;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_thumb_num_bottom)
    TextView tv_thumb_num_bottom;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.ll_bottom_info)
    LinearLayout ll_bottom_info;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.btn_open_input)
    Button btn_open_input;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.avp)
    AHViewPager avp;
    @BindView(R.id.main_linear)
    LinearLayout main_linear;
    private CommentDialog dialog;
    /**
     * First entry of the server's share list, or null until loadUserData succeeds; the share
     * button checks it, and the follow listener writes the follow state back into it.
     */
    private ShareDetailActModel.ShareDetailData.ShareDetail detail;
    /**
     * Set to this in initView(), which runs before every other use of it.
     */
    private Context context;
    /**
     * Read from the "share_id" extra and sent with every request this screen makes.
     */
    private String share_id = "";
    /**
     * Image URLs from the post, split on ';'. Its size sets the dot count and the pager's
     * offscreen limit, and onLoading compares page positions against its last index.
     */
    private List<String> imgLists = new ArrayList<>();
    /**
     * Index of the enabled indicator dot; onRefresh resets it to 0 before reloading.
     */
    private int mCurrentPosition = 0;
    /**
     * Whether the current user has liked the post. It starts from Is_heart equal to "1", is
     * flipped after each successful thumb call, and decides whether the count goes down or up.
     */
    private boolean is_heart = false;
    /**
     * The post author's id, used by the follow button and by the avatar click.
     */
    private String uid = "";
    /**
     * Parent comment id set by showReply. reply() and send()'s reply branch send it, while
     * comment() always sends an empty parent id instead.
     */
    private String pid = "";
    /**
     * From the "comment" extra. When true, the input dialog opens once after loading; the flag is
     * cleared before performClick so that later loads do not open it again.
     */
    private boolean fromComment = false;

    /**
     * Both start overloads put the same two extras, which getIntentData() reads back.
     */
    public static void start(Activity oldActivity, String share_id, boolean comment) {
        Intent intent = new Intent(oldActivity, ShareDetailsActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("comment", comment);
        oldActivity.startActivity(intent);
    }

    public static void start(Context context, String share_id, boolean comment) {
        Intent intent = new Intent(context, ShareDetailsActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the framework throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_details);
        // Order matters: initView sets context and binds the views, getIntentData supplies
        // share_id, and init builds the adapter before either load can deliver data to it.
        initView();
        getIntentData();
        init();
        loadUserData(false);
        loadComments();
        initListener();
    }

    private void initListener() {
        // Page transition from the banner library; false keeps the normal child drawing order.
        avp.setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * isRefresh true skips resizing the pager, so only the first load sets its height from the
     * post's proportion.
     */
    private void loadUserData(final boolean isRefresh) {
        CommonInterface.getShareDetail(share_id, "1", 0, new AppRequestCallback<ShareDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                ShareDetailActModel.ShareDetailData data = actModel.getData();
                if (data != null) {
                    List<ShareDetailActModel.ShareDetailData.ShareDetail> shareDetailList = data.getShare();
                    if (shareDetailList != null && shareDetailList.size() > 0) {
                        detail = shareDetailList.get(0);
                        if (detail != null) {
                            // Proportion is width divided by height, so the height is the screen
                            // width divided by it. For example, a 1080 px screen with proportion
                            // "1.5" gives a 720 px pager.
                            if (!isRefresh && !TextUtils.isEmpty(detail.getProportion())) {
                                Double proportion = Double.parseDouble(detail.getProportion());
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avp.getLayoutParams();
                                params.height = (int) (ScreenUtil.getScreenWidth(context) / proportion);
                                avp.setLayoutParams(params);
                            }

                            uid = detail.getUid();
                            String images = detail.getImages();

                            if (!TextUtils.isEmpty(images)) {
                                // For example, "a.jpg;b.jpg" gives two pages. String.split drops
                                // trailing empty strings, so a trailing ';' adds no empty page.
                                imgLists = Arrays.asList(images.split(";"));
                                avp.setData(imgLists, ShareDetailsActivity.this);
                                // Keeping every page alive lets each page load through onLoading
                                // and report its height to the pager.
                                avp.setOffscreenPageLimit(imgLists.size());
                                getData(imgLists);
                                // Dots are rebuilt first, so the enabled dot has to be set again;
                                // after a refresh mCurrentPosition is 0.
                                main_linear.getChildAt(mCurrentPosition).setEnabled(true);
                            } else {
                                // With no images, this branch stops the spinner and opens the
                                // pending input itself, the same steps onLoading takes once pages
                                // load.
                                srl.setRefreshing(false);
                                if (fromComment) {
                                    fromComment = false;
                                    btn_open_input.performClick();
                                }
                            }
                            GlideUtil.load(detail.getImg(), civ_head);
                            tv_user_name.setText(detail.getUser_name());
                            tv_time.setText(detail.getPublish_time());
                            fb.setVisibility(View.VISIBLE);
                            boolean isFollowed = false;
                            // Mutual "1" means the user already follows the author. The listener
                            // below stores "1" or "2" so that detail stays in step with the
                            // button.
                            if ("1".equals(detail.getMutual())) {
                                isFollowed = true;
                            }
                            fb.setDatas(uid, isFollowed);
                            fb.addFollowStateChangeListener(new FollowButton.FollowSuccessListener() {
                                @Override
                                public void followSuccess(boolean followed) {
                                    detail.setMutual(followed ? "1" : "2");
                                }
                            });
                            setTextView(tv_content, detail);
                            // The counts are set as plain numbers, and thumb() parses this text
                            // back to an int, so the text must stay numeric.
                            tv_thumb_num_bottom.setText("" + detail.getHeart());
                            tv_share_num.setText("" + detail.getShare());
                            // The flag and the thumb icon are both set from the same field, so
                            // they always agree after a load.
                            if ("1".equals(detail.getIs_heart())) {
                                is_heart = true;
                                Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_check);
                                tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                            } else {
                                is_heart = false;
                                Drawable top = getResources().getDrawable(R.drawable.ic_comment_thumb_uncheck);
                                tv_thumb_num_bottom.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * The label is reset to zero first. An empty or missing list leaves the adapter's rows as they
     * were.
     */
    private void loadComments() {
        tv_comment_num.setText("所有评论 (" + 0 + ")");
        CommonInterface.getComments(share_id, LocalUserModel.getUser_Id(), new AppRequestCallback<CommentActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                CommentActModel.CommentData commentData = actModel.getData();
                if (commentData != null) {
                    List<CommentActModel.CommentData.Comment> comments = commentData.getComments();
                    if (comments != null && comments.size() > 0) {
                        // The list held by the adapter is cleared before the new comments are
                        // handed over.
                        adapter.getAllDatas().clear();
                        adapter.setNewData(comments);
                        tv_comment_num.setText("所有评论 (" + comments.size() + ")");
                    }
                }
            }
        });
    }

    /**
     * Builds one disabled 10x10 px dot per image, each with a 10 dp left margin; the enabled state
     * marks the current page.
     */
    private void getData(List<String> imageList) {
        //循环添加指示点
        main_linear.removeAllViews();
        for (String s : imageList) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.indicator);
            view.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.leftMargin = ScreenUtil.dp2px(context, 10);
            main_linear.addView(view, layoutParams);
        }
    }

    public static void setTextView(final TextView tv_content, final ShareDetailActModel.ShareDetailData.ShareDetail data) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(data.getContent());
        if (data.getAt_user_name() != null && !"".equals(data.getAt_user_name())) {
            String[] names = data.getAt_user_name().split(";");
            // Ids are paired with names by index, so both strings must list their entries in the
            // same order.
            final String[] ids = data.getAt_user_id().split(";");
            for (int i = 0; i < names.length; i++) {
                int start = data.getContent().indexOf("@" + names[i]);
                if (start >= 0) {
                    int end = start + names[i].length() + 1;
                    final int finalI = i;
                    PublishDetailActivity.NoUnderlineClickSpan clickableSpan = new PublishDetailActivity.NoUnderlineClickSpan() {
                        @Override
                        public void onClick(View widget) {
                            MineActivity.start(tv_content.getContext(), ids[finalI]);
                        }
                    };
                    style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Topic links are looked up for every post, with or without @-mentions.
        if (data.getTopic_name() != null && !"".equals(data.getTopic_name())) {
            // The topic span covers the first plain occurrence of the topic name, with no prefix
            // character, and a tap opens that topic.
            int start = data.getContent().indexOf(data.getTopic_name());
            if (start >= 0) {
                int end = start + data.getTopic_name().length();
                PublishDetailActivity.NoUnderlineClickSpan clickableSpan = new PublishDetailActivity.NoUnderlineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        TopicDetailActivity.start(tv_content.getContext(), "" + data.getTopic_id());
                    }
                };
                style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // ClickableSpans only receive taps when the TextView has a LinkMovementMethod.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(style);
    }

    private void init() {
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.getItemAnimator().setChangeDuration(0);
        // The adapter receives this activity along with the empty list; the item click listener
        // below does nothing.
        adapter = new CommentAdapter(context, new ArrayList<CommentActModel.CommentData.Comment>(), false, this);
        adapter.setOnItemClickListener(new OnItemClickListeners<CommentActModel.CommentData.Comment>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CommentActModel.CommentData.Comment data, int position) {

            }
        });
        rv.setAdapter(adapter);
    }

    private void getIntentData() {
        // share_id is null if the extra is missing; "comment" defaults to false.
        share_id = getIntent().getStringExtra("share_id");
        fromComment = getIntent().getBooleanExtra("comment", false);
    }

    private void initView() {
        context = this;
        // Binding must happen before any @BindView field is used below.
        ButterKnife.bind(this);
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Turning nested scrolling off lets the NestedScrollView scroll the list with the rest of
        // the page.
        rv.setNestedScrollingEnabled(false);
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is allowed only while the page is scrolled to the top, and any
                // running spinner is stopped once it leaves the top.
                if (nsv.getScrollY() == 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });
        // Posting defers the spinner until the layout has run. It is stopped either by
        // loadUserData's no-image branch or by onLoading on the last page.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
    }

    @Override
    public void comment(String comment) {
        // A top-level comment is sent with an empty parent id. On success the draft kept in
        // btn_open_input is cleared, the dialog is closed and the list is reloaded.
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
        // Same flow as comment() but with the stored pid as parent. After success the dialog hint
        // goes back to the plain comment text.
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

    @Override
    public void onIndexChange(int i) {
        // Disables every other dot, enables dot i and records i as the current page.
        hideAllIndicator(i);
        main_linear.getChildAt(i).setEnabled(true);
        mCurrentPosition = i;
    }

    @Override
    public void onLoading(SimpleDraweeView sdv, String imagePath, int position) {
        // Each page's image loads first. The spinner stops once the last index reports, and the
        // pending input opens on the first page that reports, because the flag is cleared there.
        showImagePic(sdv, imagePath, position);
        if (imgLists != null && imgLists.size() > 0) {
            if (position == imgLists.size() - 1) {
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
            if (fromComment) {
                fromComment = false;
                btn_open_input.performClick();
            }
        } else {
            srl.post(new Runnable() {
                @Override
                public void run() {
                    srl.setRefreshing(false);
                }
            });
            if (fromComment) {
                fromComment = false;
                btn_open_input.performClick();
            }
        }
    }

    /**
     * When the final image is set, the page gets the screen width and a proportional height. For
     * example, a 1080 px screen and an 800x600 image give 1080*600/800 = 810 px. That height goes
     * to the pager for the page's position; intermediate images are ignored and failures are only
     * printed.
     */
    public void showImagePic(final SimpleDraweeView sdv, String imagePath, final int position) {
        final int maxWidth = ScreenUtil.getScreenWidth(context);
        final ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                layoutParams.width = maxWidth;
                // The product is computed as an int before the float division, and the result is
                // truncated to whole pixels.
                layoutParams.height = (int) ((float) (maxWidth * height) / (float) width);
                sdv.setLayoutParams(layoutParams);
                avp.setSourceHeights(layoutParams.height, position);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imagePath)
                .setAutoPlayAnimations(true)
                .setControllerListener(controllerListener)
                .build();
        sdv.setController(controller);

    }

    /**
     * Loops by image count, which matches the dot count because getData builds one dot per image.
     */
    private void hideAllIndicator(int position) {
        for (int i = 0; i < imgLists.size(); i++) {
            if (i != position) {
                main_linear.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * Stores the parent id, closes any open dialog and hides the bottom bar while the new dialog
     * is up. On dismiss, the dialog's text is kept in btn_open_input as a draft, and an empty
     * draft also resets the hint.
     */
    public void showReply(String p_id, String r_user_name) {
        pid = p_id;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(ShareDetailsActivity.this);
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
            // The draft is copied into the dialog after show(), and the hint is set last, to
            // "reply to" plus the user name.
            dialog.setComment(btn_open_input.getText().toString());
        }
        dialog.setHint("回复" + r_user_name + ":");
    }

    @OnClick(R.id.tv_back)
    public void quit() {
        finish();
    }

    @OnClick({R.id.btn_open_input, R.id.ll_bottom_info})
    public void showInput() {
        // The same dialog flow as showReply, but without changing pid and with the plain comment
        // hint.
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(ShareDetailsActivity.this);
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

    @OnClick(R.id.send)
    public void send() {
        // The draft text in btn_open_input is what gets sent. dialog must already exist, created
        // by showInput or showReply. Mode 0 sends a top-level comment, and any other mode sends a
        // reply with pid through the same callback steps as reply().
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

    @OnClick({R.id.tv_share_num})
    public void follow(View view) {
        // Only the share button is routed here, and it opens the share dialog at the bottom once
        // detail has loaded.
        switch (view.getId()) {
            case R.id.tv_share_num://分享
                if (detail != null) {
                    ShareDialog.newInstance(detail).setShowBottom(true).show(getSupportFragmentManager());
                }
                break;
        }
    }

    @OnClick(R.id.tv_thumb_num_bottom)
    public void thumb() {
        // The server toggles the like. On "true" the shown count moves by one according to
        // is_heart; for example, "12" while not liked becomes "13" with the +1 animation. Then the
        // flag flips and a ThumbEvent with the share id, new count and new state is posted.
        CommonInterface.thumbUpInList(LocalUserModel.getUser_Id(), share_id, new AppRequestCallback<ThumbUpActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                ThumbUpActModel.ThumbUpModel followModel = actModel.getData();
                if (followModel != null) {
                    String result = followModel.getRes();
                    if ("true".equals(result)) {
                        int currentNum = Integer.parseInt(tv_thumb_num_bottom.getText().toString());
                        int resultNum = 0;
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
                            GoodView goodView = new GoodView(context);
                            goodView.setText("+1");
                            goodView.setTextInfo("+1", getResources().getColor(R.color.main_yellow), 12);
                            goodView.show(tv_thumb_num_bottom);
                        }
                        is_heart = !is_heart;
                        SDEventManager.post(new ThumbEvent(share_id, resultNum, is_heart));
                    }
                }
            }
        });
    }

    @OnClick(R.id.civ_head)
    public void userInfo() {
        // Opens the profile of the author loaded into uid; uid is empty before the detail arrives.
        MineActivity.start(context, uid);
    }

    @Override
    public void onRefresh() {
        // The dot position resets because loadUserData rebuilds the dots and enables the one at
        // mCurrentPosition; passing true keeps the pager's current height.
        mCurrentPosition = 0;
        loadUserData(true);
        loadComments();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trim levels at or above TRIM_MEMORY_MODERATE clear Fresco's memory caches; any exception
        // from the pipeline lookup is ignored.
        if (level >= Application.TRIM_MEMORY_MODERATE) {
            //清理内存缓存
            try {
                ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        //清理内存缓存
        try {
            // Clears the same Fresco memory caches as onTrimMemory does and ignores any exception
            // the same way.
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        } catch (Exception e) {
        }
    }
}
