/*
 * Renders one shared post as a card: an author row with follow button, either an inline video
 * player or a nine-grid of images, text, and like, comment and share actions. Callers fill it
 * through the setters, and these setters set the state that the click handlers later read. A
 * successful like toggle updates the count on this card, tells the optional listener, and sends an
 * ACTION_THUMB local broadcast. Every attached card whose userId and shareId match then applies
 * the new state through setIsHeart. The comment tap chooses a screen by whether a video was set,
 * and the share tap opens a dialog through whichever host and model were supplied.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoDetailActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.ShareDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;
import com.cyvidex.ne.new_project_demo.widget.NineGridLayout;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Created by the three constructors, which all run init, so the child views are found once and are
 * ready before any setter runs.
 */
public class ShareCardView extends RelativeLayout implements View.OnClickListener {
    private CircleImageView civ;
    private TextView tv_user_name;
    private TextView tv_time;
    private TextView tv_distance;
    private FollowButton fb;
    private NineGridLayout ngl;
    private VideoPlayerInList vpil;
    public TextView tv_content;
    private ImageView iv_thumb;
    private TextView tv_thumb_count;
    private TextView tv_comment_num;
    private RelativeLayout rl_middle;
    private CardView cv;

    private boolean isSelf = false;//是否是自己
    /**
     * Like count kept as text. A successful like toggle parses it with Integer.parseInt, so it
     * must be a decimal integer string such as "5".
     */
    private String heartNum = "0";
    private String commentNum;
    private OnHeartChangedListener onHeartChangedListener;
    /**
     * Whether the current user has liked this share. The like handler reads it to choose between
     * decrement and increment, then flips it.
     */
    private boolean isHeart = false;
    /**
     * userId and shareId together identify the card in ACTION_THUMB broadcasts. A received
     * broadcast is applied only when both match.
     */
    private String userId;
    private String shareId;
    /**
     * Empty means the card shows images. Non-empty sends the comment tap to the video detail page.
     */
    private String videoUrl = "";
    /**
     * Action string for the local broadcast that carries a like change between cards.
     */
    public static final String ACTION_THUMB = "action_thumb";
    /**
     * Host used for the share dialog. When it is set, it is used ahead of fragment.
     */
    private AppCompatActivity activtiy;
    private Fragment fragment;
    /**
     * homeModel and sResultModel are the data passed to ShareDialog. Each one that is non-null
     * gets its own dialog.
     */
    private HomeListActModel.HomeListModel.HomeModel homeModel;
    private SearchActModel.SModel.SResultModel sResultModel;
    private Context context;

