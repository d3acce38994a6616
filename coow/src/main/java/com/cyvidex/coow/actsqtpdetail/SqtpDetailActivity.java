/*
 * Shows a two-stage screen: layoutBegin with a tvBegin view is visible first, and tapping tvBegin
 * hides layoutBegin and reveals scrollView. The title text and layout are supplied through
 * BaseTitleActivity's hooks.
 */
package com.cyvidex.coow.actsqtpdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class SqtpDetailActivity extends BaseTitleActivity {

    @BindView(R.id.layoutBegin)
    LinearLayout layoutBegin;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tvBegin)
    TextView tvBegin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqtp_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTitleLine();
        // The switch is one-way, because nothing here makes layoutBegin visible again. GONE rather
        // than INVISIBLE also frees layoutBegin's space for scrollView.
        tvBegin.setOnClickListener(v -> {
            layoutBegin.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "问卷";
    }
}
