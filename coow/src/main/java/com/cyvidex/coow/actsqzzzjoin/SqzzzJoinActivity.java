/*
 * Shows a screen built on BaseActivity rather than the titled base, so it has no title text. It
 * adds full-screen window flags, and its back area closes it by calling finish. It creates no
 * presenter and binds no fields through annotations.
 */
package com.cyvidex.coow.actsqzzzjoin;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyvidex.coow.base.BaseActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class SqzzzJoinActivity extends BaseActivity {

    private LinearLayout backLayout;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        immersiveEnabled = false;//关闭沉浸式


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//强制全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The view is looked up directly because this class has no ButterKnife bindings. If the
        // layout lacks layoutBack, findViewById returns null and the next line throws
        // NullPointerException.
        backLayout = findViewById(R.id.layoutBack);
        backLayout.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqzzz_join;
    }

}
