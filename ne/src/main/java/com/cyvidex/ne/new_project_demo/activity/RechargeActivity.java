/*
 * Lets the user pick one of six fixed top-up amounts and one of two payment channels, then places
 * a recharge order through two server requests in sequence. onMoneySelect and changeBtnState keep
 * one amount tile highlighted and copy the amount into the total label. changePayMethod records
 * the channel code and toggles the two check boxes. recharge asks the server for an order number
 * for the current money and pay_type. getSign then fetches signing data for that order and hands
 * it either to the Alipay PayTask on a worker thread, which reports back through mHandler, or to
 * the WeChat API.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.constant.Constant;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BillOrderActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.RechargeSignActModel;
import com.cyvidex.ne.new_project_demo.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class RechargeActivity extends BaseTitleActivity {

    @BindView(R.id.rl_18)
    RelativeLayout rl_18;
    @BindView(R.id.rl_58)
    RelativeLayout rl_58;
    @BindView(R.id.rl_68)
    RelativeLayout rl_68;
    @BindView(R.id.rl_88)
    RelativeLayout rl_88;
    @BindView(R.id.rl_128)
    RelativeLayout rl_128;
    @BindView(R.id.rl_198)
    RelativeLayout rl_198;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;

    /**
     * Selected amount in whole units. It starts at 18, so the first tap on another tile clears the
     * 18 tile's highlight through changeBtnState.
     */
    private int money = 18;
    /**
     * Channel code sent with both requests and tested again in getSign. 41 is what changePayMethod
     * sets for rl_alipay and selects the PayTask branch; 51 is set for rl_wechat and selects the
     * PayReq branch.
     */
    private int pay_type = 41;

    @Override
    public String setTitleText() {
        return "充值";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        hideTitleLine();
        initHandler();
    }

    /**
     * Put into Message.what for Alipay results. handleMessage never reads it, so it only labels
     * the message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created by initHandler from initView. The Alipay branch of getSign posts to it, so
     * initHandler must have run before any payment response arrives.
     */
    private Handler mHandler;

    private void initHandler() {
        // A Handler built with no arguments binds to the Looper of the thread that runs
        // initHandler. handleMessage therefore runs on that thread, not on the payment thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is the map returned by payV2 in getSign's runnable. The unchecked cast
                // relies on that runnable being the only sender of messages to this handler.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // TextUtils.equals treats a null status as unequal instead of throwing.
                if (TextUtils.equals(resultStatus, "9000")) {
                }
            }
        };
    }

    /**
     * A tile that is already the current amount causes no background change. Otherwise the old
     * tile is cleared, money is overwritten and the new tile is highlighted. For example, with
     * money at 18, tapping rl_58 un-highlights rl_18, sets money to 58, highlights rl_58 and shows
     * "¥ 58".
     */
    @OnClick({R.id.rl_18, R.id.rl_58, R.id.rl_68, R.id.rl_88, R.id.rl_128, R.id.rl_198})
    public void onMoneySelect(View view) {
        switch (view.getId()) {
            case R.id.rl_128:
                //128
                if (money != 128) {
                    // Must run before money is reassigned, because changeBtnState finds the tile
                    // to clear from the old value.
                    changeBtnState(money);
                    money = 128;
                    rl_128.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
            case R.id.rl_18:
                //18
                if (money != 18) {
                    changeBtnState(money);
                    money = 18;
                    rl_18.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
            case R.id.rl_198:
                //198
                if (money != 198) {
                    changeBtnState(money);
                    money = 198;
                    rl_198.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
            case R.id.rl_58:
                //58
                if (money != 58) {
                    changeBtnState(money);
                    money = 58;
                    rl_58.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
            case R.id.rl_68:
                //68
                if (money != 68) {
                    changeBtnState(money);
                    money = 68;
                    rl_68.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
            case R.id.rl_88:
                //88
                if (money != 88) {
                    changeBtnState(money);
                    money = 88;
                    rl_88.setBackground(getResources().getDrawable(R.drawable.shape_money_select));
                }
                break;
        }
        // Runs for every click, including a repeat tap on the selected tile, which rewrites the
        // same text.
        tv_total.setText("¥ " + money);
    }

    /**
     * The parameter shadows the field, so this acts on the value passed in. A value outside the
     * six amounts matches no case and changes nothing.
     */
    private void changeBtnState(int money) {
        switch (money) {
            case 18:
                rl_18.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
            case 58:
                rl_58.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
            case 68:
                rl_68.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
            case 88:
                rl_88.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
            case 128:
                rl_128.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
            case 198:
                rl_198.setBackground(getResources().getDrawable(R.drawable.shape_money_unselect));
                break;
        }
    }

    /**
     * pay_type is the value recharge and getSign read. The check boxes are only set here so that
     * exactly one shows as checked.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wechat})
    public void changePayMethod(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                pay_type = 41;
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                pay_type = 51;
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
        }
    }


    @OnClick(R.id.tv_recharge)
    public void recharge() {
        // The dialog is hidden in onFinish below.
        DialogUtil.showProgressDialog(context, "正在生成订单...", false);
        // "" + money turns the int into its decimal string, so 128 is sent as "128". getSign
        // starts only when the response is ok and carries data. In every other case the flow ends
        // with the dialog hidden and no payment started.
        CommonInterface.getRechargeOrder("" + money, "" + pay_type, LocalUserModel.getUser_Id(), new AppRequestCallback<BillOrderActModel>() {

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    BillOrderActModel.BillOrderData data = actModel.getData();
                    if (data != null) {
                        String order_no = data.getOrder_no();
                        getSign(order_no);
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
    }

    /**
     * pay_type is read again when this request is built and again when its response arrives, not
     * kept from the moment recharge was tapped.
     */
    private void getSign(String order_no) {
        CommonInterface.getRechargeSign(order_no, "" + pay_type, new AppRequestCallback<RechargeSignActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    RechargeSignActModel.RechargeSignData data = actModel.getData();
                    if (data != null) {
                        final RechargeSignActModel.RechargeSignData.RechargeSignInfo info = data.getSignInfo();
                        if (info != null) {
                            // A code other than 41 or 51 matches neither branch, so no payment is
                            // started.
                            if (pay_type == 41) {
                                /**
                                 * 支付宝支付
                                 */
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks while the Alipay flow runs, which is why it
                                        // is called on a separate thread. Its result map is passed
                                        // to mHandler instead of being handled on this thread.
                                        PayTask alipay = new PayTask(activity);
                                        Map<String, String> result = alipay.payV2(info.getSign(), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (pay_type == 51) {
                                /**
                                 * 微信支付
                                 */
                                try {
                                    // Fills the WeChat request from the server's sign info. appId
                                    // comes from Constant, and packageValue is the fixed literal
                                    // "Sign=WXPay".
                                    PayReq req = new PayReq();
                                    req.appId = Constant.wx_app_id;
                                    req.partnerId = info.getMch_id();
                                    req.prepayId = info.getPrepayid();
                                    req.nonceStr = info.getNoncestr();
                                    req.timeStamp = info.getTimeStamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = info.getSign();

                                    // Sends through the shared App.sApi instance. An exception
                                    // from building or sending the request is printed and not
                                    // shown to the user.
                                    App.sApi.sendReq(req);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

}
