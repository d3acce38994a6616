/*
 * Creates a titled screen that only supplies its layout and title. It creates no presenter and
 * does no work in initView or initData, so everything it shows comes from the layout.
 */
package com.cyvidex.coow.actsqzzzadd;

import android.os.Bundle;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class SqzzzAddActivity extends BaseTitleActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqzzz_add;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleText() {
        return "自组织创建";
    }

}
