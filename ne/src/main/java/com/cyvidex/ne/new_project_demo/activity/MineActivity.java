/*
 * Shows the profile of the user whose id arrives in the "userId" extra: a fetch fills the header
 * view and the compact title shown while the app bar is collapsed, and a pager holds a single
 * DynamicFragment for that user. A new intent to a running instance swaps in the new id, fetches
 * again and retargets the existing fragment instead of adding a page. Follow changes on either
 * follow button come back through followSuccess, which fetches again and updates only the
 * follow-related state. The app bar's collapse state decides whether the compact title, the top
 * follow button and the share button are shown.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.ShareDialog;
import com.cyvidex.ne.new_project_demo.fragment.DynamicFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.listener.AppBarStateChangeListener;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.view.UserInfoView;
import com.cyvidex.ne.new_project_demo.widget.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity implements FollowButton.FollowSuccessListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.uiv)
    UserInfoView uiv;
    @BindView(R.id.fb_top)
    FollowButton fb_top;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.civ_title)
    CircleImageView civ_title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private DynamicFragment dynamicFragment;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * First user of the last successful fetch; null until one arrives, which keeps share from
     * doing anything.
     */
    private UserInfoActModel.UserInfoModel.Users user;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; userId is set first because
        // both getUserInfo and initDatas read it.
        setIntent(intent);
        userId = intent.getStringExtra("userId");
        getUserInfo();
        initDatas();
    }

    /**
     * @param userId   用户id
     */
    public static void start(Activity activity, String userId) {
        // Opens nothing when isLoginWithJump returns false or the id is null or empty.
        if (LocalUserModel.isLoginWithJump() && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(activity, MineActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivity(intent);
        }
    }

    public static void start(Context context, String userId) {
        // Same check and extra as the Activity overload, for callers that only hold a Context.
        if (LocalUserModel.isLoginWithJump() && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, MineActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        // The extra replaces the "" default; initViews runs before the fetch so the app bar
        // listener is in place when data arrives.
        userId = getIntent().getStringExtra("userId");
        initViews();
        getUserInfo();
        initDatas();
    }

    /**
     * Target user's id as a string, read by both fetch methods and handed to the fragment.
     */
    private String userId = "";

    private void getUserInfo() {
        CommonInterface.getUserInfo(userId, new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Only a "200" code with a non-null data object and a non-empty list changes the
                // screen; any other answer leaves it as it was.
                if ("200".equals(actModel.getCode())) {
                    UserInfoActModel.UserInfoModel data = actModel.getData();
                    if (data != null) {
                        List<UserInfoActModel.UserInfoModel.Users> list = data.getList();
                        if (list != null && list.size() > 0) {
                            user = list.get(0);
                            uiv.setUserId(user.getId() + "");
                            uiv.setAvatar(user.getImg());
                            GlideUtil.load(user.getImg(), civ_title);
                            // user_name wins, name is the fallback; when both are empty the shown
                            // name is left unchanged.
                            if (!TextUtils.isEmpty(user.getUser_name())) {
                                uiv.setUserName(user.getUser_name());
                                tv_title.setText(user.getUser_name());
                            } else if (!TextUtils.isEmpty(user.getName())) {
                                uiv.setUserName(user.getName());
                                tv_title.setText(user.getName());
                            }

                            uiv.setDesc(user.getSynopsis());
                            uiv.setAddress(user.getAddress());
                            uiv.setFollowerNum(user.getFollow());
                            uiv.setFansNum(user.getFans());
                            // A sex of 1 stays 1 and every other value becomes 2, so 0 shows as 2.
                            if (1 == user.getSex()) {
                                uiv.setSex(1);
                            } else {
                                uiv.setSex(2);
                            }

                            String is_mutual = user.getIs_mutual();
                            // An is_mutual of "1" marks both buttons as followed; any other value,
                            // null included, marks them as not followed.
                            if ("1".equals(is_mutual)) {
                                uiv.setIsFollowed(true);
                                fb_top.setDatas(userId, true);
                            } else {
                                uiv.setIsFollowed(false);
                                fb_top.setDatas(userId, false);
                            }
                            // Both buttons report follow changes to followSuccess on this
                            // activity.
                            uiv.getFollowButton().addFollowStateChangeListener(MineActivity.this);
                            fb_top.addFollowStateChangeListener(MineActivity.this);
                            // Same rule as the app bar listener: hidden on the own profile,
                            // otherwise shown only while the compact title is visible.
                            if (uiv.isSelf()) {
                                fb_top.setVisibility(View.GONE);
                            } else if (ll_title.getVisibility() == View.VISIBLE) {
                                fb_top.setVisibility(View.VISIBLE);
                            } else {
                                fb_top.setVisibility(View.GONE);
                            }
                            String mutual_follow = user.getMutual_follow();
                            // Private letters are allowed only when mutual_follow is "1".
                            if ("1".equals(mutual_follow)) {
                                uiv.setCanPrivateLetters(true);
                            } else {
                                uiv.setCanPrivateLetters(false);
                            }
                            uiv.setGoldNum(user.getGold());
                        }
                    }
                }
            }
        });
    }

    /**
     * Variant of getUserInfo run after a follow change, with the same response checks; it
     * refreshes only the id, follow state, top button visibility, private-letter permission and
     * gold, leaving name, avatar, description, address, follower and fan counts and sex as they
     * were.
     */
    private void refreshFollowInfo() {
        CommonInterface.getUserInfo(userId, new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if ("200".equals(actModel.getCode())) {
                    UserInfoActModel.UserInfoModel data = actModel.getData();
                    if (data != null) {
                        List<UserInfoActModel.UserInfoModel.Users> list = data.getList();
                        if (list != null && list.size() > 0) {
                            user = list.get(0);
                            uiv.setUserId(user.getId() + "");

                            String is_mutual = user.getIs_mutual();
                            if ("1".equals(is_mutual)) {
                                uiv.setIsFollowed(true);
                                fb_top.setDatas(userId, true);
                            } else {
                                uiv.setIsFollowed(false);
                                fb_top.setDatas(userId, false);
                            }
                            uiv.getFollowButton().addFollowStateChangeListener(MineActivity.this);
                            fb_top.addFollowStateChangeListener(MineActivity.this);
                            if (uiv.isSelf()) {
                                fb_top.setVisibility(View.GONE);
                            } else if (ll_title.getVisibility() == View.VISIBLE) {
                                fb_top.setVisibility(View.VISIBLE);
                            } else {
                                fb_top.setVisibility(View.GONE);
                            }
                            String mutual_follow = user.getMutual_follow();
                            if ("1".equals(mutual_follow)) {
                                uiv.setCanPrivateLetters(true);
                            } else {
                                uiv.setCanPrivateLetters(false);
                            }
                            uiv.setGoldNum(user.getGold());
                        }
                    }
                }
            }
        });
    }

    private void initDatas() {
        // A null adapter marks the first call, which builds the one fragment and the adapter;
        // later calls from onNewIntent only give the existing fragment the new id, so the page
        // count stays one.
        if (mAdapter == null) {
            dynamicFragment = DynamicFragment.getInstance(userId);
            mFragments.add(dynamicFragment);

            viewpager.setCurrentItem(0);
            // The limit equals the page count, one here, so the fragment is kept alive alongside
            // the current page.
            viewpager.setOffscreenPageLimit(mFragments.size());

            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(mAdapter);
        } else {
            dynamicFragment.resetUserId(userId);
        }
    }

    /**
     * Pages come straight from mFragments, and the count is its size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled "主页" and any other "动态"; with the single page only the first
            // title is used.
            return position == 0 ? "主页" : "动态";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void initViews() {
        setSupportActionBar(toolbar);

        // White status bar on API 21 and up, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));

        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // A fully expanded bar changes nothing here, leaving the views as the last other
                // state set them.
                if (state != State.EXPANDED) {
                    if (state == State.COLLAPSED) {
                        ll_title.setVisibility(View.VISIBLE);
                        // For others, the top button is shown and its followed state is synced
                        // here.
                        if (!uiv.isSelf()) {
                            fb_top.setVisibility(View.VISIBLE);
                            if (uiv.isFollowed()) {
                                fb_top.setFollowed(true);
                            } else {
                                fb_top.setFollowed(false);
                            }
                            // While collapsed on another user's profile, the share button gives
                            // way to the follow button.
                            rl_share.setVisibility(View.GONE);
                        } else {
                            // On the own profile the top follow button stays hidden and the share
                            // button keeps its last visibility.
                            fb_top.setVisibility(View.GONE);
                        }
                    } else {
                        // Any state between expanded and collapsed hides the compact title and top
                        // button and shows share again.
                        ll_title.setVisibility(View.GONE);
                        fb_top.setVisibility(View.GONE);
                        rl_share.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void followSuccess(boolean followed) {
        // The followed flag is ignored; the state is read again from the server instead.
        refreshFollowInfo();
    }

    @OnClick(R.id.rl_quit)
    public void quit() {
        finish();
    }

    @OnClick(R.id.rl_share)
    public void share() {
        // Does nothing until a fetch has filled user.
        if (user != null) {
            ShareDialog.newInstance(user).setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    }

}
