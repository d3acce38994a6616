/*
 * Shows and edits the account's bound phone, its login password and its linked WeChat and Alipay
 * accounts. Each onResume reloads bindings and user info from the server and keeps the results in
 * the labels and in the is_bind_ali, is_bind_wx and hasPhone flags that the click handlers read.
 * Linking Alipay fetches a signed auth string and runs the Alipay AuthTask on a background thread.
 * That thread posts its result to the main-thread handler built in initView, which sends the auth
 * code to the server and reloads bindings. Unbinding either account asks for confirmation, calls
 * the server and reloads bindings the same way.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.mss.wxapi.WXEntryActivity;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AliAuthSignActModel;
import com.cyvidex.ne.new_project_demo.model.AuthResult;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserBindActModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.model.WxUserInfoModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountAndSafeActivity extends BaseTitleActivity{

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_pwd_state)
    TextView tv_pwd_state;
    @BindView(R.id.tv_wx_state)
    TextView tv_wx_state;
    @BindView(R.id.tv_ali_state)
    TextView tv_ali_state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void initView() {
        // Created on the main thread, so handleMessage runs there; authV2 posts to this handler,
        // so initView must run before any Alipay auth starts.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_AUTH_FLAG: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                        LogUtil.e("支付宝result",msg.obj.toString());
                        // 判断resultStatus 为非"9000"则代表可能操作失败
                        String source = authResult.getResultStatus();
                        String resultCode = authResult.getResultCode();
                        // Both checks must pass: resultStatus "9000" and resultCode "200". Any
                        // other pair, including missing values, reports failure and makes no
                        // server call.
                        if (TextUtils.equals(source, "9000")&&TextUtils.equals(resultCode, "200")) {
                            CommonInterface.bindAlipay(authResult.getAuthCode(), LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                                @Override
                                protected void onSuccess(SDResponse sdResponse) {
                                    if (actModel.isOk()) {

                                    }
                                    // The server message is shown whatever the outcome; onFinish
                                    // then reloads bindings so the Alipay label reflects the
                                    // result.
                                    SDToast.showToast(actModel.getMsg());
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    getUserBind();
                                }
                            });
                        } else {
                            // 其他状态值则为授权失败
                            SDToast.showToast( "授权失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in the bind, password or phone
        // activities show up here without other refresh code.
        getUserBind();
        // The locally cached mobile fills the label at once; the getUserInfo response below may
        // then overwrite it.
        if (TextUtils.isEmpty(LocalUserModel.getUser_Mobile())) {
            tv_phone.setText("绑定手机号");
            hasPhone = false;
        } else {
            tv_phone.setText(LocalUserModel.getUser_Mobile());
            hasPhone = true;
        }

        CommonInterface.getUserInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getUserInfo",sdResponse.getResult());
                UserInfoActModel.UserInfoModel userInfoModel = actModel.getData();
                if(userInfoModel!=null){
                    List<UserInfoActModel.UserInfoModel.Users> usersList = userInfoModel.getList();
                    if(usersList!=null&&usersList.size()>0){
                        UserInfoActModel.UserInfoModel.Users users = usersList.get(0);
                        // A non-empty mobile from the server is written back into the locally
                        // stored user model, which keeps the cache read above in step.
                        if (!TextUtils.isEmpty(users.getMobile())) {
                            tv_phone.setText(users.getMobile());
                            hasPhone = true;
                            LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                            localUserModel.setMobile(users.getMobile());
                            LocalUserModelDao.insertModel(localUserModel);
                        } else {
                            tv_phone.setText("绑定手机号");
                            hasPhone = false;
                        }
                        // A user_pwd of "1" means a password exists; pwd() later matches the label
                        // text chosen here to pick the next screen.
                        if ("1".equals(users.getUser_pwd())) {
                            tv_pwd.setText("修改密码");
                            tv_pwd_state.setText("******");
                        } else {
                            tv_pwd.setText("登录密码");
                            tv_pwd_state.setText("未设置");
                        }
                    }
                }
            }
        });
    }

    /**
     * Account ids of the bound entries, passed to unbind; getUserBind does not clear them, so each
     * keeps the last id seen.
     */
    private String wx_id = "";
    private String ali_id = "";
    /**
     * Flags and labels are reset before the request, so a failed or empty response shows the
     * accounts as unbound rather than stale.
     */
    private void getUserBind(){
        is_bind_ali = false;
        is_bind_wx = false;
        tv_wx_state.setText("未绑定");
        tv_ali_state.setText("未绑定");
        CommonInterface.getUserBind(LocalUserModel.getUser_Id(), new AppRequestCallback<UserBindActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if(actModel.isOk()){
                    UserBindActModel.UserBindData data = actModel.getData();
                    if(data!=null){
                        List<UserBindActModel.UserBindData.BindAccount> list = data.getUserBindList();
                        if(list!=null&&list.size()>0){
                            for (int i = 0; i < list.size(); i++) {
                                UserBindActModel.UserBindData.BindAccount account = list.get(i);
                                // Only entries with disabled "0" count. Type "1" is Alipay and
                                // type "2" is WeChat; if several entries share a type, the last
                                // one's id and name win.
                                if("1".equals(account.getType())&&"0".equals(account.getDisabled())){
                                    ali_id = account.getId();
                                    String aliRealname = account.getReal_name();
                                    is_bind_ali = true;
                                    if (!TextUtils.isEmpty(aliRealname))
                                        tv_ali_state.setText("（" + aliRealname + "）");
                                    else
                                        tv_ali_state.setText("已绑定");
                                } else if("2".equals(account.getType())&&"0".equals(account.getDisabled())){
                                    String wxRealname = account.getReal_name();
                                    wx_id = account.getId();
                                    // Shows the name in full-width brackets with no empty check,
                                    // unlike the Alipay branch.
                                    tv_wx_state.setText("（" + wxRealname + "）");
                                    is_bind_wx = true;
                                }
                            }
                        }else{
                            tv_wx_state.setText("未绑定");
                            tv_ali_state.setText("未绑定");
                        }
                    }
                }
            }
        });
    }

    @Override
    public String setTitleText() {
        return "账号与安全";
    }

    @OnClick(R.id.rl_pwd)
    public void pwd(){
        // Dispatches on the label set in onResume: "登录密码" (no password) opens password setup, and
        // "修改密码" opens authentication before a change. Any other text does nothing.
        if("登录密码".equals(tv_pwd.getText().toString())){
            Intent intent = new Intent(context,SettingPwdActivity.class);
            startActivity(intent);
        }else if("修改密码".equals(tv_pwd.getText().toString())){
            Intent intent = new Intent(context,AuthenticationActivity.class);
            startActivity(intent);
        }
    }


    /**
     * id is an account id saved by getUserBind; the server's message is shown either way, and
     * bindings are reloaded in onFinish.
     */
    private void unbind(final String id) {
        CommonInterface.unbind(id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {

                }
                SDToast.showToast(actModel.getMsg());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                getUserBind();
            }
        });
    }

    /**
     * Set only by getUserBind and onResume; bind() reads them to choose between unbinding and
     * starting a new link.
     */
    private boolean is_bind_ali = false;
    private boolean is_bind_wx = false;
    private boolean hasPhone = false;
    @OnClick({R.id.rl_phone,R.id.rl_wx,R.id.rl_ali})
    public void bind(View view) {
        switch (view.getId()) {
            case R.id.rl_phone://绑定手机号
                // Without a phone, binding is offered only when a WeChat user profile is stored
                // locally; otherwise the tap does nothing.
                if (!hasPhone) {
                    LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                    WxUserInfoModel wxUserInfoModel = localUserModel.getWxUserInfoModel();
                    if(wxUserInfoModel!=null){
                        Intent intent = new Intent(context, BindPhoneActivity.class);
                        intent.putExtra("wx_act_model",wxUserInfoModel);
                        startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(context,ChangePhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_wx://绑定微信
                if (is_bind_wx) {
                    DialogUtil.showMentionDialog(context, "提示", "确定要解绑微信吗?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            unbind(wx_id);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }, null);
                } else {
                    // Hands off to WeChat login; is_bind_wx changes only later, through
                    // getUserBind.
                    WXEntryActivity.loginWeixin(0,this);
                }
                break;
            case R.id.rl_ali://绑定支付宝
                if (is_bind_ali) {
                    DialogUtil.showMentionDialog(context, "提示", "确定要解绑支付宝吗?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            unbind(ali_id);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }, null);
                } else {
                    // Alipay linking takes two steps: the server signs the auth request string,
                    // then authV2 passes it to the Alipay SDK.
                    CommonInterface.getAliAuthSign(new AppRequestCallback<AliAuthSignActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            LogUtil.e("getAliAuthSign",sdResponse.getResult());
                            if (actModel.isOk()) {
                                AliAuthSignActModel.AliAuthData data = actModel.getData();
                                if(data!=null){
                                    String signStr = data.getSignStr();
                                    authV2(signStr);
                                }else{
                                    SDToast.showToast("获取授权签名失败");
                                }
                            }else{
                                SDToast.showToast("获取授权签名失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * AuthTask.authV2 blocks until the user finishes in Alipay, so it runs on a new thread; its
     * result map comes back through mHandler as an SDK_AUTH_FLAG message.
     */
    public void authV2(final String authStr) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(replaceBlank(authStr), true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    private Handler mHandler;
    /**
     * The what code that marks Alipay auth results in handleMessage.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Returns str with every whitespace character removed, or an empty string for null; for
     * example, "a b\nc" becomes "abc". The \s* alternative also matches empty spans, and replacing
     * those with nothing leaves the text unchanged.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

}
