/*
 * Shows one parking record's details and lets the user pay it by Alipay, WeChat or wallet balance.
 * initView sets up the toolbar, reads the "isCurrent" extra, and then requests the record by the
 * "id" extra, followed by the wallet balance. The loaded record is kept in parkingRecord, and the
 * pay button does nothing until it is set. onViewClicked stores the chosen method in check; paying
 * uses orderPay for the wallet, or fetches a signed payload with getPaySign and hands it to the
 * Alipay SDK on a worker thread or to the WeChat API. The Alipay result comes back through
 * mHandler on the main thread, and success opens PayResultActivity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.constant.Constant;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ParkingArrearsDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;
import com.cyvidex.ne.new_project_demo.model.PaySignActModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.PayResult;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ParkingPayDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_parking_lot)
    TextView tvParkingLot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.iv_yue_pay)
    ImageView ivYuePay;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    /**
     * Copied from the intent in initView; requestData reads it to choose between the
     * current-parking endpoint and the arrears endpoint.
     */
    private boolean isCurrent;

    /**
     * Set as the what of each Alipay result message posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Null until a detail request succeeds. It is also the record passed to PayResultActivity
     * after a successful payment.
     */
    ParkingOrderActModel.ParkingData.ParkingRecord parkingRecord;
    /**
     * Selected payment method: 1 Alipay, 2 WeChat, 3 wallet balance. Its initial value of 1 means
     * the Alipay branch runs if no row is tapped.
     */
    private int check = 1;
    /**
     * Wallet balance string for the tvYue label; it stays "0.00" unless getWalletInfo receives a
     * non-empty money value.
     */
    private String money="0.00";

    /**
     * Each row handler sets check and swaps the three icons so that only the chosen row shows the
     * checked image; tv_go_pay starts payment with the current check.
     */
    @OnClick({R.id.rl_ali, R.id.rl_wechat, R.id.tv_go_pay,R.id.ll_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yue:
                check = 3;
                ivYuePay.setImageResource(R.drawable.ic_pay_check);
                ivAliPay.setImageResource(R.drawable.ic_pay_uncheck);
                ivWechatPay.setImageResource(R.drawable.ic_pay_uncheck);
                break;
            case R.id.rl_ali:
                check = 1;
                ivAliPay.setImageResource(R.drawable.ic_pay_check);
                ivWechatPay.setImageResource(R.drawable.ic_pay_uncheck);
                ivYuePay.setImageResource(R.drawable.ic_pay_uncheck);
                break;
            case R.id.rl_wechat:
                check = 2;
                ivAliPay.setImageResource(R.drawable.ic_pay_uncheck);
                ivWechatPay.setImageResource(R.drawable.ic_pay_check);
                ivYuePay.setImageResource(R.drawable.ic_pay_uncheck);
                break;
            case R.id.tv_go_pay:
                // The record loads asynchronously, so a tap before it arrives is ignored.
                if (parkingRecord == null) {
                    break;
                }
                if (check == 3) {
                    // Wallet payment sends the order number and the stored user id. The server
                    // message is toasted whatever the result, and only code "10001" opens the
                    // result screen.
                    CommonInterface.orderPay(parkingRecord.getOrder_no(), LocalUserModelDao.queryModel().getUser_id(), 12, 6, new AppRequestCallback<PaySignActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            SDToast.showToast(actModel.getMsg());
                            if("10001".equals(actModel.getCode())){
                                PayResultActivity.startActivity(parkingRecord, ParkingPayDetailActivity.this);
                            }
                        }
                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                        }
                    });
                }else {
                    // 支付宝：41 微信：51
                    CommonInterface.getPaySign(parkingRecord.getOrder_no(), check == 1 ? 41 : 51, new AppRequestCallback<PaySignActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // Only code "10001" carries sign data. Any other code just shows the
                            // server message.
                            if (actModel.getCode().equals("10001")) {
                                final PaySignActModel.SignData.SignInfo signInfo = actModel.getData().getSignInfo();
                                if (check == 1) {
                                // For Alipay, the whole sign string is the order info handed to
                                // payV2.
                                final String orderInfo = signInfo.getSign();

                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // payV2 blocks until the user finishes in the Alipay flow,
                                        // so it runs on its own thread rather than on the UI
                                        // thread.
                                        PayTask alipay = new PayTask(ParkingPayDetailActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // Hands the result map to mHandler, which was created on
                                        // the main thread, so the UI work in handleMessage runs
                                        // there.
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else if (check == 2) {
                                try {
                                    // The request is assembled from the server's sign fields plus
                                    // the app's WeChat app id, and sendReq passes it to WeChat.
                                    // This class does not receive the WeChat payment outcome, so
                                    // any exception is only printed.
                                    PayReq request = new PayReq();
                                    request.appId = Constant.wx_app_id;
                                    request.partnerId = signInfo.getMch_id();
                                    request.prepayId = signInfo.getPrepayid();
                                    request.nonceStr = signInfo.getNoncestr();
                                    request.timeStamp = signInfo.getTimeStamp();
                                    request.packageValue = "Sign=WXPay";
                                    request.sign = signInfo.getSign();
                                    App.sApi.sendReq(request);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            } else {
                                SDToast.showToast(actModel.getMsg());
                            }
                        }
                    });
                }

                break;

        }
    }

    /**
     * Assigned in initView and used only for Alipay results.
     */
    Handler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_pay_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回按钮
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Read before requestData, which depends on it to pick the endpoint.
        isCurrent = getIntent().getBooleanExtra("isCurrent", false);
        requestData();
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in initView.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayResultActivity.startActivity(parkingRecord, ParkingPayDetailActivity.this);
                } else {
                    Toast.makeText(ParkingPayDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Both branches fill the same views in the same way and differ only in the endpoint and the
     * time separator. The wallet request is sent right after, without waiting for the detail
     * reply.
     */
    private void requestData() {
        if (isCurrent) {
            CommonInterface.getCurrentPayDetail(getIntent().getStringExtra("id"), new AppRequestCallback<ParkingArrearsDetailActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    parkingRecord = actModel.getData().getInfo();
                    tvCarNum.setText(parkingRecord.getCar_no());
                    tvParkingLot.setText(parkingRecord.getParkinglot_name());
                    // If either time fails to parse, the ParseException skips the time and
                    // duration labels, but the price is still shown.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date startDate = df.parse(parkingRecord.getStart_time_format());
                        Date endDate = df.parse(parkingRecord.getEnd_time_format());
                        // Elapsed time in milliseconds; an end before the start gives negative
                        // hours and minutes.
                        long diff = endDate.getTime() - startDate.getTime();
                        // Truncated to whole hours and minutes; seconds are dropped. Example: 26 h
                        // 30 min 40 s gives hours 26, minutes 30, and with 24 hours or more it reads
                        // "1天2小时30分".
                        long hours = diff / 1000 / 60 / 60;
                        long minutes = diff / 1000 / 60 % 60;
                        String time_count;
                        if (hours >= 24) {
                            time_count = hours / 24 + "天" + hours % 24 + "小时" + minutes + "分";
                        } else {
                            // Under 24 hours, hours % 24 equals hours; for example, 3 h 5 min
                            // reads "3小时5分".
                            time_count = hours % 24 + "小时" + minutes + "分";
                        }
                        // The shown range drops the year and seconds, for example "03-05 08:30 -
                        // 03-05 11:35".
                        SimpleDateFormat df1 = new SimpleDateFormat("MM-dd HH:mm");
                        tvTime.setText(df1.format(startDate) + " - " + df1.format(endDate));
                        tvTimeCount.setText(time_count);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The price string is shown unchanged in both the detail area and the bottom
                    // bar, prefixed with ￥.
                    tvPrice.setText("￥" + parkingRecord.getPrice());
                    tvPriceBottom.setText("￥" + parkingRecord.getPrice());
                }
            });
        } else {
            // The arrears branch repeats the same parsing and display but joins the times with "-"
            // without spaces.
            CommonInterface.getArrearsDetail(getIntent().getStringExtra("id"), new AppRequestCallback<ParkingArrearsDetailActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    parkingRecord = actModel.getData().getInfo();
                    tvCarNum.setText(parkingRecord.getCar_no());
                    tvParkingLot.setText(parkingRecord.getParkinglot_name());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date startDate = df.parse(parkingRecord.getStart_time_format());
                        Date endDate = df.parse(parkingRecord.getEnd_time_format());
                        long diff = endDate.getTime() - startDate.getTime();
                        // Same truncation to whole hours and minutes as the current-parking
                        // branch.
                        long hours = diff / 1000 / 60 / 60;
                        long minutes = diff / 1000 / 60 % 60;
                        String time_count;
                        if (hours >= 24) {
                            time_count = hours / 24 + "天" + hours % 24 + "小时" + minutes + "分";
                        } else {
                            time_count = hours % 24 + "小时" + minutes + "分";
                        }
                        SimpleDateFormat df1 = new SimpleDateFormat("MM-dd HH:mm");
                        tvTime.setText(df1.format(startDate) + "-" + df1.format(endDate));
                        tvTimeCount.setText(time_count);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPrice.setText("￥" + parkingRecord.getPrice());
                    tvPriceBottom.setText("￥" + parkingRecord.getPrice());
                }
            });
        }
        // Runs regardless of which detail endpoint was chosen.
        getWalletInfo();
    }

    /**
     * Updates money and tvYue only when the response is OK and data, map and a non-empty money are
     * all present; otherwise the label keeps its layout text.
     */
    private void getWalletInfo() {
        CommonInterface.getMyWalletInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<WalletInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    WalletInfoActModel.WalletInfoData data = actModel.getData();
                    if (data != null) {
                        WalletInfoActModel.WalletInfoData.WalletMap map = data.getMap();
                        if (map != null && !TextUtils.isEmpty(map.getMoney())) {
                            money=map.getMoney();
                            // With money "12.50" the label reads "（¥12.50）".
                            tvYue.setText("（¥" + money + "）");
                        }
                    }
                }

            }
        });
    }

    /**
     * The home arrow closes the screen; every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
