/*
 * Verifies a phone number with an SMS code and then either moves on to setting a new password or
 * saves the number as the user's mobile. start passes the phone and a verification type as extras.
 * initView reads them, requests a code at once, starts a 60-second countdown and installs the next
 * action. The code box's text watcher keeps canNext up to date, and the next action checks it
 * before sending the code for validation. On a "200" reply the type picks the branch: CHANGE_PWD
 * opens SetNewPwdActivity and closes this screen, while CHANGE_PHONE sends the phone through
 * userUpdate and stores it in the local user record.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * 验证手机号
 */
public class PhoneNumVerifyActivity extends BaseTitleActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * True only while the code box holds exactly four characters; it is the gate for the next
     * action.
     */
    private boolean canNext = false;
    /**
     * phone and type stay empty if the extras are missing; in that case the code request goes out
     * with an empty phone, and after validation neither branch matches.
     */
    private String phone = "";
    private String type = "";
    public static final String CHANGE_PHONE = "change_phone";//修改手机号验证
    public static final String CHANGE_PWD = "change_pwd";//修改密码验证

    /**
     * verifyType is compared against CHANGE_PWD and CHANGE_PHONE after validation; with any other
     * value, a successful check shows only the toast.
     */
    public static void start(Activity oldActivity, String phoneNum, String verifyType) {
        Intent intent = new Intent(oldActivity, PhoneNumVerifyActivity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("type", verifyType);
        oldActivity.startActivity(intent);
    }

    /**
     * Created and started in initView; sendSms and onDestroy both use it, so they rely on initView
     * having run first.
     */
    private CountDownTimer countDownTimer;

    @Override
    public String setTitleText() {
        return "验证手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_num_verify;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both extras must be present; if only one is there, neither is read and the phone label
        // keeps its layout text.
        if (intent.hasExtra("phone") && intent.hasExtra("type")) {
            phone = intent.getStringExtra("phone");
            type = intent.getStringExtra("type");
            tv_phone.setText(phone);
        }
        setMenu(NEXT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while canNext is false does nothing; the entered code is trimmed before it
                // is sent with the phone.
                if (canNext) {
                    CommonInterface.validateCode(et_code.getText().toString().trim(), phone, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // Success means the reply's code is the string "200"; any other code
                            // shows the wrong-code toast and the screen stays open.
                            if ("200".equals(actModel.getCode())) {
                                SDToast.showToast("验证成功");
                                if (CHANGE_PWD.equals(type)) {
                                    SetNewPwdActivity.start(activity, SetNewPwdActivity.CODE);
                                    finish();
                                } else if (CHANGE_PHONE.equals(type)) {
                                    DialogUtil.showProgressDialog(context, "正在更改手机号...", false);
                                    //更改手机号
                                    CommonInterface.userUpdate(LocalUserModel.getUser_Id(), "", "", phone, new AppRequestCallback<BaseActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse sdResponse) {
                                            if ("200".equals(actModel.getCode())) {
                                                SDToast.showToast("手机号修改成功!");
                                                // The local user record is read, given the new
                                                // mobile and written back, so stored data matches
                                                // the update; the screen closes only on this path.
                                                LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                                                localUserModel.setMobile(phone);
                                                LocalUserModelDao.insertModel(localUserModel);
                                                finish();
                                            } else {
                                                SDToast.showToast(actModel.getMsg());
                                            }
                                        }

                                        @Override
                                        protected void onFinish(SDResponse resp) {
                                            super.onFinish(resp);
                                            // Hiding the dialog in onFinish rather than in
                                            // onSuccess means it is dismissed on both the "200"
                                            // branch and the error-toast branch.
                                            DialogUtil.hideProgressDialog();
                                        }
                                    });
                                }
                            } else {
                                SDToast.showToast("验证码错误");
                            }
                        }
                    });
                }
            }
        });
        initListener();
        // The countdown starts before the first code request is sent, so the label counts down
        // even if that request fails.
        initTime();

        SDToast.showToast("正在发送验证码...");
        // The reply is ignored, so nothing here reacts to whether sending the code worked.
        CommonInterface.getValidCode(phone, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
            }
        });
    }


    private void initTime() {
        // Runs 60000 ms in 1000 ms ticks; onTick receives the remaining milliseconds, so 45000 is
        // shown as "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_time.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the count ends, the label switches to the retry text, which is also the
                // click target for sendSms.
                tv_time.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    private void initListener() {
        //判断验证码输入
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                if (!TextUtils.isEmpty(code)) {
                    // Only a length of exactly 4 enables next: "123" stays gray, "1234" turns
                    // clickable, "12345" turns gray again.
                    if (code.length() == 4) {
                        tv_next.setTextColor(getResources().getColor(R.color.text_click));
                        canNext = true;
                    } else {
                        tv_next.setTextColor(getResources().getColor(R.color.gray));
                        canNext = false;
                    }
                } else {
                    tv_next.setTextColor(getResources().getColor(R.color.gray));
                    canNext = false;
                }
            }
        });
    }


    //重新获取验证码
    @OnClick(R.id.tv_time)
    public void sendSms() {
        // The label stays clickable during the countdown, so each tap sends another request and
        // restarts the count from 60 seconds.
        countDownTimer.start();
        SDToast.showToast("正在发送验证码...");
        CommonInterface.getValidCode(phone, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
            }
        });
    }



    @Override
    protected void onDestroy() {
        // the countdown would go on writing to tv_time, whose binding ends here
        countDownTimer.cancel();
        super.onDestroy();
    }
}
