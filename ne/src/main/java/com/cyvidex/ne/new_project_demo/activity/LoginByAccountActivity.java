/*
 * Signs in with the typed account and password. The login button's color tracks whether both
 * fields are filled. login is reached from the button or from the keyboard's go or done key. It
 * checks the fields, sends the request, stores the first user record of a "200" answer in the
 * local user cache and opens MainActivity. The password can be shown or hidden with its own icon,
 * and links open password recovery and registration.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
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
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import java.util.List;

/**
 * Login with phone number (or user name) and password, opened from LoginActivity. Leads to
 * RecoverPwdActivity when the password is forgotten.
 */
public class LoginByAccountActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tiet_phone)
    TextInputEditText tiet_phone;
    @BindView(R.id.tiet_pwd)
    TextInputEditText tiet_pwd;
    @BindView(R.id.iv_pwd_state)
    ImageView iv_pwd_state;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /** 密码是否可见 */
    private boolean pwdCanSee = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_account;
    }

    @Override
    public void initView() {
        // Both fields share this activity as their watcher, so an edit in either one recomputes
        // the button state.
        tiet_phone.addTextChangedListener(this);
        tiet_pwd.addTextChangedListener(this);
        tiet_pwd.setOnEditorActionListener(this);
        // Sets the initial color, since no text change has happened yet.
        updateLoginState();
    }

    /**
     * The login button looks enabled only while both fields hold text.
     */
    private void updateLoginState() {
        // The values are trimmed, so a field holding only spaces counts as empty. The check only
        // changes the text color; login still validates on its own.
        boolean filled = !TextUtils.isEmpty(tiet_phone.getText().toString().trim())
                && !TextUtils.isEmpty(tiet_pwd.getText().toString().trim());
        tv_login.setTextColor(getResources().getColor(filled ? R.color.white : R.color.gray));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateLoginState();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the key, so the keyboard's default action does not also run;
        // other actions return false and are left alone.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            login();
            return true;
        }
        return false;
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void login() {
        final String phone = tiet_phone.getText().toString().trim();
        String pwd = tiet_pwd.getText().toString().trim();
        // The phone field is checked first, so with both fields empty only the phone error
        // appears.
        if (TextUtils.isEmpty(phone)) {
            tiet_phone.setError("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            tiet_pwd.setError("请输入密码");
            return;
        }
        DialogUtil.showProgressDialog(context, "正在登录...", false);
        CommonInterface.userLogin(phone, pwd, new AppRequestCallback<AccountLoginActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // The code is compared as the string "200". Any other code toasts the server
                // message, and a "200" answer with no user record toasts a plain failure.
                if ("200".equals(actModel.getCode())) {
                    AccountLoginActModel.AccountModel model = actModel.getData();
                    List<AccountLoginActModel.AccountModel.UserData> dataList = model == null ? null : model.getData();
                    if (dataList != null && dataList.size() > 0) {
                        AccountLoginActModel.AccountModel.UserData data = dataList.get(0);
                        //登录成功，更新本地用户缓存
                        LocalUserModel.dealLoginSuccess(data, false);
                        // A login may come back without a mobile: keep the one typed if it is a phone number.
                        LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                        // This runs after dealLoginSuccess has stored the record, so the queried
                        // model holds the new login. The typed value is kept only if Utils.isPhone
                        // accepts it, so a typed user name is not saved as the mobile.
                        if (localUserModel != null && TextUtils.isEmpty(localUserModel.getMobile())
                                && Utils.isPhone(context, phone)) {
                            localUserModel.setMobile(phone);
                            LocalUserModelDao.insertModel(localUserModel);
                        }
                        Intent intent = new Intent(context, MainActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought
                        // forward and the activities above it in the task are closed, instead of a
                        // second instance being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        SDToast.showToast("登录成功");
                        finish();
                    } else {
                        SDToast.showToast("登录失败");
                    }
                } else {
                    SDToast.showToast(actModel.getMsg());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                SDToast.showToast("网络异常，请稍后再试");
            }

            @Override
            protected void onFinish(SDResponse resp) {
                // The progress dialog is hidden in onFinish rather than separately in onSuccess
                // and onError.
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
    }

    /**
     * [密码是否隐藏]
     */
    @OnClick(R.id.rl_change_pwd_state)
    public void changePwdState() {
        // The branch reads the old value of pwdCanSee and the flip comes after it, so the icon set
        // here matches the text mode just applied.
        if (!pwdCanSee) {
            tiet_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_pwd_state.setImageResource(R.drawable.ic_pwd_enable);
        } else {
            tiet_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_pwd_state.setImageResource(R.drawable.ic_pwd_unenable);
        }
        pwdCanSee = !pwdCanSee;
        // Puts the cursor back at the end of the password after the transformation method is
        // swapped.
        tiet_pwd.setSelection(tiet_pwd.getText().length());
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        startActivity(new Intent(context, RecoverPwdActivity.class));
    }

    @OnClick(R.id.tv_register)
    public void register() {
        startActivity(new Intent(context, RegistActivity.class));
    }

    @OnClick(R.id.rl_quit)
    public void quit() {
        finish();
    }
}
