/*
 * Lets the signed-in user set a password from two text fields. The title bar's confirm menu is the
 * only trigger. Clicking it runs setPwd, which checks the trimmed entries locally and then sends
 * the password along with the locally stored mobile number. On a "200" reply it writes the new
 * password into the locally stored user record and closes the screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class SettingPwdActivity extends BaseTitleActivity {


    /**
     * Both fields are set by SettingPwdActivity_ViewBinding from the layout and are null again
     * after its unbind.
     */
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    @Override
    public String setTitleText() {
        return "设置密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void initView() {
        initTitle();
    }

    private void initTitle() {
        // CONFIRM comes from the base title activity; this menu item is the only path into setPwd.
        setMenu(CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwd();
            }
        });
    }

    /**
     * The order of the checks decides which toast shows: an empty password comes before an empty
     * confirmation, which comes before a mismatch. Trimming means " ab " and "ab" count as the
     * same password, and input made only of spaces counts as empty.
     */
    private void setPwd() {
        final String pwd = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            SDToast.showToast("请输入密码");
        } else {
            String confirmPwd = et_confirm_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(confirmPwd)) {
                SDToast.showToast("请确认密码");
            } else if(!pwd.equals(confirmPwd)) {
                SDToast.showToast("密码不一致");
            } else {
                // Reached only when both trimmed entries are non-empty and equal.
                CommonInterface.setPwd(LocalUserModel.getUser_Mobile(), pwd,
                        new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sd) {
                                // The code is compared as a string, so only an exact "200" counts
                                // as success. Anything else shows the server's message and keeps
                                // the screen open.
                                if ("200".equals(actModel.getCode())) {
                                    SDToast.showToast("密码设置成功");
                                    // The stored record is read, updated and inserted again so the
                                    // saved password matches the one just sent. pwd is final so
                                    // this callback can capture it.
                                    LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                                    localUserModel.setUser_pwd(pwd);
                                    LocalUserModelDao.insertModel(localUserModel);
                                    finish();
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
            }
        }
    }

}
