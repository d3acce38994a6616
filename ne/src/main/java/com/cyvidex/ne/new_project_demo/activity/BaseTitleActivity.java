/*
 * Wraps each subclass layout under a shared title bar and offers helpers to adjust that bar.
 * setContentView takes or inflates the page view and stacks the view from createTitleView above it
 * in a vertical LinearLayout. It then looks up the bar's widgets by id and wires the back and
 * close buttons to finish(). Subclasses supply the starting title through setTitleText. setMenu,
 * setTitleName, hideTitleLine and showCloseLayout all use fields filled in setContentView, so they
 * must be called after it.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;

/**
 * 带标题的基类
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Menu type codes read by setMenu; any int outside 0x01..0x08 matches no case there and leaves
     * the bar unchanged.
     */
    protected final int NONE = 0x01;
    protected final int CONFIRM = 0x02;
    protected final int NEXT = 0x03;
    protected final int PUNCH_RECORD = 0x04;
    protected final int COIN_RULES = 0x05;
    protected final int DELETE_ADDRESS = 0x06;
    protected final int MY_CAR_CODE_INFO = 0x07;
    protected final int DELETE_MAIN_YELLOW = 0x08;

    /**
     * Root actually handed to the framework: the vertical wrapper when a title view exists,
     * otherwise the page view itself.
     */
    private ViewGroup mContentView;
    private View mTitleView;
    RelativeLayout rl_finish;
    protected RelativeLayout rl_confirm;
    protected TextView tv_next;
    protected TextView tv_punch_record;
    private TextView tv_coin_rules;
    private TextView tv_delete_address;
    private TextView tv_car_code_info;
    private TextView tv_delete_main_yellow;
    private TextView tv_title;
    RelativeLayout rl_close;
    Toolbar toolbar;
    protected View view_line;

    @Override
    public int onCreateTitleViewResId() {
        return R.layout.layout_simple_title;
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        mTitleView = createTitleView();
        if (mTitleView != null) {
            LinearLayout linAll = new LinearLayout(this);
            linAll.setOrientation(LinearLayout.VERTICAL);
            linAll.addView(mTitleView, generateTitleViewLayoutParams());
            linAll.addView(view, generateContentViewLayoutParams());
            mContentView = linAll;
        } else {
            mContentView = (ViewGroup) view;
        }
        mContentView.setFitsSystemWindows(true);
        super.setContentView(mContentView);

        // Lookups run only after super.setContentView so the title widgets are already in the
        // window. tv_title, rl_finish and rl_close are dereferenced just below, so their ids must
        // exist in the combined hierarchy.
        rl_finish = findViewById(R.id.rl_finish);
        rl_close = findViewById(R.id.rl_close);
        tv_title = findViewById(R.id.tv_title);
        toolbar = findViewById(R.id.toolbar);
        rl_confirm = findViewById(R.id.rl_confirm);
        tv_next = findViewById(R.id.tv_next);
        tv_punch_record = findViewById(R.id.tv_punch_record);
        tv_coin_rules = findViewById(R.id.tv_coin_rules);
        tv_delete_address = findViewById(R.id.tv_delete_address);
        tv_car_code_info = findViewById(R.id.tv_car_code_info);
        tv_delete_main_yellow = findViewById(R.id.tv_delete_main_yellow);
        view_line = findViewById(R.id.view_line);

        setSupportActionBar(toolbar);


        // setTitleText is read only once, here; later title changes go through setTitleName.
        tv_title.setText(setTitleText());

        // Back and close both just end the activity; showCloseLayout only decides which of the two
        // is visible.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public abstract String setTitleText();

    /**
     * The title keeps its natural height while the content, added second with match_parent, fills
     * the remaining space. Subclasses can override either method to change the split.
     */
    protected LinearLayout.LayoutParams generateTitleViewLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    protected LinearLayout.LayoutParams generateContentViewLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置菜单按钮
     *
     * @param type     菜单类型
     * @param listener 菜单监听器
     */
    protected void setMenu(int type, View.OnClickListener listener) {
        // NONE, CONFIRM and NEXT toggle the confirm/next pair so at most one of them shows. The
        // other types only make their own view visible and never hide anything, so they can be
        // combined: setMenu(CONFIRM, a) then setMenu(COIN_RULES, b) shows both. Repeating a type
        // replaces its listener.
        switch (type) {
            case NONE:
                rl_confirm.setVisibility(View.GONE);
                tv_next.setVisibility(View.GONE);
                break;
            case CONFIRM:
                rl_confirm.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                rl_confirm.setOnClickListener(listener);
                break;
            case NEXT:
                rl_confirm.setVisibility(View.GONE);
                tv_next.setVisibility(View.VISIBLE);
                tv_next.setOnClickListener(listener);
                break;
            case PUNCH_RECORD:
                tv_punch_record.setVisibility(View.VISIBLE);
                tv_punch_record.setOnClickListener(listener);
                break;
            case COIN_RULES:
                tv_coin_rules.setVisibility(View.VISIBLE);
                tv_coin_rules.setOnClickListener(listener);
                break;
            case DELETE_ADDRESS:
                tv_delete_address.setVisibility(View.VISIBLE);
                tv_delete_address.setOnClickListener(listener);
                break;
            case MY_CAR_CODE_INFO:
                tv_car_code_info.setVisibility(View.VISIBLE);
                tv_car_code_info.setOnClickListener(listener);
                break;
            case DELETE_MAIN_YELLOW:
                tv_delete_main_yellow.setVisibility(View.VISIBLE);
                tv_delete_main_yellow.setOnClickListener(listener);
                break;
        }
    }

    /**
     * 设置title显示内容
     *
     * @param titleName
     */
    protected void setTitleName(String titleName) {
        // Null or empty input is ignored, keeping the text set earlier from setTitleText.
        if (!TextUtils.isEmpty(titleName)) {
            tv_title.setText(titleName);
        }
    }

    /**
     * 去掉标题线
     */
    protected void hideTitleLine() {
        view_line.setVisibility(View.GONE);
    }

    /**
     * 设置close样式
     */
    protected void showCloseLayout() {
        // Swaps the back button for the close button; both end the activity the same way.
        rl_close.setVisibility(View.VISIBLE);
        rl_finish.setVisibility(View.GONE);
    }
}
