/*
 * setViewPager registers this strip as the pager's page-change listener and builds one tab per
 * adapter page; each tab is a FrameLayout whose child 0 is the title and child 1 is the dot, an
 * order that updateTabStyles and setDotVisibility rely on. Pager callbacks update currentTab and
 * currentOffset, which drive both the horizontal scroll that keeps the active tab centred and the
 * indicator drawn in onDraw. Tabs are built only in setViewPager, so the adapter must be set
 * before it, and a change in page count needs another call.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip for a ViewPager: one tab per page titled by the adapter's page title, a
 * bar under the selected tab, and a red dot that showDot/hideMsg put on a tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#FFB400");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, used to turn dp sizes for padding, dot and indicator into pixels.
     */
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Fraction of the way from currentTab toward the next tab, as the pager reports it while
     * swiping; 0 at rest.
     */
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Fill viewport stretches the tab row to at least the strip's width when the tabs are
        // narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first stops a second call for the same pager from registering this strip twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the loop does not run and the strip stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own tab index.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            int padding = (int) (12 * density);
            tab.setPadding(padding, 0, padding, 0);
            TextView title = new TextView(getContext());
            CharSequence pageTitle = adapter.getPageTitle(i);
            title.setText(pageTitle == null ? "" : pageTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            int size = (int) (6 * density);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            dotParams.topMargin = (int) (8 * density);
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The tab at currentTab gets the dark bold style and all others the grey plain one.
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Shows the red dot on the tab at position. */
    public void showDot(int position) {
        setDotVisibility(position, VISIBLE);
    }

    /** Hides the red dot of the tab at position. */
    public void hideMsg(int position) {
        setDotVisibility(position, GONE);
    }

    private void setDotVisibility(int position, int visibility) {
        // Positions outside the built tabs are ignored, including any call made before
        // setViewPager builds them.
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(visibility);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe position is the left of the two visible pages, so currentTab can differ
        // from the selected tab; title styles change only in onPageSelected.
        currentTab = position;
        currentOffset = positionOffset;
        scrollToTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
        scrollToTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab, moved on by the swipe fraction of its own width. Example: tab left
            // 300, width 100, offset 0.5, strip width 400 gives 300 + 50 - 150 = 200; a negative
            // result is held at 0.
            int x = tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(Math.max(0, x), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Mid-swipe both ends of the indicator move linearly toward the next tab's ends, so an
        // offset of 0.5 puts it halfway between the two tabs.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float center = (left + right) / 2;
        // A 20dp wide, 3dp tall bar centred under the tab and drawn against the strip's bottom
        // edge.
        float half = 10 * density;
        float height = 3 * density;
        canvas.drawRect(center - half, getHeight() - height, center + half, getHeight(), indicatorPaint);
    }
}
