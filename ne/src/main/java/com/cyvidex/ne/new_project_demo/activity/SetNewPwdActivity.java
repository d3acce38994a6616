/*
 * Collects the new password twice (and the old one in PWD mode), checks the fields in a fixed
 * order, and submits the change through CommonInterface.changePwd for the mobile number held by
 * LocalUserModel. In PWD mode the old password is proven first through CommonInterface.userLogin,
 * and only an accepted login goes on to changePwd; in CODE mode confirm calls changePwd directly.
 * On a "200" answer the new password is written into the locally stored user model and the screen
 * closes. The mode comes from the "type" extra set by start and read in initView, so initView must
 * run before confirm can behave correctly.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * 设置新密码: the last step of changing the login password. {@link #CODE}: the phone was just
 * verified by SMS code (PhoneNumVerifyActivity), so only the new password is asked.
 * {@link #PWD}: the user verifies with the old password on this screen first
 * (AuthenticationActivity).
 */
public class SetNewPwdActivity extends BaseTitleActivity {

    /** 验证码验证后设置 */
    public static final int CODE = 1;
    /** 原密码验证后设置 */
    public static final int PWD = 2;

    @BindView(R.id.ll_old_pwd)
    LinearLayout ll_old_pwd;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    /**
     * Starts as CODE; initView overwrites it from the intent, and an intent without the extra also
     * gives CODE.
     */
    private int type = CODE;

    /**
     * @param type {@link #CODE} or {@link #PWD}
     */
    public static void start(Activity oldActivity, int type) {
        Intent intent = new Intent(oldActivity, SetNewPwdActivity.class);
        // This key must match the one read back in initView.
        intent.putExtra("type", type);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "设置新密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void initView() {
        // Only the value PWD changes behaviour here and in confirm, so any other number acts like
        // CODE.
        type = getIntent().getIntExtra("type", CODE);
        // Only the password path asks for the old password.
        ll_old_pwd.setVisibility(type == PWD ? View.VISIBLE : View.GONE);
        setMenu(CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with one toast; e.g. an empty new password
     * with a filled confirm field shows only the new-password toast. Inputs are trimmed, so a
     * password of spaces counts as empty and spaces around a password are dropped before the two
     * are compared.
     */
    private void confirm() {
        final String mobile = LocalUserModel.getUser_Mobile();
        String oldPwd = et_old_pwd.getText().toString().trim();
        final String pwd = et_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // The old-password field is read in both modes but only required in PWD mode, where it is
        // visible.
        if (type == PWD && TextUtils.isEmpty(oldPwd)) {
            SDToast.showToast("请输入原密码");
        } else if (TextUtils.isEmpty(pwd)) {
            SDToast.showToast("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            SDToast.showToast("请确认密码");
        } else if (!pwd.equals(confirmPwd)) {
            SDToast.showToast("密码不一致");
        } else if (type == PWD) {
            // The old password is checked by logging in with it.
            DialogUtil.showProgressDialog(context, "正在验证...", false);
            // The login counts as proof only with code "200" and a non-empty nested data list; any
            // other answer is reported as a wrong old password and nothing is changed.
            CommonInterface.userLogin(mobile, oldPwd, new AppRequestCallback<AccountLoginActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    if ("200".equals(actModel.getCode()) && actModel.getData() != null
                            && actModel.getData().getData() != null && actModel.getData().getData().size() > 0) {
                        changePwd(mobile, pwd);
                    } else {
                        SDToast.showToast("原密码错误");
                    }
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    // The dialog is hidden here rather than in onSuccess, so it is not tied to the
                    // login being accepted.
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        } else {
            changePwd(mobile, pwd);
        }
    }

    /**
     * Sends the change without a progress dialog. On code "200" the cached user model gets the new
     * password so the stored copy matches the server, then the screen finishes; otherwise the
     * server's message is shown and the screen stays open for another try.
     */
    private void changePwd(String mobile, final String pwd) {
        CommonInterface.changePwd(mobile, pwd, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if ("200".equals(actModel.getCode())) {
                    SDToast.showToast("密码修改成功");
                    // With no locally stored user, only the server-side password changes.
                    LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                    if (localUserModel != null) {
                        localUserModel.setUser_pwd(pwd);
                        LocalUserModelDao.insertModel(localUserModel);
                    }
                    finish();
                } else {
                    SDToast.showToast(actModel.getMsg());
                }
            }
        });
    }
}