    public ShareCardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the card layout into this RelativeLayout and caches its children. The only click
     * targets are avatar, user name, like area, comment count and share; all of them route to
     * onClick.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_share_cardview, this);
        civ = findViewById(R.id.civ);
        cv = findViewById(R.id.cv);
        civ.setOnClickListener(this);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_name.setOnClickListener(this);
        tv_time = findViewById(R.id.tv_time);
        tv_distance = findViewById(R.id.tv_distance);
        fb = findViewById(R.id.fb);
        ngl = findViewById(R.id.ngl);
        ngl.setSpacing(8);
        vpil = findViewById(R.id.vpil);
        // The player is put in its "list" mode because it sits inside a scrolling card.
        vpil.setType("list");
        tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_thumb_up = findViewById(R.id.ll_thumb_up);
        ll_thumb_up.setOnClickListener(this);
        iv_thumb = findViewById(R.id.iv_thumb);
        tv_thumb_count = findViewById(R.id.tv_thumb_count);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_comment_num.setOnClickListener(this);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_nearby_comment_uncheck);
        // The comment and share icons are given explicit 17dp bounds, because setCompoundDrawables
        // draws a drawable only with the bounds already set on it.
        drawable.setBounds(0, 0, ScreenUtil.dp2px(context, 17), ScreenUtil.dp2px(context, 17));
        tv_comment_num.setCompoundDrawables(drawable, null, null, null);
        TextView tv_share = findViewById(R.id.tv_share);
        Drawable shareDrawable = context.getResources().getDrawable(R.drawable.ic_nearby_share_uncheck);
        shareDrawable.setBounds(0, 0, ScreenUtil.dp2px(context, 17), ScreenUtil.dp2px(context, 17));
        tv_share.setCompoundDrawables(shareDrawable, null, null, null);
        tv_share.setOnClickListener(this);
        rl_middle = findViewById(R.id.rl_middle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter(ACTION_THUMB);
        // Each instance registers its own receiver with the app-local broadcast manager while
        // attached, so cards showing the same share stay in step.
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before detaching ends the registration made in onAttachedToWindow, so a
        // detached card no longer reacts to like broadcasts.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * 设置用户id
     */
    public void setUserId(String userId) {
        // Hides the follow button when the author is the logged-in user and shows it otherwise.
        // setIsFollowed reads this userId, so it must be called after this method.
        this.userId = userId;
        if(LocalUserModel.getUser_Id().equals(userId)){
            isSelf = true;
            fb.setVisibility(GONE);
        }else{
            isSelf = false;
            fb.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar) {
        // An empty avatar URL leaves the current image unchanged instead of clearing it. The same
        // holds for empty names, times and content in the setters below.
        if(!TextUtils.isEmpty(avatar)){
            GlideUtil.load(avatar, civ);
        }
    }

    /**
     * 设置用户名
     */
    public void setUserName(String userName) {
        if(!TextUtils.isEmpty(userName)){
            tv_user_name.setText(userName);
        }
    }

    /**
     * 设置时间
     */
    public void setTime(String time) {
        if(!TextUtils.isEmpty(time)){
            tv_time.setText(time);
        }
    }

    /**
     * 设置位置距离
     */
    public void setDistance(String distance) {
        // Unlike the other text setters, an empty distance hides its view entirely.
        if(!TextUtils.isEmpty(distance)){
            tv_distance.setVisibility(VISIBLE);
            tv_distance.setText(distance);
        }else {
            tv_distance.setVisibility(GONE);
        }
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
    }

    /**
     * 设置是否已经点赞（改变点赞状态，改变小手图片，点赞数量）
     */
    public void setIsHeart(boolean isHeart, String heartNum) {
        // Replaces the stored like state and count and redraws the icon and number. The broadcast
        // receiver also calls it, so a card reaches the same state whether it was tapped or
        // received a broadcast.
        this.heartNum = heartNum;
        this.isHeart = isHeart;
        if (isHeart) {
            iv_thumb.setImageResource(R.drawable.ic_nearby_thumb_check);
        } else {
            iv_thumb.setImageResource(R.drawable.ic_nearby_thumb_uncheck);
        }
        tv_thumb_count.setText(heartNum);
    }

    /**
     * 设置评论数量
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
        tv_comment_num.setText(commentNum);
    }

    /**
     * 设置点赞状态改变监听器
     */
    public void setOnHeartChangedListener(OnHeartChangedListener onHeartChangedListener) {
        this.onHeartChangedListener = onHeartChangedListener;
    }

    /**
     * 设置是否已关注
     */
    public void setIsFollowed(boolean isFollowed, FollowButton.FollowSuccessListener followSuccessListener) {
        // Passes the author id and the current follow state to the button. A non-null listener is
        // added to the button on each call.
        fb.setDatas(userId,isFollowed);
        if (followSuccessListener != null) {
            fb.addFollowStateChangeListener(followSuccessListener);
        }
    }

    /**
     * 设置视频
     */
    public void setVideo(final String videoUrl,final String proportion,String thumbNail) {
        // The stored videoUrl lets the comment click choose between the share detail page and the
        // video detail page. An empty videoUrl changes nothing else.
        this.videoUrl = videoUrl;
        if(!TextUtils.isEmpty(videoUrl)){
            vpil.setVisibility(VISIBLE);
            ngl.setVisibility(GONE);
            ViewGroup.LayoutParams params = vpil.getLayoutParams();
            // The width is about two thirds of the screen width minus 46dp, since
            // dp2px(2)/dp2px(3) is close to 2/3. For example, at a density of 3 on a 1080px
            // screen: 6*(1080-138)/9 = 628px, using integer division.
            params.width = ScreenUtil.dp2px(context,2)*(ScreenUtil.getScreenWidth(context)-ScreenUtil.dp2px(context,46))/ScreenUtil.dp2px(context,3);
            // proportion is width divided by height and must parse as a double. With a proportion
            // of "1.5", a width of 628 gives a height of 418 after truncation.
            params.height = (int) (params.width / Double.parseDouble(proportion));
            ViewGroup.LayoutParams rl_params = rl_middle.getLayoutParams();
            // The middle container gets the same fixed height as the player, so the card matches
            // the video's aspect ratio.
            rl_params.height = params.height;
            rl_middle.setLayoutParams(rl_params);
            vpil.setLayoutParams(params);
            vpil.setUp(videoUrl, 0, "");
            GlideUtil.loadNoPlaceHolder(thumbNail, vpil.thumbImageView);
            // The fullscreen button is hidden, so this card offers no fullscreen playback.
            vpil.fullscreenButton.setVisibility(GONE);
        }
    }

    /**
     * 设置九宫格图片
     */
    public void setImages(List<String> images,int itemPosition,OnItemPictureClickListener onItemPictureClickListener) {
        // Clearing videoUrl makes a later comment tap open the share detail page. Resetting the
        // middle container to WRAP_CONTENT undoes the fixed height that an earlier setVideo call
        // on this view left behind.
        videoUrl = "";
        vpil.setVisibility(GONE);
        ngl.setVisibility(VISIBLE);
        ViewGroup.LayoutParams rl_params = rl_middle.getLayoutParams();
        rl_params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rl_middle.setLayoutParams(rl_params);
        if(onItemPictureClickListener!=null){
            ngl.setListener(onItemPictureClickListener);
        }
        // The item position is passed to the grid along with the listener, so picture clicks can
        // report which list item they came from.
        ngl.setItemPosition(itemPosition);
        ngl.setUrlList(images);
    }

    /**
     * The two setModel overloads store separate fields. The share tap shows a dialog for each one
     * that is non-null.
     */
    public void setModel(HomeListActModel.HomeListModel.HomeModel model) {
        homeModel = model;
    }

    public void setModel(SearchActModel.SModel.SResultModel model) {
        sResultModel = model;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activtiy = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ:
            case R.id.tv_user_name://用户名和头像
                MineActivity.start(context, userId);
                break;
            case R.id.ll_thumb_up://点赞
                // The like request is sent only when LocalUserModel.isLoginWithJump() returns
                // true.
                if(LocalUserModel.isLoginWithJump()){
                    CommonInterface.thumbUpInList(LocalUserModel.getUser_Id(), shareId, new AppRequestCallback<ThumbUpActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            ThumbUpActModel.ThumbUpModel model =actModel.getData();
                            if(model!=null){
                                String result = model.getRes();
                                // The card changes only when the server's res field equals the
                                // string "true". Any other reply leaves the count and icon as they
                                // were.
                                if("true".equals(result)){
                                    if(isHeart){
                                        iv_thumb.setImageResource(R.drawable.ic_nearby_thumb_uncheck);
                                        // Removing a like lowers the count by one and reports type
                                        // "2" to the listener. For example, a count of "5" becomes
                                        // 4.
                                        int heart = Integer.parseInt(heartNum);
                                        tv_thumb_count.setText("" + (heart - 1));
                                        if(onHeartChangedListener!=null){
                                            onHeartChangedListener.onHeartChanged("2", heart - 1);
                                        }
                                        heartNum = "" + (heart - 1);
                                    }else {
                                        iv_thumb.setImageResource(R.drawable.ic_nearby_thumb_check);
                                        // Adding a like raises the count by one, reports type "1",
                                        // and floats a "+1" animation over the count. For example,
                                        // a count of "5" becomes 6.
                                        int heart = Integer.parseInt(heartNum);
                                        tv_thumb_count.setText("" + (heart + 1));
                                        if(onHeartChangedListener!=null){
                                            onHeartChangedListener.onHeartChanged("1", heart + 1);
                                        }
                                        heartNum = "" + (heart + 1);
                                        GoodView goodView = new GoodView(context);
                                        goodView.setText("+1");// 设置跳起来的文本
                                        goodView.setTextInfo("+1", context.getResources().getColor(R.color.main_yellow), 12);// 第一个参数为设置文本，第二个参数为设置文本颜色，第三个参数为设置文本大小（sp）
                                        goodView.show(tv_thumb_count);
                                    }
                                    // The flip happens after both branches, so isHeart and
                                    // heartNum already hold the new state when they are put into
                                    // the broadcast.
                                    isHeart = !isHeart;
                                    Intent intent=new Intent(ACTION_THUMB);
                                    intent.putExtra("userId",userId);
                                    intent.putExtra("shareId",shareId);
                                    intent.putExtra("isThumb",isHeart);
                                    intent.putExtra("thumbNum",heartNum);
                                    // This card is also registered while attached, so it receives
                                    // its own broadcast and calls setIsHeart again with values it
                                    // already holds.
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_comment_num:
                if(LocalUserModel.isLoginWithJump()){
                    // Without a video, the share detail page opens directly. With a video, the
                    // share detail is fetched first and the video page opens with its first entry.
                    // A null or empty result opens nothing.
                    if(TextUtils.isEmpty(videoUrl)){
                        ShareDetailsActivity.start(context, shareId,true);
                    }else {
                        CommonInterface.getShareDetail(shareId, "2", 1, new AppRequestCallback<ShareDetailActModel>() {
                            @Override
                            protected void onSuccess(SDResponse resp) {
                                ShareDetailActModel.ShareDetailData data = actModel.getData();
                                if (data != null) {
                                    List<ShareDetailActModel.ShareDetailData.ShareDetail> detailList = data.getShare();
                                    if (detailList != null && detailList.size() > 0) {
                                        ShareDetailActModel.ShareDetailData.ShareDetail detail = detailList.get(0);
                                        VideoDetailActivity.start(context, detail.getId(), detail, 0);
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.tv_share:
                // The activity's fragment manager is used when an activity was set, and otherwise
                // the fragment's child manager. If neither host was set, the share tap does
                // nothing.
                if(activtiy!=null){
                    if(homeModel!=null){
                        ShareDialog.newInstance(homeModel).setShowBottom(true).show(activtiy.getSupportFragmentManager());
                    }
                    if(sResultModel!=null){
                        ShareDialog.newInstance(sResultModel).setShowBottom(true).show(activtiy.getSupportFragmentManager());
                    }
                }else {
                    if(fragment!=null){
                        if(homeModel!=null){
                            ShareDialog.newInstance(homeModel).setShowBottom(true).show(fragment.getChildFragmentManager());
                        }
                        if(sResultModel!=null){
                            ShareDialog.newInstance(sResultModel).setShowBottom(true).show(fragment.getChildFragmentManager());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 去除圆角
     */
    public void setRadiusZero() {
        // Drops the CardView's corner radius, so the card's corners are square.
        cv.setRadius(0);
    }

    //点赞状态改变回调接口
    public interface OnHeartChangedListener {
        /**
         * type is "1" when a like was added and "2" when it was removed. heartNum is the new total
         * after the change.
         */
        void onHeartChanged(String type, int heartNum);
    }

    //点赞广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String uid = intent.getStringExtra("userId");
            String sid = intent.getStringExtra("shareId");
            boolean isThumb = intent.getBooleanExtra("isThumb",false);
            String thumbNum = intent.getStringExtra("thumbNum");
            // The broadcast is applied only to cards for the same author and share. Other cards
            // attached at the same time ignore it.
            if(uid.equals(userId)&&sid.equals(shareId)){
                setIsHeart(isThumb, thumbNum);
            }
        }
    };
}
