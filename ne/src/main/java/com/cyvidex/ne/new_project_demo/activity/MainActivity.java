/*
 * Hosts the app's main screen: a drawer with a blurred navigation menu, a bottom bar that switches
 * four tab fragments inside frame_main, and a top-right popup that opens a code page or starts QR
 * scanning. initView wires everything in order: toolbars, the navigation fragment, the first tab,
 * the drawer blur listener, the popup, push setup and any deep link in the launching intent. Tab
 * clicks pair a toolbar index (kept in toolbarIndexNow) with a fragment swap (tracked in
 * nowFragment), and most tabs require login first. Scan results return through onActivityResult,
 * go to the server, and open a bind, owner-notify or own-sticker page depending on the response.
 * The unread-message dot is refreshed on resume and on every touch event.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiyukf.unicorn.api.Unicorn;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dao.ParkingSearchHistoryDao;
import com.cyvidex.ne.new_project_demo.dao.SearchHistoryDao;
import com.cyvidex.ne.new_project_demo.dialog.ShareDialog;
import com.cyvidex.ne.new_project_demo.fragment.FoundFragment;
import com.cyvidex.ne.new_project_demo.fragment.HomeFragment;
import com.cyvidex.ne.new_project_demo.fragment.MessageFragment;
import com.cyvidex.ne.new_project_demo.fragment.MineFragment;
import com.cyvidex.ne.new_project_demo.fragment.NavigationFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.MsgRemindActModel;
import com.cyvidex.ne.new_project_demo.model.OpenCodeActModel;
import com.cyvidex.ne.new_project_demo.model.ScanCodeActModel;
import com.cyvidex.ne.new_project_demo.popup.EasyPopup;
import com.cyvidex.ne.new_project_demo.utils.ImageUtils;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.Utils;
import com.cyvidex.ne.new_project_demo.view.TriangleDrawable;
import com.cyvidex.zxinglibrary.android.CaptureActivity;
import com.cyvidex.zxinglibrary.bean.ZxingConfig;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Three toolbars share the top area; showToolbar and hideAllToolbar pick which one is visible
     * using index 1 (main), 2 (found) or 4 (mine), while index 3 has no toolbar of its own.
     */
    @BindView(R.id.toolbar_main) Toolbar toolbar_main;
    @BindView(R.id.toolbar_mine) Toolbar toolbar_mine;
    @BindView(R.id.toolbar_found) Toolbar toolbar_found;

    @BindView(R.id.iv_home) ImageView iv_home;
    @BindView(R.id.tv_home) TextView tv_home;

    @BindView(R.id.iv_mine) ImageView iv_mine;
    @BindView(R.id.tv_mine) TextView tv_mine;

    /**
     * Red-dot badge on the message tab; refreshMsg shows it when the server reports an unread
     * count above zero.
     */
    @BindView(R.id.view_msg) View viewMsg;
    @BindView(R.id.iv_msg) ImageView ivMsg;
    @BindView(R.id.tv_msg) TextView tvMsg;

    @BindView(R.id.iv_found) ImageView ivFound;
    @BindView(R.id.tv_found) TextView tvFound;

    /**
     * Spacer whose height setStatusPadding sets to the status bar height; showToolbar shows it for
     * indexes 1 and 4 and hides it for 2 and 3.
     */
    @BindView(R.id.view_status) View viewStatus;

    @BindView(R.id.frame_main) FrameLayout frameMain;

    @BindView(R.id.nav_view) NavigationView nav_view;
    @BindView(R.id.drawer_main) DrawerLayout drawer_main;

    /**
     * Index of the toolbar state last applied by hideAllToolbar, read on the next switch to decide
     * which toolbar to hide.
     */
    private int toolbarIndexNow = 1;
    /**
     * Fragment currently shown in frame_main; tab handlers compare its type with instanceof to
     * skip a swap to the tab already showing.
     */
    private Fragment nowFragment;
    /**
     * Drawer menu width of 240dp, converted to pixels in initView.
     */
    private float slideMenuWidth;
    /**
     * Guards the pre-draw listener registration so it happens on the first drawer slide only, not
     * on every slide callback.
     */
    private boolean isFirstLoad = true;
    /**
     * True from the first positive slide offset until onDrawerClosed; onDrawerSlide uses the
     * false-to-true change to mark a new open cycle.
     */
    private boolean isOpen = false;
    /**
     * Screen capture for the current open cycle; cleared at each new opening so the pre-draw
     * listener captures and blurs exactly once per opening.
     */
    private Bitmap bitmap;

    /**
     * Popup built once by initPop and shown from showQQPop; it holds the open-code and scan
     * entries.
     */
    private EasyPopup mQQPop;

    /**
     * Request code that links the startActivityForResult call in the scan entry to its check in
     * onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    private String move_car_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Leaves out the super call, so no view or fragment state goes into the bundle and a recreated
     * activity starts with an empty FragmentManager that initFragment fills again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Push SDK setup with the application context, called near the end of initView; onResume later
     * sets the push alias once the user is logged in.
     */
    private void init() {
        JPushInterface.init(getApplicationContext());
    }

    @Override
    public void initView() {
        Unicorn.toggleNotification(false);
        mIsExitApp = true;
        // Each call replaces the previous action bar, so the getSupportActionBar call below acts
        // on the one built from toolbar_found.
        setSupportActionBar(toolbar_main);
        setSupportActionBar(toolbar_mine);
        setSupportActionBar(toolbar_found);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        nav_view.setNavigationItemSelectedListener(this);
        nav_view.setItemIconTintList(null);
        // Places the NavigationFragment singleton inside the drawer's NavigationView; the blur
        // code later reads that fragment's view and its getLlNavigation layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_view, NavigationFragment.getInstance()).commit();
        slideMenuWidth = ScreenUtil.dp2px(this, 240);
        // Must run before any tab click, since it sets nowFragment, which changeFragment hides on
        // the first switch.
        initFragment();
        drawer_main.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // A positive offset while closed marks a new opening; clearing bitmap forces a
                // fresh capture of whatever the main screen now shows.
                if (!isOpen && slideOffset > 0) {
                    isOpen = true;
                    bitmap = null;
                }

                if (isFirstLoad) {
                    // Registered once and never removed, so it runs before every frame of the
                    // navigation view; the bitmap and isOpen check limits the real work to one
                    // pass per opening.
                    NavigationFragment.getInstance().getView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Captures the whole drawer layout from its drawing cache, finds the
                            // navigation view's x position in the window and blurs the capture
                            // into the menu background.
                            if (bitmap == null && isOpen) {
                                //获取主界面的bitmap
                                drawer_main.buildDrawingCache();
                                bitmap = drawer_main.getDrawingCache();
                                int[] location = new int[2];
                                NavigationFragment.getInstance().getView().getLocationInWindow(location);
                                //利用bitmap生成模糊图片，并且设置给左边的菜单栏布局
                                blur(bitmap, NavigationFragment.getInstance().getLlNavigation(), location[0]);
                            }
                            // Returning true lets the pending frame draw; false would cancel it.
                            return true;
                        }
                    });
                    isFirstLoad = false;
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing resets isOpen, so the next slide starts a new cycle and a new capture.
                isOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The badge starts hidden until a refreshMsg response says there are unread messages.
        viewMsg.setVisibility(View.GONE);
        initPop();
        init();
        // Deep link handling: type "1" opens share details for the shareId, type "2" opens a video
        // list for it, and any other type or a link without data is ignored.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("shareId");
            String type = uri.getQueryParameter("type");
            if ("1".equals(type)) {
                ShareDetailsActivity.start(this, id, false);
            } else if ("2".equals(type)) {
                VideoListActivity.start(this, id);
            }
        }
        setStatusPadding();
    }

    private void setStatusPadding() {
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        viewStatus.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the platform dimension status_bar_height by name; if the resource is missing the
     * identifier is 0 and the method returns 0, which collapses the spacer.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the same deep-link rules as in
        // initView run on the newly delivered link.
        setIntent(intent);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("shareId");
            String type = uri.getQueryParameter("type");
            if ("1".equals(type)) {
                ShareDetailsActivity.start(this, id, false);
            } else if ("2".equals(type)) {
                VideoListActivity.start(this, id);
            }
        }
    }

    /**
     * Builds the top-right popup: a white 12-unit triangle arrow, an open-code entry and a scan
     * entry, with outside touches dismissing it and the background dimmed to half.
     */
    private void initPop() {
        mQQPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.popup_main)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        //初始化控件
                        View arrowView = view.findViewById(R.id.v_arrow);
                        arrowView.setBackground(new TriangleDrawable(12, Color.parseColor(
                                "#FFFFFF")));
                        RelativeLayout rl_open_code = view.findViewById(R.id.rl_open_code);
                        RelativeLayout rl_scan = view.findViewById(R.id.rl_scan);
                        rl_open_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a logged-in user gets a request; on success the code from
                                // data.res is passed to OpencodeActivity, and a missing data or
                                // res opens nothing.
                                if (LocalUserModel.isLoginWithJump()) {
                                    basePopup.dismiss();
                                    CommonInterface.getOpenCode(LocalUserModel.getUser_Id(),
                                            new AppRequestCallback<OpenCodeActModel>() {
                                                @Override
                                                protected void onSuccess(SDResponse sdResponse) {
                                                    if (actModel.isOk()) {
                                                        OpenCodeActModel.OpenCodeData data = actModel.getData();
                                                        if (data != null) {
                                                            OpenCodeActModel.OpenCodeData.OpenCodeRes res=data.getRes();
                                                            if(res!=null){
                                                                String code=res.getCode();
                                                                OpencodeActivity.start(activity,code);
                                                            }
                                                        }
                                                    } else if ("10015".equals(actModel.getCode())) {
                                                        // For response code "10015" the stored local user,
                                                        // if it has a getWxUserInfoModel value, is sent to
                                                        // BindPhoneActivity under the extra key
                                                        // wx_act_model; other failure codes do nothing.
                                                        LocalUserModel localUserModel = LocalUserModelDao.queryModel
                                                                ();
                                                        if (localUserModel != null && localUserModel
                                                                .getWxUserInfoModel() != null) {
                                                            Intent intent=new Intent(MainActivity.this, BindPhoneActivity.class);
                                                            intent.putExtra("wx_act_model", localUserModel
                                                                    .getWxUserInfoModel());
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        });
                        rl_scan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                basePopup.dismiss();
                                // The scanner is started for a result, so the decoded text arrives
                                // in onActivityResult under REQUEST_CODE_SCAN.
                                Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                                /*ZxingConfig是配置类
                                 *可以设置是否播放提示音  震动
                                 * 设置扫描框颜色等
                                 * */
                                ZxingConfig config = new ZxingConfig();
                                config.setPlayBeep(true);
                                config.setShake(true);
                                config.setDecodeBarCode(false);
                                config.setReactColor(R.color.main_yellow);
                                config.setFrameLineColor(R.color.transparent);
                                config.setFullScreenScan(false);
                                // The config is passed under the key zxingConfig for the capture
                                // screen to read.
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
    }

    @OnClick(R.id.rl_setting)
    public void showQQPop(View view) {
        // Horizontal offset is 18dp minus half the anchor width; for example a 48px anchor at
        // density 3 gives 54 - 24 = 30px.
        int offsetX = ScreenUtil.dp2px(context, 18) - view.getWidth() / 2;
        mQQPop.showAtAnchorView(view, 2, 4, offsetX, 0);
    }


    /**
     * Starts with FoundFragment in frame_main, adding it or replacing the frame if the singleton
     * is already added, and applies toolbar index 2 to match the home tab.
     */
    private void initFragment() {
        nowFragment = FoundFragment.getInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!nowFragment.isAdded()) {
            ft.add(R.id.frame_main, nowFragment).commit();
        } else {
            ft.replace(R.id.frame_main, nowFragment).commit();
        }
        showToolbar(2);
    }

    /**
     * nowFragment is reassigned before the transaction whenever it is set and differs from the
     * target; the target is added on first use and only shown afterward, so each tab keeps its
     * view state while hidden.
     */
    private void changeFragment(Fragment fromFragment, Fragment toFragment) {
        if (nowFragment != null && nowFragment != toFragment) {
            nowFragment = toFragment;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!toFragment.isAdded()) {
            ft.hide(fromFragment).add(R.id.frame_main, toFragment).commit();
        } else {
            ft.hide(fromFragment).show(toFragment).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false leaves menu items unselected; the drawer content comes from
        // NavigationFragment rather than this listener.
        return false;
    }

    /**
     * Tab mapping: rl_home shows FoundFragment with toolbar 2, rl_found shows HomeFragment with
     * toolbar 1, rl_news shows MessageFragment with toolbar 3, and rl_mine shows MineFragment with
     * toolbar 4.
     */
    @OnClick({R.id.rl_home, R.id.rl_found, R.id.rl_news, R.id.rl_mine})
    public void onBottomMenuClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                clearBottom();
                showToolbar(2);
                iv_home.setImageResource(R.drawable.ic_main_n_checked);
                tv_home.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                // The instanceof test avoids a transaction when the tapped tab is already on
                // screen, though icons and toolbar are still reset.
                if (nowFragment == null || !(nowFragment instanceof FoundFragment)) {
                    changeFragment(nowFragment, FoundFragment.getInstance());
                }
                break;
            case R.id.rl_found:
                // Without login, isLoginWithJump returning false leaves the highlight, toolbar and
                // fragment unchanged.
                if (LocalUserModel.isLoginWithJump()) {
                    clearBottom();
                    showToolbar(1);
                    ivFound.setImageResource(R.drawable.ic_found_n_checked);
                    tvFound.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                    if (nowFragment == null || !(nowFragment instanceof HomeFragment)) {
                        changeFragment(nowFragment, HomeFragment.getInstance());
                    }
                }
                break;
            case R.id.rl_news:
                if (LocalUserModel.isLoginWithJump()) {
                    clearBottom();
                    ivMsg.setImageResource(R.drawable.ic_msg_n_checked);
                    tvMsg.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                    showToolbar(3);
                    if (nowFragment == null || !(nowFragment instanceof MessageFragment)) {
                        changeFragment(nowFragment, MessageFragment.getInstance());
                    }
                }
                break;
            case R.id.rl_mine:
                if (LocalUserModel.isLoginWithJump()) {
                    clearBottom();
                    iv_mine.setImageResource(R.drawable.ic_mine_n_checked);
                    tv_mine.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                    showToolbar(4);
                    if (nowFragment == null || !(nowFragment instanceof MineFragment)) {
                        changeFragment(nowFragment, MineFragment.getInstance());
                    }
                }
                break;
        }
    }

    /**
     * Example: from index 2 to 4, hideAllToolbar hides toolbar_found and stores 4, then
     * toolbar_mine is made visible and the status spacer shown; only indexes 1 and 4 make a
     * toolbar visible here.
     */
    private void showToolbar(int index) {
        hideAllToolbar(index);
        switch (index) {
            case 1:
                toolbar_main.setVisibility(View.VISIBLE);
                break;
            case 2:
                toolbar_found.setVisibility(View.GONE);
                break;
            case 4:
                toolbar_mine.setVisibility(View.VISIBLE);
                break;
        }
        // The spacer is visible only for indexes 1 and 4, the two that show a toolbar.
        if (index == 2 || index == 3) {
            viewStatus.setVisibility(View.GONE);
        } else {
            viewStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the toolbar of the previous index unless it equals the new one, then records the new
     * index; a previous index of 3 matches no case, so nothing is hidden.
     */
    private void hideAllToolbar(int index) {
        switch (toolbarIndexNow) {
            case 1:
                if (index != 1) {
                    toolbar_main.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (index != 2) {
                    toolbar_found.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (index != 4) {
                    toolbar_mine.setVisibility(View.GONE);
                }
                break;
        }
        toolbarIndexNow = index;
    }

    /**
     * Sets every tab icon and label to its unselected look; callers then highlight one tab.
     */
    private void clearBottom() {
        iv_home.setImageResource(R.drawable.ic_main_n);
        tv_home.setTextColor(getResources().getColor(R.color.gray));
        iv_mine.setImageResource(R.drawable.ic_mine_n);
        tv_mine.setTextColor(getResources().getColor(R.color.gray));
        ivFound.setImageResource(R.drawable.ic_found_n);
        tvFound.setTextColor(getResources().getColor(R.color.gray));
        ivMsg.setImageResource(R.drawable.ic_msg_n);
        tvMsg.setTextColor(getResources().getColor(R.color.gray));
    }

    @OnClick(R.id.iv_search)
    public void onSearch() {
        if (LocalUserModel.isLoginWithJump()) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_scan_code)
    public void personalSetting() {
        // The share dialog needs a logged-in user and a user already loaded by MineFragment; if
        // either is missing the tap does nothing.
        if (LocalUserModel.isLoginWithJump() && MineFragment.getInstance().getUser() != null) {
            ShareDialog.newInstance(MineFragment.getInstance().getUser()).setShowBottom(true).show(getSupportFragmentManager());
        }
    }

    @OnClick({R.id.iv_share_menu, R.id.iv_share_mine, R.id.iv_share_home})
    public void openDrawer() {
        drawer_main.openDrawer(Gravity.START);
    }

    /**
     * Draws the captured screen downscaled into a bitmap the size of the menu, blurs it and sets
     * it as the menu background; downscaling first lowers the blur cost and widens the visible
     * blur.
     */
    private void blur(Bitmap bkg, View view, int width) {
        float scaleFactor = 4;//图片缩放比例；
        float radius = 50;//模糊程度
        // Example: a 960x1920 menu gives a 240x480 ARGB_8888 overlay at scaleFactor 4.
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifts by the view's left edge divided by the scale, so the part of the capture behind
        // the menu lands at the overlay's origin.
        canvas.translate(-view.getLeft() / scaleFactor, 0);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled draw, leaving fewer jagged edges for the blur to
        // spread.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float menuRight = width + slideMenuWidth;
        view.getHeight();
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = ImageUtils.doBlur(overlay, (int) radius, true);
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
        } else {
            view.setBackground(new BitmapDrawable(getResources(), overlay));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        refreshMsg();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Closes the drawer, deletes the stored user and both search histories, resets the bottom bar,
     * switches to HomeFragment (or refreshes it if already shown) and opens LoginActivity on top.
     */
    public void logout() {

        drawer_main.closeDrawers();
        LocalUserModelDao.deleteAllModel();
        SearchHistoryDao.deleteAllModel();
        ParkingSearchHistoryDao.deleteAllModel();

        clearBottom();
        iv_home.setImageResource(R.drawable.ic_main_n_checked);
        tv_home.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
        showToolbar(1);
        // If HomeFragment is already current it is refreshed in place, since no swap would happen
        // to reload it.
        if (nowFragment == null || !(nowFragment instanceof HomeFragment)) {
            changeFragment(nowFragment, HomeFragment.getInstance());
        } else {
            HomeFragment.getInstance().refresh();
        }

        startActivity(new Intent(this, LoginActivity.class));

    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity handles back only when the
        // player reports it did not consume it.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Only logged-in users trigger the request; the response toggles the tab badge and passes the
     * same result to MessageFragment once it is attached.
     */
    public void refreshMsg() {
        if (LocalUserModel.isLogin()) {
            // Needs the stored user id to be numeric text, since Integer.parseInt throws on
            // anything else.
            CommonInterface.getMsgRemind(Integer.parseInt(LocalUserModel.getUser_Id()), new
                    AppRequestCallback<MsgRemindActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // Reads data.res.isLook directly, so the response must carry both data
                            // and res; any count above zero shows the badge.
                            if (actModel.getData().getRes().getIsLook() > 0) {
                                viewMsg.setVisibility(View.VISIBLE);
                            } else {
                                viewMsg.setVisibility(View.GONE);
                            }

                            // The isAdded check skips the fragment update until the message tab
                            // has been opened once.
                            if (MessageFragment.getInstance().isAdded()) {
                                MessageFragment.getInstance().refreshRedPoint(actModel.getData().getRes());
                            }

                        }
                    });
        }
    }

    /**
     * Sign-in prompt from dia_sign: the close control only dismisses it, and the sign image
     * dismisses it and opens PunchActivity.
     */
    private void showSignDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dia_sign)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                        viewHolder.setOnClickListener(R.id.rl_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseNiceDialog.dismiss();
                            }
                        });

                        viewHolder.setOnClickListener(R.id.iv_sign, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseNiceDialog.dismiss();
                                Intent intent = new Intent(context, PunchActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMsg();
        if (LocalUserModel.isLogin()) {
            if (Utils.isTodaysFirstLogin()) {
                showSignDialog();
            }
            JPushInterface.setAlias(context, 0, LocalUserModel.getUser_Id());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // The capture screen returns the decoded text under codedContent, which is
                    // sent to the server for lookup.
                    String content = data.getStringExtra("codedContent");
                    CommonInterface.scanCode(content, new AppRequestCallback<ScanCodeActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            LogUtil.e("scanCode", sdResponse.getResult());
                            // Only a successful response with data and code objects continues;
                            // otherwise nothing opens.
                            if (actModel.isOk()) {
                                ScanCodeActModel.ScanCodeData data=actModel.getData();
                                if(data!=null){
                                    ScanCodeActModel.ScanCodeData.ScanCode scanCode=data.getCode();
                                    if(scanCode!=null){
                                        ScanCodeActModel.ScanCodeData.ScanCode.MoveCar moveCar=scanCode.getData();
                                        move_car_id="";
                                        if(moveCar!=null){
                                            // move_car_id is a field, reset on each scan and set
                                            // only when the response carries a MoveCar. If it is
                                            // absent, an empty id is passed on.
                                            move_car_id=moveCar.getMovecar_id();
                                        }
                                        String type=scanCode.getType();
                                        // Type "0" goes straight to binding; type "1" depends on
                                        // whether the scanned code already has an owner; other
                                        // types open nothing.
                                        if("0".equals(type)){
                                            BindStickerCodeActivity.start(MainActivity.this,move_car_id);
                                        }else if("1".equals(type)){
                                            // An empty user_id on the code, null included, counts
                                            // as unbound.
                                            if(TextUtils.isEmpty(scanCode.getUser_id())){
                                                //停车章未绑定,直接进入绑定页面
                                                BindStickerCodeActivity.start(MainActivity.this, move_car_id);
                                            }else{
                                                // A logged-in user scanning a code whose user_id
                                                // equals their own sees the own-sticker page; anyone
                                                // else, logged in or not, reaches the owner-notify
                                                // page with the car number.
                                                if(LocalUserModel.isLogin()){
                                                    if(LocalUserModel.getUser_Id().equals(scanCode.getUser_id())){
                                                        //扫描的是自己的停车章
                                                        GetCarStickerSuccessActivity.start(activity, "self_code", move_car_id);
                                                    }else{
                                                        InformOwnerActivity.start(MainActivity.this, move_car_id,scanCode.getCar_no());
                                                    }
                                                }else{
                                                    InformOwnerActivity.start(MainActivity.this, move_car_id,scanCode.getCar_no());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
