/*
 * Full-screen image browser that reads a list of image strings and a start index from the intent,
 * shows them in a CustomViewPager through ImagePreviewAdapter, and keeps a "current — total"
 * counter up to date. Unless the intent sets isChoosePhoto, it also builds a row of dot indicators
 * and enables only the dot for the current page. initView's order matters: the intent data must be
 * read before the adapter is built, and the dots must exist before setListener enables one.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ImagePreviewAdapter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageBrowseViewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_img_index)
    TextView tv_img_index;
    @BindView(R.id.main_linear)
    LinearLayout main_linear;
    /**
     * Zero-based page indexes. mStartPosition is fixed at the intent value, and mCurrentPosition
     * follows page selection.
     */
    private int mStartPosition;
    private int mCurrentPosition;
    private int itemPosition;//第一层的item是哪个
    private List<String> imageList = new ArrayList<>();
    private ImagePreviewAdapter adapter;
    /**
     * Set from the isChoosePhoto extra; when true, no dots are created and none are ever toggled.
     */
    private boolean mIsReturning = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        getIntentData();
        renderView();
        if (!mIsReturning) {//第一次进来才显示数据
            getData();
        }
        setListener();
    }

    private void setListener() {
        // Guarded because in choose-photo mode getData added no dots to toggle.
        if (!mIsReturning)
            main_linear.getChildAt(mCurrentPosition).setEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (!mIsReturning) {//第一次进来才显示数据
                    hideAllIndicator(i);
                    main_linear.getChildAt(i).setEnabled(true);
                }
                mCurrentPosition = i;
                // Position is zero-based, so selecting the third of five pages shows "3 — 5".
                tv_img_index.setText(mCurrentPosition + 1 + " — " + imageList.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Scales from 1.0 at the centre to 0.5 one page away. For example, position 0
                // gives |0-1| = 1 and scale 1.0, position 0.5 gives 0.5 and scale 0.75, and
                // position ±1 gives 0 and scale 0.5.
                float normalizedposition = Math.abs(Math.abs(position) - 1);
                page.setScaleX(normalizedposition / 2 + 0.5f);
                page.setScaleY(normalizedposition / 2 + 0.5f);
            }
        });
    }

    private void hideAllIndicator(int position) {//隐藏其他pager的indicator
        // Assumes main_linear holds exactly one dot per image, in page order, as getData adds
        // them.
        for (int i = 0; i < imageList.size(); i++) {
            if (i != position)
                main_linear.getChildAt(i).setEnabled(false);
        }
    }

    private void renderView() {//设置图片
        if (imageList != null) {
            // A single image needs no dot row, so the row is hidden and only the counter remains.
            if (imageList.size() == 1) {
                main_linear.setVisibility(View.GONE);
            } else {
                main_linear.setVisibility(View.VISIBLE);
            }
            adapter = new ImagePreviewAdapter(this, imageList, itemPosition, 0);
            viewPager.setAdapter(adapter);
            // Opens on the image index passed in the intent, which is 0 when the extra is missing.
            viewPager.setCurrentItem(mCurrentPosition);
        }
    }

    private void getIntentData() {//获取传来的数据
        if (getIntent() != null) {
            mStartPosition = getIntent().getIntExtra("start_item_image_position", 0);
            mCurrentPosition = mStartPosition;
            itemPosition = getIntent().getIntExtra("start_item_position", 0);
            imageList = getIntent().getStringArrayListExtra("imageList");
            mIsReturning = getIntent().getBooleanExtra("isChoosePhoto", false);
            // The counter is set here from the intent values, before any page-change callback has
            // fired.
            tv_img_index.setText(mCurrentPosition + 1 + " — " + imageList.size());
        }
    }

    private void getData() {//给多少个图片指示器

        // Adds one 20×20 px dot per image, each with a 20 px left margin. All dots start disabled,
        // and setListener or onPageSelected enables the current one.
        for (String s : imageList) {
            View indicator = new View(this);
            indicator.setBackgroundResource(R.drawable.indicator);
            indicator.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.leftMargin = 20;
            main_linear.addView(indicator, layoutParams);
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }
}
