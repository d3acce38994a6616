/*
 * Phone-number login entry screen. A text watcher switches between a tappable next arrow and a
 * placeholder text, depending on whether the phone field is empty. Tapping the arrow or pressing
 * the keyboard's send key runs the same flow: validate the number, open EnterConfirmationActivity
 * in FAST_LOGIN mode, and request a validation code. Other taps open registration, open password
 * login, or start WeChat login and close this screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.mss.wxapi.WXEntryActivity;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.tiet_phone)
    TextInputEditText tiet_phone;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cant_next)
    TextView tv_cant_next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.WHITE);
        }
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
                // With empty input only tv_cant_next is shown, so the arrow can be tapped only
                // when some text exists.
                if (!TextUtils.isEmpty(content)) {
                    iv_next.setVisibility(View.VISIBLE);
                    tv_cant_next.setVisibility(View.GONE);
                } else {
                    iv_next.setVisibility(View.GONE);
                    tv_cant_next.setVisibility(View.VISIBLE);
                }
            }
        });
        // Routes keyboard actions from the phone field to onEditorAction below.
        tiet_phone.setOnEditorActionListener(this);
    }

    @OnClick(R.id.iv_close)
    public void quit() {
        finish();
    }

    @OnClick(R.id.tv_register)
    public void register() {
        Intent intent = new Intent(context, RegistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_login_pwd)
    public void loginByPwd() {
        Intent intent = new Intent(context, LoginByAccountActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_weixin)
    public void wxLogin() {
        WXEntryActivity.loginWeixin(1, this);
        // The screen closes right after starting WeChat login and does not wait for its outcome.
        finish();
    }

    @OnClick({R.id.iv_next, R.id.tv_cant_next})
    public void next(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                //发送验证码
                String phone = tiet_phone.getText().toString();
                if (Utils.isPhone(context, phone)) {
                    SDToast.showToast("正在发送验证码...");
                    // The confirmation screen opens before the code request is even sent, and the
                    // request result is ignored, so a failed send is not reported here.
                    EnterConfirmationActivity.start(activity, EnterConfirmationActivity.FAST_LOGIN, tiet_phone.getText().toString());
                    CommonInterface.getValidCode(tiet_phone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse resp) {
                        }
                    });
                } else {
                    tiet_phone.setError("手机号格式错误");
                }
                break;
            case R.id.tv_cant_next:
                // This placeholder is shown only while the field is empty, so tapping it just
                // flags the missing number.
                tiet_phone.setError("请填写手机号");
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action is handled; every action returns true, so the keyboard's default
        // handling never runs for this field.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                String phone = tiet_phone.getText().toString();
                // Unlike the arrow, the send key can fire with an empty field, so emptiness is
                // checked before format.
                if (TextUtils.isEmpty(phone)) {
                    tiet_phone.setError("请填写手机号");
                    return true;
                }
                if (Utils.isPhone(context, phone)) {
                    SDToast.showToast("正在发送验证码...");
                    EnterConfirmationActivity.start(activity, EnterConfirmationActivity.FAST_LOGIN, tiet_phone.getText().toString());
                    CommonInterface.getValidCode(tiet_phone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse resp) {
                        }
                    });
                } else {
                    tiet_phone.setError("手机号格式错误");
                }
                break;
            default:
                return true;
        }
        return true;
    }
}
