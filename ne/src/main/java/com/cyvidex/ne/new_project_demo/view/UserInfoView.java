/*
 * Shows one user's profile header: avatar, name, sex icon, description, location, follow, fan and
 * gold counts, a follow button and private-message entries. Callers pass the profile in through
 * the setters. setUserId should come first, because it sets isSelf, and setDesc, the receiver and
 * onClick all branch on that flag. A local broadcast receiver swaps in a new avatar or reloads the
 * signed-in user's profile through getUserInfo. getUserInfo sends the server's fields back through
 * the same setters.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.FollowersActivity;
import com.cyvidex.ne.new_project_demo.activity.GoldCoinMallActivity;
import com.cyvidex.ne.new_project_demo.activity.ImagePreviewActivity;
import com.cyvidex.ne.new_project_demo.activity.MessageChatActivity;
import com.cyvidex.ne.new_project_demo.activity.PersonalSettingActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for its own child views, so onClick branches on the id of the
 * view that was tapped.
 */
public class UserInfoView extends RelativeLayout implements View.OnClickListener {

    private CircleImageView civ;
    private TextView tv_name;
    private ImageView iv_sex;
    private TextView tv_desc;
    private TextView tv_address;
    private TextView tv_follows;
    private TextView tv_fans;
    private TextView tv_integral;
    private FollowButton fb;
    private TextView tv_private_letter;
    private TextView tv_private_letter_enable;
    private LinearLayout ll_gold;
    private LinearLayout ll_paf;
    private LinearLayout ll_followers;
    private LinearLayout ll_fans;

