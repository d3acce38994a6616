/*
 * Full-screen pager for previewing a list of image paths and picking which of them to keep, capped
 * for display at maxNum. onCreate runs readIntent, initViews, initPages and copySelectedPaths in
 * that order. Each step needs the data or views made by the one before it, and setupAdapter needs
 * the pageViews list built in initPages. Every path starts out selected. Taps on the select bar,
 * the done button and the pages all arrive at onClick, which edits selectedPaths, finishes, or
 * slides the top and bottom bars. finishWithResult hands selectedPaths back through the "dataList"
 * extra.
 */
package com.lornevik.imageselect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyvidex.mss.R;
import com.lornevik.imageselect.widget.ZoomImageView;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerPreviewActivity extends RootActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ArrayList<String> imagePaths;
    private ArrayList<String> selectedPaths;
    private int maxNum;
    /**
     * One prebuilt ZoomImageView per path, in the same order as imagePaths, reused by the adapter
     * instead of new views.
     */
    private List<ImageView> pageViews;

    private ViewPager viewPager;
    /**
     * Index of the page shown. It is set in onPageSelected and read when the select bar is tapped.
     */
    private int currentPosition;
    private LinearLayout selectButtonLayout;
    private CheckBox checkBox;
    private Button ensureButton;
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private boolean visible = true;
    private TextView titleView;
    /**
     * onClick and back() do nothing while this is false.
     */
    private boolean enableClick = true;

    /**
     * 初始化相关组件
     */
    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        selectButtonLayout = findViewById(R.id.select_button_lin);
        checkBox = findViewById(R.id.check_box);
        ensureButton = findViewById(R.id.ensure_button);
        topLayout = findViewById(R.id.rel_top);
        bottomLayout = findViewById(R.id.rel_bottom);
        titleView = findViewById(R.id.title);
    }


    /**
     * 读取上一个界面传递的数据
     */
    private void readIntent() {
        Intent intent = getIntent();
        imagePaths = intent.getStringArrayListExtra("dataList");
        // maxNum is shown as the denominator on the done button and defaults to 1 when not passed.
        maxNum = intent.getIntExtra("maxNum", 1);
    }

    /**
     * 创建动画
     *
     * @param top  是否是顶部的
     * @param show 是否是显示
     * @return anim
     */
    private TranslateAnimation createSlideAnimation(boolean top, boolean show) {
        float fromY;
        float toY;
        // Y values are fractions of the view's own height. A top bar hides by moving from 0 to -1,
        // up by its full height, and a bottom bar hides by moving from 0 to 1.
        if (top) {
            if (!show) {
                fromY = 0;
                toY = -1;
            } else {
                fromY = -1;
                toY = 0;
            }
        } else {
            if (!show) {
                fromY = 0;
                toY = 1;
            } else {
                fromY = 1;
                toY = 0;
            }

        }
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        // Only hiding keeps its end state, so a hidden bar stays off screen. A show ends at 0, its
        // normal position, so it needs no fill.
        if (!show) {
            animation.setFillAfter(true);
        }
        return animation;
    }

    /**
     * 返回按钮
     */
    public void back(View view) {
        if (!enableClick) return;
        finishWithResult(false);
    }


    /**
     * 添加到已选数据源
     */
    private void copySelectedPaths() {
        // Starts with every passed path selected, in a separate list so that unselecting does not
        // change imagePaths.
        selectedPaths = new ArrayList<>();
        selectedPaths.addAll(imagePaths);
        setupAdapter();
    }

    /**
     * 初始化页面,需要加载的页面
     */
    private void initPages() {
        selectButtonLayout.setOnClickListener(this);
        // Up to three pages on each side of the current one stay attached to the pager.
        viewPager.setOffscreenPageLimit(3);
        ensureButton.setOnClickListener(this);
        pageViews = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            ZoomImageView zoomImageView = new ZoomImageView(this);
            zoomImageView.setCanZoom(true);
            // All images are requested at once, one Glide load per path, not as pages come into
            // view.
            Glide.with(this).load(imagePaths.get(i)).into(zoomImageView);
            pageViews.add(zoomImageView);
        }
        viewPager.addOnPageChangeListener(this);
        // The initial count is the full list size, matching the all-selected state set in
        // copySelectedPaths.
        ensureButton.setText("完成(" + imagePaths.size() + "/" + maxNum + ")");
    }

    /**
     * 设置ViewPager的数据源
     */
    private void setupAdapter() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view. The view stays in pageViews, so instantiateItem can add
                // it back later.
                container.removeView(pageViews.get(position));
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView zoomImageView = (ZoomImageView) pageViews.get(position);
                container.addView(zoomImageView);
                // Page taps reach onClick's last branch, which shows or hides the bars.
                zoomImageView.setOnClickListener(ImageViewPagerPreviewActivity.this);
                return zoomImageView;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // The page view itself is the key object returned by instantiateItem, so identity
                // comparison is enough.
                return view == o;

            }
        });
        if (imagePaths != null && imagePaths.size() > 0) {
            // Sets the first title directly, since the pager does not report the first page
            // through onPageSelected.
            titleView.setText(new File(imagePaths.get(0)).getName());
        }
    }

    /**
     * 更新完成按钮的状态
     */
    public void updateEnsureButton(boolean canClick) {
        // With nothing selected the button turns grey and stops taking clicks, so an empty result
        // cannot be completed.
        if (canClick) {
            ensureButton.setBackgroundResource(R.drawable.image_selector_style_ensure_button);
            ensureButton.setTextColor(getResources().getColor(R.color.imageSelectorColorWhite));
            ensureButton.setClickable(true);

        } else {
            ensureButton.setBackgroundResource(R.drawable.image_selector_style_ensure_button2);
            ensureButton.setTextColor(getResources().getColor(R.color.imageSelectorColorEnsureShadow));
            ensureButton.setClickable(false);
        }
    }

    /**
     * 携带数据,返回上个Activity
     *
     * @param complete 是否是完成按钮返回的
     */
    public void finishWithResult(boolean complete) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("dataList", selectedPaths);
        // "complete" is only added for the done button. Back paths omit it, but they still return
        // the current selection with RESULT_OK.
        if (complete) {
            intent.putExtra("complete", true);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (!enableClick) {
            return;
        }
        if (v.getId() == R.id.select_button_lin) {
            // The checkbox shows whether the current path is in selectedPaths, so it decides
            // whether to remove or add the path.
            String path = imagePaths.get(currentPosition);
            if (checkBox.isChecked()) {
                selectedPaths.remove(path);
                checkBox.setChecked(false);
            } else {
                selectedPaths.add(path);
                checkBox.setChecked(true);
            }
            // For example, with 3 passed paths and maxNum 9, unchecking one gives "完成(2/9)", and
            // unchecking all three gives a plain "完成" with the button disabled.
            if (selectedPaths.size() == 0) {
                ensureButton.setText("完成");
                updateEnsureButton(false);
            } else {
                ensureButton.setText("完成(" + selectedPaths.size() + "/" + maxNum + ")");
                updateEnsureButton(true);
            }


        } else if (v.getId() == R.id.ensure_button) {
            finishWithResult(true);
        } else {
            if (visible) {
                topLayout.startAnimation(createSlideAnimation(true, false));
                bottomLayout.startAnimation(createSlideAnimation(false, false));
            } else {
                topLayout.startAnimation(createSlideAnimation(true, true));
                bottomLayout.startAnimation(createSlideAnimation(false, true));
            }
            visible = !visible;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity_image_view_pager_preview);
        readIntent();
        initViews();
        initPages();
        copySelectedPaths();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key is consumed here so that it returns the selection like the
            // back button does, instead of finishing with no result.
            finishWithResult(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        String path = imagePaths.get(position);
        titleView.setText(new File(path).getName());
        // Keeps the checkbox in line with the selection when swiping between pages.
        if (selectedPaths.contains(path)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
