/*
 * Collects a phone number for a password reset and shows one of two controls, depending on whether
 * the field is empty. A text watcher swaps an active next image and a plain label after every
 * edit. next handles both controls. The image opens the confirmation screen in reset mode and
 * requests a verification code for the same number. The label only shows an error on the empty
 * field.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class RecoverPwdActivity extends BaseActivity {


    @BindView(R.id.tiet_phone)
    TextInputEditText tiet_phone;
    @BindView(R.id.tv_cant_next)
    TextView tv_cant_next;
    @BindView(R.id.iv_next)
    ImageView iv_next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_pwd;
    }

    @Override
    public void initView() {
        initListener();
    }

    private void initListener() {
        tiet_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // TextUtils.isEmpty checks only the length, so input made only of spaces still
                // counts as filled.
                if (!TextUtils.isEmpty(content)) {
                    iv_next.setVisibility(View.VISIBLE);
                    tv_cant_next.setVisibility(View.GONE);
                } else {
                    iv_next.setVisibility(View.GONE);
                    tv_cant_next.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_next, R.id.tv_cant_next})
    public void next(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                //发送短信验证码
                SDToast.showToast("正在发送验证码...");
                // The confirmation screen is started before the code request is sent, without
                // waiting for its outcome. The request's callbacks add nothing beyond the base
                // behaviour.
                EnterConfirmationActivity.start(this, EnterConfirmationActivity.RESET_PWD, tiet_phone.getText().toString());
				CommonInterface.getValidCode(tiet_phone.getText().toString(),new AppRequestCallback<BaseActModel>() {
					@Override
					protected void onSuccess(SDResponse sdResponse) {

					}

					@Override
					protected void onError(SDResponse resp) {
						super.onError(resp);
					}
				});
                break;
            case R.id.tv_cant_next:
                // Reached only while the field is empty, because the watcher shows this label only
                // in that state.
                tiet_phone.setError("请填写手机号");
                break;
        }
    }

    @OnClick(R.id.rl_quit)
    public void quit() {
        finish();
    }

}
