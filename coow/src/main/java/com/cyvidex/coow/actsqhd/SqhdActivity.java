/*
 * Shows the sign-up list screen, where tapping either bound layout opens SqhdAddActivity. The two
 * layout fields are set by SqhdActivity_ViewBinding, so they stay package-visible and tied to
 * these view ids.
 */
package com.cyvidex.coow.actsqhd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyvidex.coow.actsqhdadd.SqhdAddActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

public class SqhdActivity extends BaseTitleActivity {
    /**
     * The field is named layoutHou but bound to the id layoutHuo; the binding class assigns it by
     * field name, so renaming either side means changing both files.
     */
    @BindView(R.id.layoutHuo)
    LinearLayout layoutHou;
    @BindView(R.id.layoutHuo1)
    LinearLayout layoutHou1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqhd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // Both listeners build an explicit Intent with no extras, so SqhdAddActivity opens with
        // the same content from either layout.
        layoutHou.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(SqhdActivity.this, SqhdAddActivity.class);
            startActivity(intent);
        });
        layoutHou1.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(SqhdActivity.this, SqhdAddActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected String getTitleText() {
        return "报名列表";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
