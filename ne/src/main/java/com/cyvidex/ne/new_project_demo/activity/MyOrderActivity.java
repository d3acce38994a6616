/*
 * An order list screen with a toolbar and four tabs, each tab a MyOrderFragment built from one
 * status number. fragmentList and titles are filled in matching order, and TabViewPagerAdapter
 * pairs them by position. The tabs take their labels from the pager. Pressing home or up finishes
 * the activity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TabViewPagerAdapter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.about_appbar)
    AppBarLayout aboutAppbar;
    @BindView(R.id.ic_arrow)
    ImageView icArrow;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Position i here pairs with position i in titles, so changing one list without the other puts
     * the labels on the wrong pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TabViewPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = MyOrderActivity.this.getSupportActionBar();
        // Shows the up arrow. Its press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        List<String> titles = new ArrayList<>();
        //全部
        fragmentList.add(MyOrderFragment.newInstance(-1));
        //待付款
        fragmentList.add(MyOrderFragment.newInstance(0));
        //已完成
        fragmentList.add(MyOrderFragment.newInstance(1));
        //退款售后
        fragmentList.add(MyOrderFragment.newInstance(5));
        titles.add("全部");
        titles.add("待付款");
        titles.add("已完成");
        titles.add("退款/售后");
        adapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        //给ViewPager添加页面动态
        vp.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来。
        tabs.setupWithViewPager(vp);
        // A limit of 4 exceeds the three other pages, so all four fragments stay alive once
        // created and switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including ids that the switch does not handle.
        return true;
    }

    @OnClick(R.id.ic_arrow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_arrow:

                break;
            default:
                break;
        }
    }
}