    /**
     * Stays empty until setAvatar gets a non-empty value. onClick sends it as the only image to
     * preview.
     */
    private String avatarUrl = "";
    private String userId;
    /**
     * True only when the shown userId equals the locally stored user id. It controls the
     * description placeholder, which broadcasts are handled, and what the avatar, description and
     * gold clicks do.
     */
    private boolean isSelf = false;
    private Context context;
    /**
     * A sender picks the action ACTION_AVATAR or ACTION_INFO_CHANGED and puts BROADCAST_AVATAR or
     * BROADCAST_INFO_CHANGED under this extra key. The receiver dispatches on that extra, not on
     * the action.
     */
    public static final String BROADCAST_TYPE = "broadcast_type";
    public static final String BROADCAST_AVATAR = "broadcast_avatar";
    public static final String BROADCAST_INFO_CHANGED = "broadcast_info_changed";
    public static final String ACTION_AVATAR = "change.avatar";
    public static final String ACTION_INFO_CHANGED = "change.info";
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    /**
     * Null until getUserInfo succeeds with a non-empty list. After that it holds the first entry.
     */
    private UserInfoActModel.UserInfoModel.Users user;
    /**
     * setSex uses these codes. Any other value leaves the sex icon as it was.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public UserInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors come here. The layout is inflated straight into this RelativeLayout,
     * so findViewById finds its children.
     */
    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_user_info, this);
        civ = findViewById(R.id.civ);
        civ.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        iv_sex = findViewById(R.id.iv_sex);
        tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_location);
        ll_followers = findViewById(R.id.ll_followers);
        ll_followers.setOnClickListener(this);
        tv_follows = findViewById(R.id.tv_follows);
        ll_fans = findViewById(R.id.ll_fans);
        ll_fans.setOnClickListener(this);
        tv_fans = findViewById(R.id.tv_fans);
        tv_integral = findViewById(R.id.tv_integral);
        ll_paf = findViewById(R.id.ll_paf);
        tv_private_letter = findViewById(R.id.tv_private_letter);
        tv_private_letter.setOnClickListener(this);
        tv_private_letter_enable = findViewById(R.id.tv_private_letter_enable);
        tv_private_letter_enable.setOnClickListener(this);
        fb = findViewById(R.id.fb);
        ll_gold = findViewById(R.id.ll_gold);
        ll_gold.setOnClickListener(this);

        // The font is read from the app's assets once for each view instance. Only the three count
        // labels use it.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Medium.ttf");
        tv_follows.setTypeface(typeFace);
        tv_fans.setTypeface(typeFace);
        tv_integral.setTypeface(typeFace);

        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The whole switch rests on this extra. Broadcasts with the same actions but no
                // type extra are not handled here.
                String type = intent.getStringExtra(BROADCAST_TYPE);
                switch (type) {
                    case BROADCAST_AVATAR:
                        // A changed avatar arrives as a Uri under the "avatar" extra. It is set on
                        // the image directly, with no network load, and only when this view shows
                        // the signed-in user.
                        if (isSelf) {
                            Uri uri = intent.getParcelableExtra("avatar");
                            civ.setImageURI(uri);
                        }
                        break;
                    case BROADCAST_INFO_CHANGED:
                        if (isSelf) {
                            getUserInfo();
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_AVATAR);
        filter.addAction(ACTION_INFO_CHANGED);
        // Registered at construction and again on each attach through LocalBroadcastManager, so
        // only broadcasts sent within this app's process arrive; it is unregistered in
        // onDetachedFromWindow.
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Example: if the stored local id is "42", setUserId("42") sets isSelf, hides ll_paf and adds
     * an edit icon to the right of the description with 10dp padding. setUserId("7"), null or ""
     * clears isSelf, shows ll_paf and removes the icon.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        if (!TextUtils.isEmpty(this.userId) && this.userId.equals(LocalUserModel.getUser_Id())) {
            isSelf = true;
            ll_paf.setVisibility(GONE);
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_edit_entro);
            tv_desc.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            tv_desc.setCompoundDrawablePadding(ScreenUtil.dp2px(context, 10));
        } else {
            isSelf = false;
            ll_paf.setVisibility(VISIBLE);
            tv_desc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * An empty value keeps both the current image and avatarUrl. GlideUtil loads the new URL into
     * the round image view.
     */
    public void setAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            avatarUrl = avatar;
            GlideUtil.load(avatarUrl, civ);
        }
    }

    /**
     * An empty name leaves the previous text in place, so getUserName keeps returning it.
     */
    public void setUserName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(userName);
        }
    }

    /**
     * Reads isSelf, so call it after setUserId. A non-empty description is shown either way. Only
     * the placeholder text for an empty one differs between the own profile and someone else's.
     */
    public void setDesc(String desc) {
        if (isSelf) {
            if (!TextUtils.isEmpty(desc)) {
                tv_desc.setText(desc);
            } else {
                tv_desc.setText("\u6dfb\u52a0\u4e2a\u4eba\u63cf\u8ff0\uff0c\u8ba9\u5927\u5bb6\u66f4\u597d\u7684\u8ba4\u8bc6\u4f60");
            }
        } else {
            if (!TextUtils.isEmpty(desc)) {
                tv_desc.setText(desc);
            } else {
                tv_desc.setText("\u61d2\u5f97\u5199\u7b7e\u540d\u4e5f\u662f\u4e00\u79cd\u4e2a\u6027");
            }
        }
    }

    /**
     * An empty address is replaced with a fixed placeholder text, not left blank.
     */
    public void setAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            tv_address.setText(address);
        } else {
            tv_address.setText("\u6682\u65e0\u5e38\u4f4f\u5730");
        }
    }

    /**
     * Counts come in as strings and are shown as given. Empty input keeps the last value shown.
     */
    public void setFollowerNum(String followerNum) {
        if (!TextUtils.isEmpty(followerNum)) {
            tv_follows.setText(followerNum);
        }
    }

    public void setFansNum(String fansNum) {
        if (!TextUtils.isEmpty(fansNum)) {
            tv_fans.setText(fansNum);
        }
    }

    public void setGoldNum(String goldNum) {
        if (!TextUtils.isEmpty(goldNum)) {
            tv_integral.setText(goldNum);
        }
    }

    /**
     * Example: setSex(2) shows the female icon. setSex(0) changes nothing.
     */
    public void setSex(int sex) {
        if (UserInfoView.MALE == sex) {
            iv_sex.setImageResource(R.drawable.icon_male);
        } else if (UserInfoView.FEMALE == sex) {
            iv_sex.setImageResource(R.drawable.icon_female);
        }
    }

    /**
     * Passes the current userId field to the button, so setUserId must come before this call.
     */
    public void setIsFollowed(boolean isFollowed) {
        fb.setDatas(userId, isFollowed);
    }

    /**
     * Exactly one of the two labels is visible. The enabled one opens the chat and the other one
     * only shows a toast in onClick.
     */
    public void setCanPrivateLetters(boolean canPrivateLetters) {
        if (canPrivateLetters) {
            tv_private_letter_enable.setVisibility(VISIBLE);
            tv_private_letter.setVisibility(GONE);
        } else {
            tv_private_letter_enable.setVisibility(GONE);
            tv_private_letter.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns "" if no name has been set yet, so the chat screen never gets a null name.
     */
    public String getUserName() {
        String userName = "";
        if (!TextUtils.isEmpty(tv_name.getText().toString())) {
            userName = tv_name.getText().toString();
        }
        return userName;
    }

    public FollowButton getFollowButton() {
        return fb;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isFollowed() {
        return fb.isFollowed();
    }

    public UserInfoActModel.UserInfoModel.Users getUser() {
        return user;
    }

    /**
     * Asynchronous. It always asks for the locally stored user's id, not the userId field, and the
     * views change only inside the callback. Nothing happens unless the code is "200" and the list
     * has at least one entry.
     */
    public void getUserInfo() {
        CommonInterface.getUserInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if ("200".equals(actModel.getCode())) {
                    UserInfoActModel.UserInfoModel userInfoModel = actModel.getData();
                    if (userInfoModel != null) {
                        List<UserInfoActModel.UserInfoModel.Users> usersList = userInfoModel.getList();
                        if (usersList != null && usersList.size() > 0) {
                            user = usersList.get(0);
                            // Runs first so isSelf is already right when setDesc picks its
                            // placeholder.
                            setUserId(user.getId() + "");

                            setAvatar(user.getImg());

                            // Prefers user_name and falls back to name. If both are empty the old
                            // name stays.
                            if (!TextUtils.isEmpty(user.getUser_name())) {
                                setUserName(user.getUser_name());
                            } else if (!TextUtils.isEmpty(user.getName())) {
                                setUserName(user.getName());
                            }

                            setDesc(user.getSynopsis());

                            setAddress(user.getAddress());

                            setFollowerNum(user.getFollow());

                            setFansNum(user.getFans());

                            // Any value other than 1 maps to FEMALE. For example, a server sex of
                            // 0 shows the female icon.
                            if (1 == user.getSex()) {
                                setSex(UserInfoView.MALE);
                            } else {
                                setSex(UserInfoView.FEMALE);
                            }

                            setGoldNum(user.getGold());
                        }
                    }
                }
            }
        });
    }

    /**
     * The receiver is already registered in init. Unregistering first keeps it registered once on
     * the first attach, and registers it again after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_AVATAR);
        filter.addAction(ACTION_INFO_CHANGED);
        localBroadcastManager.unregisterReceiver(receiver);
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The receiver is unregistered on detach so a view that is off-screen stops getting
        // broadcasts. Reattaching restores it.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For another user, a tap previews the avatar as a one-image list that starts at index
            // 0. For the signed-in user, the same tap opens personal settings.
            case R.id.civ:
                if (!isSelf) {
                    Intent headIntent = new Intent(context, ImagePreviewActivity.class);
                    List<String> headList = new ArrayList<>();
                    headList.add(avatarUrl);
                    headIntent.putStringArrayListExtra("imageList", (ArrayList<String>) headList);
                    headIntent.putExtra("start_item_position", 0);
                    headIntent.putExtra("start_item_image_position", 0);
                    context.startActivity(headIntent);
                } else {
                    Intent descIntent = new Intent(context, PersonalSettingActivity.class);
                    context.startActivity(descIntent);
                }
                break;
            case R.id.ll_followers:
                // Both entries open the same screen for this profile's userId. The mode constant
                // chooses between the followed list and the fans list.
                FollowersActivity.startActivity(userId, context, FollowersActivity.FOLLOWERS);
                break;
            case R.id.ll_fans:
                FollowersActivity.startActivity(userId, context, FollowersActivity.FANS);
                break;

            // Only the signed-in user can open the gold mall from the gold count. Taps on anyone
            // else's profile do nothing.
            case R.id.ll_gold:
                if (isSelf) {
                    Intent descIntent = new Intent(context, GoldCoinMallActivity.class);
                    context.startActivity(descIntent);
                }
                break;

            // The description opens settings for editing only on the own profile, which matches
            // the edit icon set in setUserId.
            case R.id.tv_desc:
                if (isSelf) {
                    Intent descIntent = new Intent(context, PersonalSettingActivity.class);
                    context.startActivity(descIntent);
                }
                break;
            // The displayed name and the profile's userId go to the chat screen under the "name"
            // and "sender" keys.
            case R.id.tv_private_letter_enable:
                Intent intent = new Intent(context, MessageChatActivity.class);
                intent.putExtra("name", getUserName());
                intent.putExtra("sender", userId);
                context.startActivity(intent);
                break;
            // This label is shown when canPrivateLetters is false, so a tap gives a fixed toast
            // and no chat.
            case R.id.tv_private_letter:
                SDToast.showToast("\u672a\u4e92\u76f8\u5173\u6ce8");
                break;
        }
    }

}
