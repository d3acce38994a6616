/*
 * Detail screen for a guide entry: it sets a title, shows the title divider and renders tvInfo in
 * synthetic bold, with no data loaded here.
 */
package com.cyvidex.coow.actbszndetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.mss.R;

public class BsznDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bszn_detail;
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
        showTitleLine();
        // Fake bold thickens the stroke on tvInfo's Paint instead of switching to a bold typeface.
        tvInfo.getPaint().setFakeBoldText(true);

    }

    @Override
    protected String getTitleText() {
        return "办事指南";
    }
}
