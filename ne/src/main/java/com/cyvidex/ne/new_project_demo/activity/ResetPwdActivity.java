/*
 * Lets a user choose a new login password, typed twice, for the phone number passed in through the
 * Intent, and then logs in with it. initView reads type and phoneNum, sets the title and hooks
 * afterTextChanged and onEditorAction onto the two fields. afterTextChanged keeps the next arrow,
 * the can't-next text and the two clear buttons in step with whether each field is empty. A submit
 * comes from the arrow (next) or from the keyboard's Go key on the confirm field (onEditorAction).
 * It checks both fields and calls setPwd or changePwd by type. On a "200" code it runs userLogin,
 * hands the first returned user to LocalUserModel and opens MainActivity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel.AccountModel;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel.AccountModel.UserData;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.List;

/**
 * [设置/重置登录密码]
 */
public class ResetPwdActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    /*设置密码*/
    public static final int SET_PASSWORD = 1;
    /*重置密码*/
    public static final int RESET_PASSWORD = 2;

    /** 标题 */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /** 密码 */
    @BindView(R.id.tiet_pwd)
    TextInputEditText tiet_pwd;
    /** 清除密码 */
    @BindView(R.id.rl_clear_pwd)
    RelativeLayout rl_clear_pwd;
    /** 密码是否可见 */
    @BindView(R.id.iv_pwd_state)
    ImageView iv_pwd_state;
    /** 确认密码 */
    @BindView(R.id.tiet_confirm_pwd)
    TextInputEditText tiet_confirm_pwd;
    /** 确认密码是否可见 */
    @BindView(R.id.iv_pwd2_state)
    ImageView iv_pwd2_state;
    /** 清除确认密码 */
    @BindView(R.id.rl_clear_pwd2)
    RelativeLayout rl_clear_pwd2;
    /** 不能下一步 */
    @BindView(R.id.tv_cant_next)
    TextView tv_cant_next;
    /** 下一步 */
    @BindView(R.id.iv_next)
    ImageView iv_next;

    /** 类型 {@link #SET_PASSWORD 设置密码} {@link #RESET_PASSWORD 重置密码} */
    private int type = SET_PASSWORD;
    /** 密码是否可见 */
    private boolean pwd1CanSee = false;
    /** 确认密码是否可见 */
    private boolean pwd2CanSee = false;
    /** 电话号码 */
    private String phoneNum = "";

    /**
     * [启动]
     *
     * @param oldActivity 旧activity
     * @param type        类型 {@link #SET_PASSWORD 设置密码} {@link #RESET_PASSWORD 重置密码}
     * @param phoneNum    电话号码
     */
    public static void start(Activity oldActivity, int type, String phoneNum) {
        // The extras are keyed "type" and "phoneNum", and initView reads them back under the same
        // keys, so both sides must change together.
        Intent intent = new Intent(oldActivity, ResetPwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phoneNum", phoneNum);
        oldActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing type falls back to SET_PASSWORD. Any other number leaves the layout's own
        // title, and submitting does nothing, since both submit paths only handle 1 and 2.
        type = intent.getIntExtra("type", SET_PASSWORD);
        // getStringExtra returns null when the extra is absent, which replaces the "" default, and
        // that value then goes to setPwd, changePwd and userLogin as it is.
        phoneNum = intent.getStringExtra("phoneNum");

        if (type == SET_PASSWORD) tv_title.setText("设置登录密码");
        else if (type == RESET_PASSWORD) tv_title.setText("重置登录密码");

        initListener();
    }

    /**
     * [初始化输入框监听器]
     */
    private void initListener() {
        // Both fields share this one watcher. afterTextChanged re-reads both fields on every edit
        // instead of using the Editable it is given, so a change in either field refreshes every
        // button.
        tiet_pwd.addTextChangedListener(this);
        tiet_confirm_pwd.addTextChangedListener(this);
        // Only the confirm field handles keyboard actions, so pressing Go in the first field does
        // not submit.
        tiet_confirm_pwd.setOnEditorActionListener(this);
    }

    /**
     * [退出]
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.rl_quit)
    public void quit() {
        // Closes the screen without sending any request.
        finish();
    }

    /**
     * Required by TextWatcher and left empty, because all the work is done in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text is not trimmed here, so a field holding only spaces counts as filled and shows
        // iv_next, while next() trims it and then reports that field as empty.
        final String pwd = tiet_pwd.getText().toString();
        final String pwd2 = tiet_confirm_pwd.getText().toString();
        // tv_cant_next and iv_next are swapped so that exactly one is visible: the can't-next text
        // while either field is empty, and the arrow once both have text.
        if (pwd.isEmpty() || pwd2.isEmpty()) {
            //输入未完成
            tv_cant_next.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.GONE);
        } else {
            //输入已完成
            tv_cant_next.setVisibility(View.GONE);
            iv_next.setVisibility(View.VISIBLE);
        }

        // Each clear button shows only while its own field has text. For example, "ab" in the
        // first field and "" in the confirm field shows rl_clear_pwd and hides rl_clear_pwd2.
        if (pwd.isEmpty()) {
            rl_clear_pwd.setVisibility(View.GONE);
        } else {
            rl_clear_pwd.setVisibility(View.VISIBLE);
        }

        if (pwd2.isEmpty()) {
            rl_clear_pwd2.setVisibility(View.GONE);
        } else {
            rl_clear_pwd2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the same checks and requests as next(), started from the keyboard instead of the arrow.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            // Only IME_ACTION_GO submits; any other action id skips the switch with no effect.
            case EditorInfo.IME_ACTION_GO:

                // The trimmed values are compared and sent, so " abc " and "abc" count as the same
                // password, and "abc" is what the server receives.
                String pwd = tiet_pwd.getText().toString().trim();
                String pwd2 = tiet_confirm_pwd.getText().toString().trim();

                // Checks stop at the first failure: an empty first field gets its error and the
                // confirm field is not checked.
                if (TextUtils.isEmpty(pwd)) tiet_pwd.setError("请输入密码");
                else if(TextUtils.isEmpty(pwd2)) tiet_confirm_pwd.setError("请确认密码");
                else if (!pwd.equals(pwd2)) {
                    // A mismatch only shows a toast and sends nothing.
                    SDToast.showToast("密码输入不一致");
                } else {
                    if (type == SET_PASSWORD) {
                        // SET_PASSWORD path: set the password, then log in with it.
                        CommonInterface.setPwd(phoneNum, pwd, new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse resp) {
                                // Only the code string "200" counts as success; any other code
                                // shows the server's message and stops the flow.
                                if ("200".equals(actModel.getCode())) {
                                    SDToast.showToast("密码设置成功");
                                    // The dialog is shown only for the login step, and onFinish of
                                    // the login callback below hides it.
                                    DialogUtil.showProgressDialog(context, "正在登录...", false);
                                    // pwd is the trimmed value checked above, so the login uses
                                    // exactly the password just set.
                                    CommonInterface.userLogin(phoneNum, pwd, new AppRequestCallback<AccountLoginActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse resp) {
                                            if ("200".equals(actModel.getCode())) {
                                                // A null model or an empty user list ends here with
                                                // no toast and no navigation.
                                                AccountModel model = actModel.getData();
                                                if (model != null) {
                                                    List<UserData> dataList = model.getData();
                                                    if (dataList != null && dataList.size() > 0) {
                                                        // Only the first user in the list is used; any
                                                        // others are ignored.
                                                        UserData data = dataList.get(0);
                                                        LocalUserModel.dealLoginSuccess(data, false);
                                                        // dealLoginSuccess has already handled the user
                                                        // before MainActivity is started.
                                                        Intent intent = new Intent(context, MainActivity.class);
                                                        startActivity(intent);
                                                        SDToast.showToast("登录成功");
                                                    }
                                                }
                                            } else {
                                                SDToast.showToast(actModel.getMsg());
                                            }
                                        }

                                        @Override
                                        protected void onFinish(SDResponse resp) {
                                            super.onFinish(resp);
                                            // Closes the progress dialog that was opened just
                                            // before userLogin.
                                            DialogUtil.hideProgressDialog();
                                        }

                                    });
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
                    } else if (type == RESET_PASSWORD) {
                        // RESET_PASSWORD path: the same flow as the set path, but through
                        // changePwd and without a success toast before logging in.
                        CommonInterface.changePwd(phoneNum, pwd, new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse resp) {
                                if ("200".equals(actModel.getCode())) {
                                    DialogUtil.showProgressDialog(context, "正在登录...", false);
                                    CommonInterface.userLogin(phoneNum, pwd, new AppRequestCallback<AccountLoginActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse resp) {
                                            if ("200".equals(actModel.getCode())) {
                                                AccountModel model = actModel.getData();
                                                if (model != null) {
                                                    List<UserData> dataList = model.getData();
                                                    if (dataList != null && dataList.size() > 0) {
                                                        UserData data = dataList.get(0);
                                                        LocalUserModel.dealLoginSuccess(data, false);
                                                        Intent intent = new Intent(context, MainActivity.class);
                                                        startActivity(intent);
                                                        SDToast.showToast("登录成功");
                                                    }
                                                }
                                            } else {
                                                SDToast.showToast(actModel.getMsg());
                                            }
                                        }

                                        @Override
                                        protected void onFinish(SDResponse resp) {
                                            super.onFinish(resp);
                                            DialogUtil.hideProgressDialog();
                                        }
                                    });
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
                    }
                }

                // break ends the Go case, and the method then returns true.
                break;
        }
        // Returns true for every action id, which tells the TextView the action was handled, even
        // for actions other than Go.
        return true;
    }

    /**
     * [清除密码]
     *
     * @param v 被点击的view
     */
    @OnClick({R.id.rl_clear_pwd, R.id.rl_clear_pwd2})
    public void clearPwd(View v) {
        // One handler serves both clear buttons and tells them apart by the clicked view's id.
        // setText("") then fires afterTextChanged, which hides that clear button and the next
        // arrow.
        switch (v.getId()) {
            case R.id.rl_clear_pwd:
                tiet_pwd.setText("");
                break;
            case R.id.rl_clear_pwd2:
                tiet_confirm_pwd.setText("");
                break;
        }
    }

    /**
     * [密码是否隐藏]
     *
     * @param view 被点击的view
     */
    @OnClick({R.id.rl_change_pwd2_state, R.id.rl_change_pwd_state})
    public void changePwdState(View view) {
        // Both eye buttons call this. The id picks the field: changePwdState() toggles the first
        // field and changePwdState2() toggles the confirm field.
        switch (view.getId()) {
            case R.id.rl_change_pwd2_state:

                changePwdState2();
                break;
            case R.id.rl_change_pwd_state:

                changePwdState();
                break;
        }
    }

    /**
     * [改变密码是否可见状态]
     */
    public void changePwdState() {
        // pwd1CanSee holds the current state, so the branch goes to the opposite one: false means
        // the text is masked now and is about to be shown.
        if (!pwd1CanSee) {
            //要变成可见
            tiet_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_pwd_state.setImageResource(R.drawable.ic_pwd_enable);
        } else {
            //要变成不可见
            tiet_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_pwd_state.setImageResource(R.drawable.ic_pwd_unenable);
        }
        // Flipped after the swap so that it matches what the field now shows and the icon set
        // above.
        pwd1CanSee = !pwd1CanSee;
        tiet_pwd.postInvalidate();
        // Puts the cursor after the last character once the transformation is swapped, so typing
        // continues at the end of the text.
        CharSequence text = tiet_pwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * [确认密码是否隐藏]
     */
    public void changePwdState2() {
        // The same toggle as changePwdState, for the confirm field, tracked by pwd2CanSee.
        if (!pwd2CanSee) {
            //要变成可见
            tiet_confirm_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_pwd2_state.setImageResource(R.drawable.ic_pwd_enable);
        } else {
            //要变成不可见
            tiet_confirm_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_pwd2_state.setImageResource(R.drawable.ic_pwd_unenable);
        }
        pwd2CanSee = !pwd2CanSee;
        tiet_confirm_pwd.postInvalidate();
        CharSequence text = tiet_confirm_pwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * [不能下一步]
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.tv_cant_next)
    public void cantNext() {
        // Runs when tv_cant_next is clicked, which happens while a field is empty. It only sets an
        // error on the first empty field, sends nothing and does not compare the two values.
        String pwd = tiet_pwd.getText().toString().trim();
        String pwd2 = tiet_confirm_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) tiet_pwd.setError("请输入密码");
        else if(TextUtils.isEmpty(pwd2)) tiet_confirm_pwd.setError("请确认密码");
    }

    /**
     * [下一步]
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.iv_next)
    public void next() {

        // Main submit from iv_next, which shows once both untrimmed fields have text. The trimmed
        // checks are repeated because input made only of spaces can still get here.
        String pwd = tiet_pwd.getText().toString().trim();
        String pwd2 = tiet_confirm_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) tiet_pwd.setError("请输入密码");
        else if(TextUtils.isEmpty(pwd2)) tiet_confirm_pwd.setError("请确认密码");
        else if (!pwd.equals(pwd2)) {
            SDToast.showToast("密码输入不一致");
        } else {
            if (type == SET_PASSWORD) {
                // Set path: on "200" it shows a success toast, opens the logging-in dialog and
                // calls userLogin, as the keyboard path does.
                CommonInterface.setPwd(phoneNum, pwd, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if ("200".equals(actModel.getCode())) {
                            SDToast.showToast("密码设置成功");
                            DialogUtil.showProgressDialog(context, "正在登录...", false);
                            CommonInterface.userLogin(phoneNum, pwd, new AppRequestCallback<AccountLoginActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    if ("200".equals(actModel.getCode())) {
                                        AccountModel model = actModel.getData();
                                        if (model != null) {
                                            List<UserData> dataList = model.getData();
                                            // Same rule as above: a null model or an empty list
                                            // leaves the user on this screen with no message.
                                            if (dataList != null && dataList.size() > 0) {
                                                UserData data = dataList.get(0);
                                                LocalUserModel.dealLoginSuccess(data, false);
                                                Intent intent = new Intent(context, MainActivity.class);
                                                startActivity(intent);
                                                SDToast.showToast("登录成功");
                                            }
                                        }
                                    } else {
                                        SDToast.showToast(actModel.getMsg());
                                    }
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    DialogUtil.hideProgressDialog();
                                }

                            });
                        } else {
                            SDToast.showToast(actModel.getMsg());
                        }
                    }
                });
            } else if (type == RESET_PASSWORD) {
                // Reset path: here no progress dialog is opened before userLogin, and the login
                // callback has no onFinish override.
                CommonInterface.changePwd(phoneNum, pwd, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if ("200".equals(actModel.getCode())) {
                            CommonInterface.userLogin(phoneNum, pwd, new AppRequestCallback<AccountLoginActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    if ("200".equals(actModel.getCode())) {
                                        AccountModel model = actModel.getData();
                                        if (model != null) {
                                            List<UserData> dataList = model.getData();
                                            if (dataList != null && dataList.size() > 0) {
                                                UserData data = dataList.get(0);
                                                LocalUserModel.dealLoginSuccess(data, false);
                                                Intent intent = new Intent(context, MainActivity.class);
                                                startActivity(intent);
                                                SDToast.showToast("登录成功");
                                            }
                                        }
                                    } else {
                                        SDToast.showToast(actModel.getMsg());
                                    }
                                }

                            });
                        } else {
                            SDToast.showToast(actModel.getMsg());
                        }
                    }
                });
            }
        }

    }
}
