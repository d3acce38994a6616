/*
 * Hosts two pages in a ViewPager, with ShzzFragment at index 0 and SqhdFragment at index 1, under
 * two header tabs. Clicks on view_wait_handle and view_handling move the pager, and the
 * page-change listener restyles the tab labels and indicators, so taps and swipes both end up in
 * onPageSelected. PagerAdapter2 reads the fragments list built in initData for its count and
 * items. createPresenter builds SqzzPresenter with this activity as its SqzzView.
 */
package com.cyvidex.coow.actsqzz;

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

public class SqzzActivity extends BaseTitleActivity<SqzzPresenter> implements SqzzView {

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

    /**
     * These are the pages in pager order. Index 0 and index 1 must match the position checks in
     * onPageSelected and onViewClicked.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqzz;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTitleLine();

        fragments = new ArrayList<>();
        ShzzFragment shzzFragment = ShzzFragment.newInstance();
        SqhdFragment sqhdFragment = SqhdFragment.newInstance();
        fragments.add(shzzFragment);
        fragments.add(sqhdFragment);

        // fragments is already filled at this point, which matters because setAdapter asks
        // PagerAdapter2.getCount, and that dereferences the list.
        PagerAdapter2 pagerAdapter = new PagerAdapter2(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The listener is added after this call, so onPageSelected does not run for the starting
        // page, and nothing here styles the tabs for page 0 at startup.
        vp.setCurrentItem(0);
        // With a limit equal to the page count (2), both pages stay within the offscreen range, so
        // neither page's view is torn down when the other is shown.
        vp.setOffscreenPageLimit(fragments.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. The two branches mirror each other: each bolds and
                // colors the selected label, resets the other label, and shows only the selected
                // tab's indicator.
                if (position == 0) {
                    tvTagWaitHandle.getPaint().setFakeBoldText(true);
                    // Changing the Paint's fake-bold flag directly does not schedule a redraw, so
                    // invalidate() is needed for the change to appear.
                    tvTagWaitHandle.invalidate();
                    tvTagHandling.getPaint().setFakeBoldText(false);
                    tvTagHandling.invalidate();
                    // The context used here is not declared in this class, so it comes from the
                    // base class.
                    tvTagWaitHandle.setTextColor(ContextCompat.getColor(context, R.color.filter_text_checked));
                    tvTagHandling.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    viewWaitHandleIndicator.setVisibility(View.VISIBLE);
                    viewHandlingIndicator.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvTagWaitHandle.getPaint().setFakeBoldText(false);
                    tvTagWaitHandle.invalidate();
                    tvTagHandling.getPaint().setFakeBoldText(true);
                    tvTagHandling.invalidate();
                    tvTagWaitHandle.setTextColor(ContextCompat.getColor(context, R.color.six_six));
                    tvTagHandling.setTextColor(ContextCompat.getColor(context, R.color.filter_text_checked));
                    viewWaitHandleIndicator.setVisibility(View.GONE);
                    viewHandlingIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected SqzzPresenter createPresenter() {
        return new SqzzPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "社会组织";
    }

    /**
     * The class is an inner (non-static) class so that getCount and getItem read the activity's
     * fragments list directly. getItem returns the prebuilt instances instead of creating new
     * ones.
     */
    class PagerAdapter2 extends FragmentPagerAdapter {
        public PagerAdapter2(FragmentManager fm) {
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

    /**
     * One handler serves both header tabs: the view id picks the page, and the smooth
     * setCurrentItem call leads to onPageSelected, which does the restyling. Ids outside the two
     * cases are ignored, and tapping the tab of the page already shown triggers no callback.
     */
    @OnClick({R.id.view_wait_handle, R.id.view_handling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_wait_handle:
                vp.setCurrentItem(0, true);
                break;
            case R.id.view_handling:
                vp.setCurrentItem(1, true);
                break;
        }
    }
}
