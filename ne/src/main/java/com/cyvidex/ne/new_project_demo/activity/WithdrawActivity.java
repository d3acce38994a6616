/*
 * Lets the user withdraw wallet balance to a bound Alipay or WeChat account. The balance is loaded
 * once at start, and the list of bound accounts is loaded on each resume; that list sets the bind
 * flags, the ids and the name labels. Tapping a payout row selects it when the account is bound,
 * and otherwise starts binding. For Alipay, binding fetches a signed string from the server, runs
 * AuthTask on a worker thread and hands the result to mHandler, which sends the auth code to the
 * server and reloads the bindings. Withdraw checks the amount against the loaded balance and the
 * chosen pay_type, asks for confirmation, then submits and reloads the balance.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.mss.wxapi.WXEntryActivity;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AliAuthSignActModel;
import com.cyvidex.ne.new_project_demo.model.AuthResult;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserBindActModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithdrawActivity extends BaseTitleActivity {
    @BindView(R.id.tv_can_withdraw)
    TextView tv_can_withdraw;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;

    @BindView(R.id.tv_ali_name)
    TextView tv_ali_name;
    @BindView(R.id.tv_wechat_name)
    TextView tv_wechat_name;

    /**
     * Balance last parsed from the wallet response. It stays 0.00 until getUserInfo succeeds, so
     * until then choseTotal refuses and withdraw rejects any positive amount.
     */
    private Double money_total = 0.00;
    /**
     * The chosen payout, also sent to the server as its decimal string, e.g. 41 becomes "41". Only
     * changePayMethod sets it, and getUserBindInfo resets it to 0 when the chosen account is no
     * longer bound.
     */
    private int pay_type = 0;   //无0  支付宝41 微信51

    /**
     * Written by getUserBindInfo; these flags decide whether tapping a row selects it or starts
     * binding instead.
     */
    private boolean is_bind_ali = false; //是否绑定支付宝
    private boolean is_bind_wx = false;  //是否绑定微信

    /**
     * Bind record ids sent as bind_id with a withdrawal; they stay empty until an enabled account
     * of the matching type is loaded.
     */
    private String ali_id = "";
    private String wx_id = "";

    @Override
    public String setTitleText() {
        return "提现";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        // The balance loads here and again after each withdrawal, while bindings load in onResume.
        getUserInfo();
        initHandler();
    }

    /**
     * The what code marking Alipay auth results posted from the worker thread in authV2.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private Handler mHandler;

    private void initHandler() {
        // 初始化Handler
        mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_AUTH_FLAG: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        //支付宝返回此次授权结果
                        LogUtil.e("支付宝result", msg.obj.toString());
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // 将auth_code传给后台绑定支付宝
                            CommonInterface.bindAlipay(authResult.getAuthCode(), LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                                @Override
                                protected void onSuccess(SDResponse sdResponse) {
                                    if (actModel.isOk()) {

                                    }
                                    SDToast.showToast(actModel.getMsg());
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    //重新获取最新绑定信息
                                    getUserBindInfo();
                                }
                            });
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

    }

    /**
     * An account counts only when disabled is "0". Type "1" fills the Alipay id and label, type
     * "2" the WeChat ones. Each load first clears the flags, ids and labels, and drops a selection
     * whose account is no longer bound.
     */
    private void getUserBindInfo() {
        CommonInterface.getUserBind(LocalUserModel.getUser_Id(), new AppRequestCallback<UserBindActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    UserBindActModel.UserBindData data = actModel.getData();
                    if (data != null) {
                        List<UserBindActModel.UserBindData.BindAccount> list = data.getUserBindList();
                        // Resetting before the loop makes an account disabled or removed since the
                        // last load stop counting. When several enabled accounts share a type, the
                        // last one in the list wins.
                        is_bind_ali = false;
                        is_bind_wx = false;
                        ali_id = "";
                        wx_id = "";
                        tv_ali_name.setText("");
                        tv_wechat_name.setText("");
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                UserBindActModel.UserBindData.BindAccount account = list.get(i);
                                if ("1".equals(account.getType()) && "0".equals(account.getDisabled())) {
                                    String aliRealname = account.getReal_name();
                                    ali_id = account.getId();

                                    // The label shows the real name inside full-width brackets, or
                                    // 已绑定 when the name is empty.
                                    if (!TextUtils.isEmpty(aliRealname)) {
                                        tv_ali_name.setText("（" + aliRealname + "）");
                                    } else {
                                        tv_ali_name.setText("已绑定");
                                    }

                                    is_bind_ali = true;
                                } else if ("2".equals(account.getType()) && "0".equals(account.getDisabled())) {
                                    String wxRealname = account.getReal_name();
                                    wx_id = account.getId();

                                    if (!TextUtils.isEmpty(wxRealname)) {
                                        tv_wechat_name.setText("（" + wxRealname + "）");
                                    } else {
                                        tv_wechat_name.setText("已绑定");
                                    }

                                    is_bind_wx = true;
                                }
                            }
                        } else {
                            tv_ali_name.setText("");
                            tv_wechat_name.setText("");
                        }
                        if ((pay_type == 41 && !is_bind_ali) || (pay_type == 51 && !is_bind_wx)) {
                            pay_type = 0;
                            cb_alipay.setChecked(false);
                            cb_wechat.setChecked(false);
                        }
                    }
                }
            }
        });
    }

    private void getUserInfo() {
        CommonInterface.getMyWalletInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<WalletInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    WalletInfoActModel.WalletInfoData data = actModel.getData();
                    if (data != null) {
                        WalletInfoActModel.WalletInfoData.WalletMap walletMap = data.getMap();
                        if (walletMap != null) {
                            // Only a non-empty money string updates money_total and the label;
                            // otherwise the previous balance stays. Double.parseDouble takes the
                            // string as sent, e.g. "12.50" gives 12.5 while the label keeps
                            // "可提现12.50元".
                            String money = walletMap.getMoney();
                            if (!TextUtils.isEmpty(money)) {
                                money_total = Double.parseDouble(money);
                                tv_can_withdraw.setText("可提现" + money + "元");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up binding changes made while this screen was in the
        // background.
        getUserBindInfo();
    }

    @OnClick(R.id.tv_chose_total)
    public void choseTotal() {
        // Fills in the full balance from the Double's text, e.g. 12.5 gives "12.5" and 100 gives
        // "100.0", and puts the cursor after the last character.
        if(money_total>0){
            et_money.setText(""+money_total);
            et_money.setSelection((""+money_total).length());
        }else {
            SDToast.showToast("无可提现余额");
        }
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wechat})
    public void changePayMethod(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                // A bound account is selected directly and the other box is cleared, so at most
                // one is checked. An unbound one starts binding and leaves pay_type unchanged.
                if (is_bind_ali) {
                    pay_type = 41;
                    cb_alipay.setChecked(true);
                    cb_wechat.setChecked(false);
                } else {
                    //获取支付宝授权所需sign数据
                    CommonInterface.getAliAuthSign(new AppRequestCallback<AliAuthSignActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            LogUtil.e("getAliAuthSign", sdResponse.getResult());

                            if (actModel.isOk()) {
                                AliAuthSignActModel.AliAuthData data = actModel.getData();
                                if (data != null) {
                                    String authStr = data.getSignStr();

                                    // The signed string from the server drives the Alipay auth;
                                    // the outcome arrives later through mHandler.
                                    authV2(authStr);
                                } else {
                                    SDToast.showToast("获取授权签名失败");
                                }
                            } else {
                                SDToast.showToast("获取授权签名失败");
                            }
                        }

                    });
                }

                break;
            case R.id.rl_wechat:
                if (is_bind_wx) {
                    pay_type = 51;
                    cb_alipay.setChecked(false);
                    cb_wechat.setChecked(true);
                } else {
                    // An unbound WeChat account hands off to WXEntryActivity; no selection is made
                    // here.
                    WXEntryActivity.loginWeixin(0, this);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_withdraw)
    public void withdraw() {
        String money = et_money.getText().toString();
        // Rejects an empty amount and one that starts or ends with a dot, e.g. ".5" or "5."; "5.5"
        // passes on.
        if(TextUtils.isEmpty(money)){
            SDToast.showToast("请输入提现金额");
            return;
        }else if(".".equals(""+money.charAt(0))||".".equals(""+money.charAt(money.length()-1))){
            SDToast.showToast("金额格式错误");
            return;
        }

        // Checked against the balance from the last getUserInfo, e.g. a balance of 100.5 lets
        // "100.50" through but rejects "101".
        if(money_total<Double.parseDouble(money)){
            SDToast.showToast("余额不足");
            return;
        }

        // pay_way only fills the confirmation text; bind_id picks the account id that matches
        // pay_type.
        String pay_way = "";
        String bind_id = "";
        if(pay_type==41){
            pay_way = "支付宝";
            bind_id = ali_id;
        }else if(pay_type==51){
            pay_way = "微信";
            bind_id = wx_id;
        }else {
            SDToast.showToast("请选择提现方式");
            return;
        }

        // bind_id is assigned in more than one branch, so it is not effectively final; this copy
        // lets the listener below capture it.
        final String finalBind_id = bind_id;
        DialogUtil.showMentionDialog(context, "提示", "确定要提现" + money + "元到"+pay_way+"吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.showProgressDialog(context, "正在提现...", false);
                // pay_type is read when the user confirms and is sent as a string, e.g. "41".
                CommonInterface.withdraw(money, LocalUserModel.getUser_Id(), "" + pay_type, finalBind_id, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if(actModel.isOk()){

                        }
                        SDToast.showToast(actModel.getMsg());
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        // Hiding the progress dialog sits next to clearing the amount and
                        // reloading the balance, so the shown figure and money_total follow the
                        // withdrawal.
                        DialogUtil.hideProgressDialog();
                        et_money.setText("");
                        getUserInfo();
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, null);
    }

    /**
     * 支付宝授权登录
     * @param authStr
     */
    public void authV2(final String authStr) {
        // The auth call runs off this thread; its result is not used here but is posted to
        // mHandler, which does the UI and network work on its own thread.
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

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 去除字符串中的空格、回车、换行符、制表符
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        // Null gives an empty string; otherwise every whitespace run is removed, e.g. "a b"
        // followed by a newline and "c" becomes "abc".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
