/*
 * A screen that collects a phone number for binding after a WeChat-style login and hands it to a
 * confirmation screen. As the user types, a text watcher shows either the next arrow or a "can't
 * continue" label. Either tapping the arrow or pressing the keyboard's send action checks the
 * number. If the number is valid, the screen starts EnterConfirmationActivity, finishes itself and
 * requests a validation code. The user model read from the launching intent is passed through
 * unchanged.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.cyvidex.ne.new_project_demo.model.WxUserInfoModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

/**
 * 绑定手机号码
 */

public class BindPhoneActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tiet_phone)
    TextInputEditText tietPhone;
    @BindView(R.id.tv_cant_next)
    TextView tvCantNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    WxUserInfoModel wxUserInfoModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only after setSupportActionBar above. The up arrow it
        // enables arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setSupportActionBar(toolbar);
        // setStatusBarColor exists only from API 21. 0xFFFFFFFF is opaque white in ARGB.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5以上
            getWindow().setStatusBarColor(0xFFFFFFFF);
        }
        initListener();
        // The model is only passed on to the confirmation screen. It is null when the extra is
        // absent.
        wxUserInfoModel = (WxUserInfoModel) getIntent().getSerializableExtra("wx_act_model");
    }

    private void initListener() {
        // Only afterTextChanged does any work. The two empty callbacks are required by the
        // TextWatcher interface.
        tietPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String info = editable.toString();
                // TextUtils.isEmpty treats only a zero-length string as empty, so a single space
                // still shows the arrow. For example, typing "1" shows ivNext and hides
                // tvCantNext. Deleting back to "" reverses this.
                if (!TextUtils.isEmpty(info)) {
                    ivNext.setVisibility(View.VISIBLE);
                    tvCantNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.GONE);
                    tvCantNext.setVisibility(View.VISIBLE);
                }
            }
        });
        // Routes keyboard actions to onEditorAction below, where only the send action does
        // anything.
        tietPhone.setOnEditorActionListener(this);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in initView. Tapping it just closes the screen.
            case android.R.id.home:
                finish();//返回
                break;
        }
        // Returning true consumes every menu item, not only home.
        return true;
    }

    /**
     * Both views share one handler. The watcher keeps exactly one of them visible after each edit.
     */
    @OnClick({R.id.iv_next, R.id.tv_cant_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // The number is checked twice: first for emptiness, then for format via
                // Utils.isPhone. Only then is the next screen opened.
                String phoneInfo = tietPhone.getText().toString();
                if (TextUtils.isEmpty(phoneInfo)) {
                    tietPhone.setError("请填写手机号");
                } else {
                    if (Utils.isPhone(context, phoneInfo)) {
                        // The toast appears before the intent is built, so it shows even though
                        // the request is started later.
                        SDToast.showToast("正在发送验证码...");
                        Intent intent = new Intent(this, EnterConfirmationActivity.class);
                        // The confirmation screen gets type WXLOGIN, the number and the user model under
                        // these keys.
                        intent.putExtra("type", EnterConfirmationActivity.WXLOGIN);
                        intent.putExtra("phoneNum", tietPhone.getText().toString());
                        intent.putExtra("wx_act_model", wxUserInfoModel);
                        startActivity(intent);
                        // This screen finishes before the code request is sent. Its success
                        // callback is empty, so the response is not used here.
                        finish();
                        // The field is read again after finish(), which still works because
                        // finish() does not clear the view's text. The request uses the same
                        // number that was put in the extras.
                        CommonInterface.getValidCode(tietPhone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {

                            }
                        });

                    } else {
                        tietPhone.setError("手机号格式错误");
                    }
                }
                break;
            // This label is visible only while the field is empty, so tapping it gives the same
            // error as an empty submit.
            case R.id.tv_cant_next:
                tietPhone.setError("请填写手机号");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEND runs the same flow as iv_next. Every action, handled or not, is
        // consumed by returning true.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                // These steps repeat the iv_next branch in onViewClicked. Any change to the
                // checks, the extras or the request order must be made in both places.
                String phoneInfo = tietPhone.getText().toString();
                if (TextUtils.isEmpty(phoneInfo)) {
                    tietPhone.setError("请填写手机号");
                } else {
                    if (Utils.isPhone(context, phoneInfo)) {
                        SDToast.showToast("正在发送验证码...");
                        Intent intent = new Intent(this, EnterConfirmationActivity.class);
                        intent.putExtra("type", EnterConfirmationActivity.WXLOGIN);
                        intent.putExtra("phoneNum", tietPhone.getText().toString());
                        intent.putExtra("wx_act_model", wxUserInfoModel);
                        startActivity(intent);
                        finish();
                        CommonInterface.getValidCode(tietPhone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {

                            }
                        });

                    } else {
                        tietPhone.setError("手机号格式错误");
                    }
                }
                break;

        }


        return true;
    }
}
