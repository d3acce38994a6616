/*
 * Hosts three MyVisitorFragment pages in a ViewPager, built with the state arguments "0", "1" and
 * "2", above a row of three tabs. A tab's list index, pager position and state string all match by
 * position. Tapping a tab area scrolls the pager to that index. The page change then runs
 * onPageSelected, which bolds and colours the selected tab and shows only its indicator. Each
 * fragment pushes the three record counts back through updateTabCounts, which rewrites all three
 * tab labels.
 */
package com.cyvidex.coow.myvisitor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class MyVisitorActivity extends BaseTitleActivity<MyVisitorPresenter> {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_tag_wait_handle)
    TextView tvTagWaitHandle;
    @BindView(R.id.view_wait_handle_indicator)
    View viewWaitHandleIndicator;
    @BindView(R.id.tv_tag_handling)
    TextView tvTagHandling;
    @BindView(R.id.view_handling_indicator)
    View viewHandlingIndicator;
    @BindView(R.id.tv_tag_refuse)
    TextView tvTagRefuse;
    @BindView(R.id.view_handling_refuse)
    View viewHandlingRefuse;
    /**
     * Pages in pager order. The list is filled in initData before the adapter is set, because
     * getCount and getItem read it directly.
     */
    private List<MyVisitorFragment> fragments;

    @Override
    protected MyVisitorPresenter createPresenter() {
        // The activity keeps no presenter; each MyVisitorFragment creates its own in its
        // createPresenter.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "我的访客审批";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_visitor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        fragments.add(MyVisitorFragment.newInstance("0"));
        fragments.add(MyVisitorFragment.newInstance("1"));
        fragments.add(MyVisitorFragment.newInstance("2"));
        // The adapter hands out the prebuilt instances in fragments rather than creating new ones,
        // so position 1 is always the fragment built with "1".
        VisitorPagerAdapter adapter = new VisitorPagerAdapter(getSupportFragmentManager());

        vp.setAdapter(adapter);
        // The page-change listener is added after this call, so the first tab's starting look
        // comes from the layout, not from onPageSelected.
        vp.setCurrentItem(0);
        // With three pages this limit keeps every fragment alive off screen, so a page's loaded
        // list and page counter survive swiping between tabs.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only indices 0, 1 and 2 are handled; any other index leaves the tabs unchanged. Each
            // branch sets all three tabs, so no styling carries over from the previous page.
            // Changing the Paint directly does not redraw the TextView, so each fake-bold change
            // is followed by invalidate().
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tvTagWaitHandle.getPaint().setFakeBoldText(true);
                    tvTagWaitHandle.invalidate();
                    tvTagHandling.getPaint().setFakeBoldText(false);
                    tvTagHandling.invalidate();
                    tvTagRefuse.getPaint().setFakeBoldText(false);
                    tvTagRefuse.invalidate();
                    tvTagWaitHandle.setTextColor(ContextCompat.getColor(context, R.color.btn_bg));
                    tvTagHandling.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    tvTagRefuse.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    viewWaitHandleIndicator.setVisibility(View.VISIBLE);
                    viewHandlingIndicator.setVisibility(View.GONE);
                    viewHandlingRefuse.setVisibility(View.GONE);
                } else if (i == 1) {
                    tvTagWaitHandle.getPaint().setFakeBoldText(false);
                    tvTagWaitHandle.invalidate();
                    tvTagHandling.getPaint().setFakeBoldText(true);
                    tvTagHandling.invalidate();
                    tvTagRefuse.getPaint().setFakeBoldText(false);
                    tvTagRefuse.invalidate();
                    tvTagWaitHandle.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    tvTagHandling.setTextColor(ContextCompat.getColor(context, R.color.btn_bg));
                    tvTagRefuse.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    viewWaitHandleIndicator.setVisibility(View.GONE);
                    viewHandlingIndicator.setVisibility(View.VISIBLE);
                    viewHandlingRefuse.setVisibility(View.GONE);
                } else if (i == 2) {
                    tvTagWaitHandle.getPaint().setFakeBoldText(false);
                    tvTagWaitHandle.invalidate();
                    tvTagHandling.getPaint().setFakeBoldText(false);
                    tvTagHandling.invalidate();
                    tvTagRefuse.getPaint().setFakeBoldText(true);
                    tvTagRefuse.invalidate();
                    tvTagWaitHandle.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    tvTagHandling.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    tvTagRefuse.setTextColor(ContextCompat.getColor(context, R.color.btn_bg));
                    viewWaitHandleIndicator.setVisibility(View.GONE);
                    viewHandlingIndicator.setVisibility(View.GONE);
                    viewHandlingRefuse.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Each clickable tab area maps to one page index with a smooth scroll. Restyling is left to
     * onPageSelected, so the styling code lives in one place.
     */
    @OnClick({R.id.view_wait_handle, R.id.view_handling, R.id.view_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_wait_handle:
                vp.setCurrentItem(0, true);
                break;
            case R.id.view_handling:
                vp.setCurrentItem(1, true);
                break;
            case R.id.view_refuse:
                vp.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }

    /**
     * Called from each fragment's showVisitors. All three labels are rewritten on each call, so
     * the counts from whichever fragment answered last win. For example, waitCount "3" produces
     * the first label text with "(3)" appended.
     */
    public void updateTabCounts(String waitCount, String handlingCount, String refuseCount) {
        tvTagWaitHandle.setText("待确认(" + waitCount + ")");
        tvTagHandling.setText("已同意(" + handlingCount + ")");
        tvTagRefuse.setText("已拒绝(" + refuseCount + ")");
    }

    /**
     * An inner, non-static class, so it reads the activity's fragments list; getCount is 3 once
     * initData has run.
     */
    class VisitorPagerAdapter extends FragmentPagerAdapter {

        public VisitorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
