/*
 * Renders a detail screen whose only interactive view, tvSubmit, shows a fixed toast and then
 * finishes the activity. The layout, title text and click handler are supplied through overrides
 * of BaseTitleActivity's hooks.
 */
package com.cyvidex.coow.actsqhhdetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class SqhdDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqhd_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTitleLine();
        // tvSubmit must already be bound when this runs, or setOnClickListener fails with a
        // NullPointerException; the toast is shown before finish() so it still appears as the
        // screen closes.
        tvSubmit.setOnClickListener(v -> {
            showToast("报名成功");
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "社区活动";
    }
}
