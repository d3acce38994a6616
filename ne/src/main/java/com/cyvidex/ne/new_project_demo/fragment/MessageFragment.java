/*
 * Hosts three message tabs in a ViewPager with a SlidingTabLayout and keeps a red dot on each tab
 * in line with its unread counts. The child fragments come from their shared getInstance methods
 * and are served by MyPagerAdapter on the child fragment manager. Selecting the first page asks
 * MainActivity to refresh messages, and so do initData and onResume. Selecting any other page
 * hides that tab's dot. refreshRedPoint sets all three dots from a reminder model.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.model.MsgRemindActModel;
import com.cyvidex.ne.new_project_demo.view.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 消息界面
 */
public class MessageFragment extends BaseLazyFragment implements OnTabSelectListener {

    private static MessageFragment fragment;
    @BindView(R.id.iv_open_drawer)
    ImageView ivOpenDrawer;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    MainActivity activity;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles by page index. They must keep the same order and count as mFragments, since
     * getPageTitle reads this array directly by position.
     */
    private static String[] titles = {"私信", "动态", "系统消息"};

    public MessageFragment() {
    }

    public static MessageFragment getInstance() {
        if (fragment == null) {
            fragment = new MessageFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the current shared instance clears the field, so a newer instance survives an older
        // one's destruction.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void initViews() {
        // Stored here because initData and onResume call refreshMsg on it, so both rely on
        // initViews having run.
        activity = (MainActivity) getActivity();
        // The view, and so this list, can be built again for the same fragment.
        mFragments.clear();
        mFragments.add(PrivateMessageFragment.getInstance());
        mFragments.add(MessageDynamicFragment.getInstance());
        mFragments.add(SystemMessageFragment.getInstance());
        // Uses the child fragment manager because the pages live inside this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 asks the activity for a fresh message check instead of only clearing its
                // dot.
                if (position == 0) {
                    activity.refreshMsg();
                } else {
                    tabLayout.hideMsg(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        activity.refreshMsg();
    }

    @Override
    public void onResume() {
        activity.refreshMsg();
        super.onResume();
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.iv_open_drawer)
    public void onViewClicked() {
        MainActivity activity = (MainActivity) getActivity();
        activity.openDrawer();
    }

    /**
     * Count and pages come straight from mFragments, so the list must be filled before the adapter
     * is set.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Each count above zero shows a dot on its tab; zero or less hides it. Dynamic messages map to
     * tab 1, private letters to tab 0 and system messages to tab 2, the same order as mFragments.
     * Example: private 0, dynamic 3, system 0 leaves a dot only on tab 1.
     */
    public void refreshRedPoint(MsgRemindActModel.MsgRemindLook.MsgRemind msgRemind) {
        if (msgRemind.getIsLookDynamicmessage() > 0) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }
        if (msgRemind.getIsLookPrivateLetter() > 0) {
            tabLayout.showDot(0);
        } else {
            tabLayout.hideMsg(0);
        }
        if (msgRemind.getIsLookSysmessage() > 0) {
            tabLayout.showDot(2);
        } else {
            tabLayout.hideMsg(2);
        }
    }
}
