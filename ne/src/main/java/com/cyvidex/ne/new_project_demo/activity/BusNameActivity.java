/*
 * A single-field form whose only work is in save: the input is trimmed, refused when empty, and
 * otherwise handed back to the caller before the screen closes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * 企业名称: the merchant types the company name; save returns it as the "name" extra with
 * RESULT_OK to the join-us form.
 */
public class BusNameActivity extends BaseTitleActivity {

    @BindView(R.id.et_bus_name)
    EditText etBusName;

    @Override
    public String setTitleText() {
        return "企业名称";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_name;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.btn_save)
    public void save() {
        String name = etBusName.getText().toString().trim();
        // Spaces alone count as empty after trim, so they show the toast and nothing is returned.
        if (TextUtils.isEmpty(name)) {
            SDToast.showToast("请填写企业名称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // Leaving with back instead sets no result, and the caller then receives RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();
    }
}
