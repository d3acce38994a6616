/*
 * Shows a fixed sign-up page. initData fills the info text from a hard-coded HTML string and makes
 * the submit button show a success toast and close the screen; the tap sends no data.
 */
package com.cyvidex.coow.actsqhdadd;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

public class SqhdAddActivity extends BaseTitleActivity {
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqhd_detail2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Html.fromHtml renders the two font spans as a light gray label and a darker body. It
        // treats the embedded \n characters as whitespace, so they do not start new lines.
        tvInfo.setText(Html.fromHtml("<font color='#999999'>活动详情：</font><font color='#666666'>2020年4月15日下午15:00，不见不散，让我\n们一起关怀自闭症儿童。您可带上自己的宠物与自闭症\n儿童一起玩耍，宠物是大块自闭症儿童心扉的一剂良药，\n快来加入我们吧!</font>"));
        tvSubmit.setOnClickListener(view -> {
            showToast("报名成功");
            finish();
        });
    }

    @Override
    protected String getTitleText() {
        return "报名";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
