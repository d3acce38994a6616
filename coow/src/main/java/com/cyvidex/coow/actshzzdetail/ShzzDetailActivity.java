/*
 * Shows a fixed detail screen: it gives BaseTitleActivity its layout and title, turns on the title
 * divider line in initData, and supplies no presenter. initView is left empty, so any view setup
 * belongs in initData.
 */
package com.cyvidex.coow.actshzzdetail;

import android.os.Bundle;

import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

public class ShzzDetailActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shzz_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTitleLine();
    }

    @Override
    protected String getTitleText() {
        return "妇女心灵驿站";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
