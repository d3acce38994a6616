/*
 * Sends the user down one of two paths. The first is phone verification with the stored mobile
 * number and the "change_pwd" tag. The second opens SetNewPwdActivity in PWD mode directly.
 */
package com.cyvidex.ne.new_project_demo.activity;

import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

/**
 * 修改密码前的身份验证页面
 */

public class AuthenticationActivity extends BaseTitleActivity {
    @Override
    public String setTitleText() {
        return "身份验证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    /**
     * Nothing needs setting up; both rows are wired by the click bindings.
     */
    @Override
    public void initView() {

    }

    @OnClick(R.id.rl_phone_verify)
    public void phoneVerify() {
        PhoneNumVerifyActivity.start(activity, LocalUserModel.getUser_Mobile(), "change_pwd");
    }

    @OnClick(R.id.rl_pwd_verify)
    public void pwdVerify() {
        SetNewPwdActivity.start(activity, SetNewPwdActivity.PWD);
    }


}
