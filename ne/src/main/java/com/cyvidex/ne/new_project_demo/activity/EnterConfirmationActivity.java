/*
 * Drives the verification-code screen: it shows the phone number handed to start, runs a 60-second
 * resend countdown, and checks the entered code with the server once the code view reports a full
 * entry or the login image is tapped. Only when that check returns the code "200" does the
 * caller's type pick the next step: a quick login that caches the user and opens MainActivity, a
 * registration that leads on to password setup, a password reset, or a WeChat login that caches
 * the user and then binds the WeChat account. Type and phone number are read in initView, so
 * goLogin relies on initView having run first.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserLoginActModel;
import com.cyvidex.ne.new_project_demo.model.WxUserInfoModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.VerifyCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterConfirmationActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.vcv) VerifyCodeView vcv;
    @BindView(R.id.tv_hint) TextView tv_hint;
    @BindView(R.id.iv_login) ImageView iv_login;
    @BindView(R.id.tv_cant_login) TextView tv_cant_login;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_time) TextView tv_time;

    /**
     * Built and started in initView, restarted by sendSms and cancelled in onDestroy; while it
     * runs it owns the text of tv_time.
     */
    private CountDownTimer countDownTimer;

    /**
     * Values for the "type" extra, each selecting one branch in goLogin after the code is
     * accepted; any other value matches no branch, so an accepted code then leads nowhere.
     */
    public static final int FAST_LOGIN = 1;//快速登录
    public static final int REGIST = 2;//注册登录
    public static final int RESET_PWD = 3;//重置登录密码
    public static final int WXLOGIN = 4;//微信未绑定手机前登录

    /**
     * FAST_LOGIN is also the fallback when the intent has no "type" extra.
     */
    private int type = FAST_LOGIN;
    private String phoneNum = "";
    /**
     * Counts goLogin calls for the log line only and is never reset.
     */
    private int time = 0;

    /**
     * Puts the type and phone number under the "type" and "phoneNum" extras; the WXLOGIN branch
     * also reads a "wx_act_model" extra that this method does not set.
     */
    public static void start(Activity oldActivity, int type, String phoneNum) {
        Intent intent = new Intent(oldActivity, EnterConfirmationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phoneNum", phoneNum);
        oldActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_confirmation;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        vcv.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                tv_cant_login.setVisibility(View.GONE);
                iv_login.setVisibility(View.VISIBLE);
                goLogin();
            }

            @Override
            public void invalidContent() {
                tv_cant_login.setVisibility(View.VISIBLE);
                iv_login.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(vcv.getEditContent())) {
                    tv_hint.setVisibility(View.GONE);
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                }
            }
        });
        phoneNum = getIntent().getStringExtra("phoneNum");
        tv_phone.setText(phoneNum);

        // 60000 ms in steps of 1000 ms; each tick shows whole seconds left by integer division,
        // e.g. 45500 ms remaining shows "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // sendSms compares against this exact string, so changing one without the other
                // stops resending.
                tv_time.setText("重新发送");
            }
        };

        countDownTimer.start();

        type = getIntent().getIntExtra("type", FAST_LOGIN);
    }

    /**
     * 登录
     */
    @OnClick(R.id.iv_login)
    public void login() {
        goLogin();
    }

    /**
     * 开始登录
     */
    private void goLogin() {
        time++;
        LogUtil.e("次数", time + "");
        // The code is read once and kept final so the nested callbacks send the same value that
        // was validated.
        final String code = vcv.getEditContent();
        // Validates the code against phoneNum first; any reply code other than "200" ends in the
        // wrong-code toast.
        CommonInterface.validateCode(code, phoneNum, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("登录", sdResponse.getResult());
                if ("200".equals(actModel.getCode())) {
                    if (type == FAST_LOGIN) {
                        // The dialog cannot be cancelled by the user and is hidden in the inner
                        // onFinish.
                        DialogUtil.showProgressDialog(context, "正在登录...", false);
                        //快速登录
                        CommonInterface.userRegister("", "",
                                tv_phone.getText().toString(), code, new AppRequestCallback<UserLoginActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        // A login counts only when data and its id are both
                                        // present; otherwise the server message is shown.
                                        if (actModel.getData() != null && actModel.getData().getId() != null) {
                                            UserLoginActModel.UserModel userModel = actModel.getData();
                                            if (userModel != null) {
                                                //登录成功，更新本地用户缓存
                                                LocalUserModel.dealLoginSuccess(actModel.getData(), false);
                                                // After dealLoginSuccess the stored model is read
                                                // back, given the number shown in tv_phone, and
                                                // written again, so the mobile number ends up in the
                                                // local cache.
                                                LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                                                localUserModel.setMobile(tv_phone.getText().toString());
                                                LocalUserModelDao.insertModel(localUserModel);
                                                Intent intent = new Intent(context, MainActivity.class);
                                                startActivity(intent);
                                                SDToast.showToast("登录成功");
                                            } else {
                                                SDToast.showToast(actModel.getMsg());
                                            }
                                        } else {
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    }

                                    @Override
                                    protected void onFinish(SDResponse resp) {
                                        // Pairs with the showProgressDialog call made before the
                                        // request.
                                        super.onFinish(resp);
                                        DialogUtil.hideProgressDialog();
                                    }
                                });
                    } else if (type == REGIST) {
                        //注册登录
                        CommonInterface.userRegister("", "",
                                phoneNum, code, new AppRequestCallback<UserLoginActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        // The register reply is checked for "200" on its own
                                        // before ResetPwdActivity opens in SET_PASSWORD mode with
                                        // the same phone number.
                                        if ("200".equals(actModel.getCode())) {
                                            ResetPwdActivity.start(activity, ResetPwdActivity.SET_PASSWORD, phoneNum);
                                        } else {
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    }
                                });
                    } else if (type == RESET_PWD) {
                        //重置密码
                        ResetPwdActivity.start(activity, ResetPwdActivity.RESET_PASSWORD, phoneNum);
                    } else if (type == WXLOGIN) {
                        // The WeChat profile comes from the "wx_act_model" extra and supplies the
                        // openid, avatar URL, nickname, sex, city and province sent along with the
                        // phone number.
                        final WxUserInfoModel wxUserInfoModel = (WxUserInfoModel) getIntent().getSerializableExtra("wx_act_model");
                        //微信未绑定前登录
                        CommonInterface.getWxLogin(phoneNum, wxUserInfoModel.getOpenid(),
                                wxUserInfoModel.getHeadimgurl(), wxUserInfoModel.getNickname(),
                                wxUserInfoModel.getSex(), wxUserInfoModel.getCity(),
                                wxUserInfoModel.getProvince(),
                                new AppRequestCallback<BaseActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        try {
                                            LogUtil.e("登录", sdResponse.getResult());
                                            // The reply is parsed by hand: its "data" object must
                                            // hold "userId", which becomes the id of a fresh
                                            // UserModel passed to dealLoginSuccess.
                                            JSONObject jsonObject = new JSONObject(sdResponse.getResult()).getJSONObject("data");
                                            if (jsonObject.has("userId")) {
                                                UserLoginActModel.UserModel userModel = new UserLoginActModel.UserModel();
                                                userModel.setId(jsonObject.getString("userId"));
                                                LocalUserModel.dealLoginSuccess(userModel, false);
                                                LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                                                localUserModel.setMobile(phoneNum);
                                                // The WeChat profile is cached with the user
                                                // alongside the phone number.
                                                localUserModel.setWxUserInfoModel(wxUserInfoModel);
                                                LocalUserModelDao.insertModel(localUserModel);
                                                SDToast.showToast("登录成功");
                                                // Binds using the user id just cached, the WeChat
                                                // nickname and openid, the literal "2", and blank
                                                // strings for the remaining fields.
                                                CommonInterface.bind(LocalUserModel.getUser_Id(),
                                                        "", "", "",
                                                        "", wxUserInfoModel.getNickname(),
                                                        "2", wxUserInfoModel.getOpenid(), new AppRequestCallback<BaseActModel>() {
                                                            @Override
                                                            protected void onSuccess(SDResponse sdResponse) {
                                                                if (actModel.isOk()){
                                                                }
                                                                // The server message is shown whatever isOk returns.
                                                                SDToast.showToast(actModel.getMsg());
                                                            }

                                                            @Override
                                                            protected void onFinish(SDResponse resp) {
                                                                super.onFinish(resp);
                                                            }
                                                        });
                                            } else {
                                                SDToast.showToast(actModel.getMsg());
                                            }
                                        } catch (JSONException e) {
                                            // A reply without a parseable "data" object ends here
                                            // with a failure toast.
                                            e.printStackTrace();
                                            SDToast.showToast("登录失败");
                                        }
                                        // The screen finishes after every WeChat reply that
                                        // reaches onSuccess, whether login worked or not, while
                                        // the bind request may still be pending.
                                        EnterConfirmationActivity.this.finish();
                                    }
                                });
                    }
                } else {
                    SDToast.showToast("验证码错误");
                }
            }
        });
    }

    /**
     * 验证码提示
     */
    @OnClick(R.id.tv_cant_login)
    public void cantLogin() {
        // The link shown while the code is incomplete only prompts for the code.
        SDToast.showToast("请填写验证码");
    }

    /**
     * 重新发送
     */
    @OnClick(R.id.tv_time)
    public void sendSms() {
        // Resending works only once the countdown has finished and left "重新发送"; while seconds are
        // shown a tap does nothing.
        if (tv_time.getText().toString().equals("重新发送")) {
            SDToast.showToast("正在发送验证码...");
            // Restarting the timer first puts the seconds back at once, so further taps are
            // ignored for the next minute.
            countDownTimer.start();
            // Requests a new code for the number in tv_phone; the reply is not acted on.
            CommonInterface.getValidCode(tv_phone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                }
            });
        }
    }

    /**
     * 退出
     */
    @OnClick(R.id.rl_quit)
    public void quit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // the countdown would go on writing to tv_time, whose binding ends here
        countDownTimer.cancel();
        super.onDestroy();
    }

}
