/*
 * Shows a bottom payment dialog where the user picks wallet balance, Alipay or WeChat Pay, then
 * sends the matching payment request for a PUNCH, CAR_STICKER, PARKING or TICKET order. A static
 * factory stores the order type and its data in the fragment arguments. convertView reads them
 * back, binds the views, fetches the car-sticker amount when needed and always fetches the wallet
 * balance. Row taps set payway, and the pay button branches on type and payway to call the server,
 * then passes a returned sign to PayTask on a worker thread or builds a WeChat PayReq. Alipay
 * results come back through mHandler, and onDismiss forwards to OnPayDialogDismissListener.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.constant.Constant;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BuyCarCodeActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeAmountActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.MorningSignActModel;
import com.cyvidex.ne.new_project_demo.model.PaySignActModel;
import com.cyvidex.ne.new_project_demo.model.TicketPayActModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.PayResult;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Bottom dialog for paying one of four order types with wallet balance, Alipay or WeChat Pay. The
 * type and its arguments come from getInstance, and the pay button sends a different request for
 * each type and method.
 */
public class PayDialog extends BaseNiceDialog implements View.OnClickListener {

    /**
     * Selected payment method: 1 is wallet balance, 2 is Alipay and 3 is WeChat Pay, matching the
     * rows handled in onClick. The pay button branches on this value.
     */
    private int payway = 1;
    /**
     * Assigned in convertView. changePayWay writes to all three, so it depends on the view already
     * being built, which holds because only clicks bound in convertView call it.
     */
    private CheckBox cb_ye, cb_alipay, cb_wechat;
    /**
     * tv_total shows the price argument for PARKING and TICKET or the fetched amount for
     * CAR_STICKER, and this code never sets it for PUNCH. tv_yue shows the balance text formatted
     * by getWalletInfo.
     */
    private TextView tv_total, tv_yue;
    /**
     * Read from the arguments only for PARKING and TICKET and stays null for the other types. Only
     * the PARKING and TICKET requests send it.
     */
    private String orderNo;
    /**
     * Values for the first getInstance argument, which end up in type. PUNCH and CAR_STICKER are
     * paid inside the payway switch in onClick, and PARKING and TICKET in the if block after it.
     */
    public static final int PUNCH = 0, CAR_STICKER = 1, PARKING = 2, TICKET = 3;

    /**
     * The what value on every Message the Alipay worker threads send. handleMessage acts only on
     * this value and ignores all others.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Optional, and when it is null an Alipay success is only logged. Only mHandler calls it,
     * after an Alipay result, so balance and WeChat payments never reach it.
     */
    private OnPaySuccessListener onPaySuccessListener;

    /**
     * Kept as the server's text so tv_yue can show it unchanged. It is parsed into a number only
     * when the balance path needs to compare it.
     */
    private String money = "0.00";
    /**
     * Holds PUNCH, CAR_STICKER, PARKING or TICKET once read from the arguments, and -1 until then.
     */
    private int type = -1;

    /**
     * CAR_STICKER only. It goes to the amount request as an int and to buyCarCode as text, so a
     * count of 3 is sent as "3".
     */
    private int buyCount = 0;
    /**
     * CAR_STICKER only. It is passed unchanged to every buyCarCode call, whatever the pay method.
     */
    private String delivery_address_id = "";

    /**
     * Filled only for CAR_STICKER, from the amount request; 0 means the amount is not yet known.
     */
    private double totalPrice = 0.00;

    /**
     * Used for PUNCH, which needs no order number or count; the other fields keep their defaults.
     */
    public static PayDialog getInstance(int type) {
        // No other keys are stored, so convertView's type branches read nothing else and orderNo,
        // buyCount and the address keep their field defaults.
        PayDialog dialog = new PayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Fragment arguments are kept when the system recreates the fragment, so the order data is
        // read back from here and not passed through a constructor.
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Used for PARKING and TICKET. orderNo is sent with the payment request, while price is only
     * displayed and never parsed.
     */
    public static PayDialog getInstance(int type, String orderNo, String price) {
        PayDialog dialog = new PayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Both values are stored as strings. Only orderNo takes part in a request, and the price
        // is displayed as given.
        bundle.putString("orderNo", orderNo);
        bundle.putString("price", price);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Used for CAR_STICKER. The price is fetched from the server for buyCount, so none is passed
     * in.
     */
    public static PayDialog getInstance(int type, int buyCount, String delivery_address_id) {
        PayDialog dialog = new PayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Read back with getInt, which returns 0 if the key is absent.
        bundle.putInt("buyCount", buyCount);
        bundle.putString("delivery_address_id", delivery_address_id);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The layout named here must contain every id that convertView looks up, or getView returns
     * nothing for that view.
     */
    @Override
    public int intLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Keeps the dialog anchored at the bottom of the screen, as the class describes.
        setShowBottom(true);

        tv_total = holder.getView(R.id.tv_total);
        tv_yue = holder.getView(R.id.tv_yue);
        RelativeLayout rl_ye = holder.getView(R.id.rl_ye);
        cb_ye = holder.getView(R.id.cb_ye);
        RelativeLayout rl_alipay = holder.getView(R.id.rl_alipay);
        cb_alipay = holder.getView(R.id.cb_alipay);
        RelativeLayout rl_wechat = holder.getView(R.id.rl_wechat);
        cb_wechat = holder.getView(R.id.cb_wechat);
        TextView tv_pay = holder.getView(R.id.tv_pay);

        // One listener handles the pay button and all three rows. onClick tells them apart by view
        // id.
        tv_pay.setOnClickListener(this);
        rl_ye.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);

        // Non-null whenever the dialog was created through one of the getInstance methods.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Every getInstance puts "type", so it is read back here. Without arguments, type
            // stays -1, none of the branches below run, and only the balance fetch happens.
            type = bundle.getInt("type");
            if (type == CAR_STICKER) {
                // getInt falls back to 0 when the key is missing, and a count of 0 is still sent
                // to the amount request.
                buyCount = bundle.getInt("buyCount");
                delivery_address_id = bundle.getString("delivery_address_id");

                //获取车贴金额
                CommonInterface.getCarCodeAmount(LocalUserModel.getUser_Id(), buyCount, new AppRequestCallback<CarCodeAmountActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        // Only an ok response with non-null data sets the total. On any other
                        // outcome totalPrice stays 0, and the pay button's balance path asks for
                        // the amount again.
                        if (actModel.isOk()) {
                            CarCodeAmountActModel.CarCodeAmountData data = actModel.getData();
                            if (data != null) {
                                String amount = data.getAmount();
                                // amount must be numeric text, since parseDouble throws on
                                // anything else. totalPrice is the value the balance path compares
                                // against.
                                totalPrice = Double.parseDouble(amount);
                                tv_total.setText(amount);
                            }
                        }
                    }
                });
            } else if (type == PARKING || type == TICKET) {
                // Kept in the field so the PARKING and TICKET pay requests can send it later.
                orderNo = bundle.getString("orderNo");
                // Shown exactly as passed in, so a price of "25.00" displays as "25.00".
                tv_total.setText(bundle.getString("price"));
            }
        }

        // Runs for every type, since the balance is both shown and used by the balance-payment
        // checks.
        getWalletInfo();
    }

    /**
     * Fetches the user's wallet and stores a non-empty money value in both the field and tv_yue.
     * If the request fails, or data, the map or the money text is missing or empty, both keep
     * their previous contents. It is called from convertView and again after each balance-path
     * insufficient-funds toast.
     */
    private void getWalletInfo() {
        CommonInterface.getMyWalletInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<WalletInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Each of the nested checks below has to pass before money is replaced. A failure
                // at any level keeps the old value, which is "0.00" on the first fetch.
                if (actModel.isOk()) {
                    WalletInfoActModel.WalletInfoData data = actModel.getData();
                    if (data != null) {
                        WalletInfoActModel.WalletInfoData.WalletMap map = data.getMap();
                        if (map != null) {
                            if (!TextUtils.isEmpty(map.getMoney())) {
                                money = map.getMoney();
                                // For example, money "12.50" shows as "（¥12.50）".
                                tv_yue.setText("（¥" + money + "）");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener is kept in a field and read only in mHandler, so setting it after show() still
     * takes effect for later Alipay results.
     */
    public void setOnPaySuccessListener(OnPaySuccessListener onPaySuccessListener) {
        this.onPaySuccessListener = onPaySuccessListener;
    }

    /**
     * Row taps only change the selected method. The pay button runs the payment for the current
     * type and payway, and a response that arrives later reads payway as it is at that moment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ye:
                changePayWay(1);
                break;
            case R.id.rl_alipay:
                changePayWay(2);
                break;
            case R.id.rl_wechat:
                changePayWay(3);
                break;
            case R.id.tv_pay:
                // This switch acts only for PUNCH and CAR_STICKER. For any other type, each of its
                // cases falls through its if chain without sending a request.
                switch (payway) {
                    case 1:
                        // money holds "0.00" until the wallet request succeeds, and it is only
                        // ever replaced with non-empty text. Before that, the check sees a zero
                        // balance. Non-numeric text would make parseDouble throw
                        // NumberFormatException.
                        Double dYue = Double.parseDouble(money);
                        if (type == PUNCH) {
                            // For PUNCH the balance is checked against a fixed 1 rather than a
                            // fetched price.
                            if (dYue >= 1) {
                                //打卡支付
                                CommonInterface.getPaySign(LocalUserModel.getUser_Id(), "1", "12", new AppRequestCallback<MorningSignActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse resp) {
                                        if (actModel.isOk()) {
                                        }
                                        // The server message is shown whether or not isOk holds.
                                        SDToast.showToast(actModel.getMsg());
                                    }

                                    @Override
                                    protected void onFinish(SDResponse resp) {
                                        super.onFinish(resp);
                                        // Dismissing in onFinish closes the dialog once the
                                        // request ends, whether or not isOk held.
                                        dismiss();
                                    }
                                });
                            } else {
                                // Shows a toast and refetches the balance. The dialog stays open
                                // so the user can pick another method or try again.
                                SDToast.showToast("余额不足");
                                getWalletInfo();
                            }
                        } else if (type == CAR_STICKER) {
                            // totalPrice stays 0 until the amount request from convertView
                            // succeeds. A pay tap before then only refetches the amount and pays
                            // nothing, so the user has to tap again.
                            if (totalPrice > 0) {
                                // A balance exactly equal to the total, such as 30.00 against
                                // 30.00, is enough to pay.
                                if (dYue >= totalPrice) {
                                    // The count is turned into text by string concatenation, so
                                    // buyCount 2 is sent as "2".
                                    CommonInterface.buyCarCode(LocalUserModel.getUser_Id(), delivery_address_id, "" + buyCount, "12", new AppRequestCallback<BuyCarCodeActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse resp) {
                                            if (actModel.isOk()) {
                                            }
                                            SDToast.showToast(actModel.getMsg());
                                        }

                                        @Override
                                        protected void onFinish(SDResponse resp) {
                                            super.onFinish(resp);
                                            dismiss();
                                        }
                                    });
                                } else {
                                    SDToast.showToast("余额不足");
                                    // Refetches the balance so the next tap compares against the
                                    // latest value.
                                    getWalletInfo();
                                }
                            } else {
                                // This is the same request as in convertView; it only fills
                                // totalPrice and the total text.
                                CommonInterface.getCarCodeAmount(LocalUserModel.getUser_Id(), buyCount, new AppRequestCallback<CarCodeAmountActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse resp) {
                                        if (actModel.isOk()) {
                                            CarCodeAmountActModel.CarCodeAmountData data = actModel.getData();
                                            if (data != null) {
                                                String amount = data.getAmount();
                                                // Same parse as in convertView, so the amount text
                                                // must again be numeric or parseDouble throws.
                                                totalPrice = Double.parseDouble(amount);
                                                tv_total.setText(amount);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    // Alipay makes no local balance or amount check. The server returns a sign
                    // string, and the Alipay SDK takes the payment.
                    case 2:
                        //支付宝
                        if (type == PUNCH) {
                            //打卡支付
                            CommonInterface.getPaySign(LocalUserModel.getUser_Id(), "1", "41", new AppRequestCallback<MorningSignActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    // The Alipay flow starts only when the response is ok and both
                                    // data and its sign info are non-null. Otherwise nothing is
                                    // paid, and onFinish still closes the dialog.
                                    if (actModel.isOk()) {
                                        MorningSignActModel.MorningSignData data = actModel.getData();
                                        if (data != null) {
                                            MorningSignActModel.MorningSignData.MorningSignInfo info = data.getSignInfo();
                                            if (info != null) {
                                                final String orderInfo = info.getSign();
                                                // The activity is captured here on the callback
                                                // thread, before the worker starts, because
                                                // getActivity can return null once the dialog has
                                                // been dismissed.
                                                final Activity payActivity = getActivity();
                                                Runnable payRunnable = new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(payActivity);
                                                        // The second argument asks the SDK to show its own
                                                        // loading UI while paying.
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                        // The worker thread cannot touch views, so the
                                                        // result map is packed into a Message for mHandler
                                                        // to handle on its own looper.
                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        // sendMessage can be called from the worker thread.
                                                        // The handler runs handleMessage on the thread its
                                                        // looper belongs to.
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };

                                                // PayTask.payV2 blocks until the Alipay flow ends,
                                                // so it runs on its own thread. The result map comes
                                                // back through mHandler under SDK_PAY_FLAG.
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    // The dialog can close while the Alipay flow is still running
                                    // on the worker. mHandler is a field of this object and not
                                    // tied to the dialog being shown, so the result still reaches
                                    // handleMessage afterward.
                                    dismiss();
                                }
                            });
                        } else if (type == CAR_STICKER) {
                            //购买车贴
                            CommonInterface.buyCarCode(LocalUserModel.getUser_Id(), delivery_address_id, "" + buyCount, "41", new AppRequestCallback<BuyCarCodeActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    // Follows the same path as the PUNCH Alipay branch, except
                                    // that the sign comes from the car-sticker purchase response.
                                    if (actModel.isOk()) {
                                        BuyCarCodeActModel.BuyCarCodeData data = actModel.getData();
                                        if (data != null) {
                                            BuyCarCodeActModel.BuyCarCodeData.CarCodeSignInfo signInfo = data.getSignInfo();
                                            if (signInfo != null) {
                                                final String orderInfo = signInfo.getSign();
                                                // Captured before the thread starts, for the same
                                                // reason as in the PUNCH branch.
                                                final Activity payActivity = getActivity();
                                                Runnable payRunnable = new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(payActivity);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };

                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    dismiss();
                                }
                            });
                        }
                        break;
                    // WeChat Pay hands a PayReq built from the server's sign info to the app-wide
                    // API object. No local balance check is made.
                    case 3:
                        //微信
                        if (type == PUNCH) {
                            //打卡支付
                            CommonInterface.getPaySign(LocalUserModel.getUser_Id(), "1", "51", new AppRequestCallback<MorningSignActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    if (actModel.isOk()) {
                                        MorningSignActModel.MorningSignData data = actModel.getData();
                                        if (data != null) {
                                            MorningSignActModel.MorningSignData.MorningSignInfo info = data.getSignInfo();
                                            if (info != null) {
                                                try {
                                                    // Every PayReq field except appId and packageValue
                                                    // comes from the server's sign info. The same fields
                                                    // are filled the same way in every WeChat branch.
                                                    PayReq request = new PayReq();
                                                    // The app id is the same constant for every WeChat
                                                    // request in this dialog.
                                                    request.appId = Constant.wx_app_id;
                                                    request.partnerId = info.getMch_id();
                                                    request.prepayId = info.getPrepayid();
                                                    request.nonceStr = info.getNoncestr();
                                                    request.timeStamp = info.getTimeStamp();
                                                    request.packageValue = "Sign=WXPay";
                                                    request.sign = info.getSign();
                                                    // The payment request is handed to the WeChat app,
                                                    // and its outcome is not reported back into this
                                                    // dialog. Any exception while building or sending it
                                                    // is only printed, and onFinish still dismisses.
                                                    App.sApi.sendReq(request);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    dismiss();
                                }
                            });
                        } else if (type == CAR_STICKER) {
                            //购买车贴
                            CommonInterface.buyCarCode(LocalUserModel.getUser_Id(), delivery_address_id, "" + buyCount, "51", new AppRequestCallback<BuyCarCodeActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    // Only an ok response with data and sign info builds a PayReq.
                                    // Otherwise the dialog just closes in onFinish with no
                                    // message.
                                    if (actModel.isOk()) {
                                        BuyCarCodeActModel.BuyCarCodeData data = actModel.getData();
                                        if (data != null) {
                                            BuyCarCodeActModel.BuyCarCodeData.CarCodeSignInfo signInfo = data.getSignInfo();
                                            if (signInfo != null) {
                                                try {
                                                    PayReq request = new PayReq();
                                                    request.appId = Constant.wx_app_id;
                                                    request.partnerId = signInfo.getMch_id();
                                                    request.prepayId = signInfo.getPrepayid();
                                                    request.nonceStr = signInfo.getNoncestr();
                                                    request.timeStamp = signInfo.getTimeStamp();
                                                    request.packageValue = "Sign=WXPay";
                                                    request.sign = signInfo.getSign();
                                                    // The same shared API object sends every WeChat
                                                    // request in this dialog.
                                                    App.sApi.sendReq(request);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onFinish(SDResponse resp) {
                                    super.onFinish(resp);
                                    dismiss();
                                }
                            });
                        }
                        break;
                }

                // PARKING and TICKET reach none of the branches in the switch above, which handles
                // only PUNCH and CAR_STICKER. Each type is therefore paid by exactly one of the
                // two blocks.
                if (type == PARKING) {
                    // For PARKING the balance path goes through orderPay, and the other two
                    // methods share getParkingRentPaySign.
                    if (payway == 1) {
                        // No local balance check is made for PARKING; the server decides whether
                        // the balance covers the order.
                        CommonInterface.orderPay(orderNo, LocalUserModelDao.queryModel().getUser_id(), 12, 7,
                                new AppRequestCallback<PaySignActModel>() {
                                    // Shows the server message and closes the dialog on any
                                    // response that reaches onSuccess, ok or not.
                                    @Override
                                    protected void onSuccess(SDResponse resp) {
                                        // Unlike the PUNCH and CAR_STICKER balance paths, no isOk
                                        // check is made here.
                                        SDToast.showToast(actModel.getMsg());
                                        dismiss();
                                    }

                                    @Override
                                    protected void onFinish(SDResponse resp) {
                                        super.onFinish(resp);
                                        dismiss();
                                    }

                                });
                    } else {
                        // Only payway 2 or 3 reaches this branch, so every value other than 2 maps
                        // to 51.
                        int payType = payway == 2 ? 41 : 51;
                        // payType is passed as an int here, while the PUNCH and CAR_STICKER calls
                        // pass their codes as strings.
                        CommonInterface.getParkingRentPaySign(orderNo, payType, new
                                AppRequestCallback<PaySignActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse resp) {
                                        // Success here is judged by the code "10001" rather than
                                        // by isOk(). Any other code only shows the server message.
                                        if (actModel.getCode().equals("10001")) {
                                            // The sign info is read only after the "10001" check
                                            // passes, and the same object feeds either the Alipay
                                            // sign or the WeChat PayReq.
                                            PaySignActModel.SignData.SignInfo signInfo = actModel.getData().getSignInfo();
                                            // payway is read when the response arrives, so it
                                            // reflects the row selected at that moment, not
                                            // necessarily the one at tap time.
                                            if (payway == 2) {
                                                final String orderInfo = signInfo.getSign();
                                                // Captured on the callback thread before the worker
                                                // starts, as in the other Alipay branches.
                                                final Activity payActivity = getActivity();
                                                Runnable payRunnable = new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(payActivity);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };

                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            } else if (payway == 3) {
                                                try {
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
                                            // A non-"10001" response shows the server message, and
                                            // the dismiss call that follows still closes the
                                            // dialog.
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                        // The dialog closes after either outcome, and onFinish
                                        // dismisses it again.
                                        dismiss();
                                    }

                                    @Override
                                    protected void onFinish(SDResponse resp) {
                                        super.onFinish(resp);
                                        dismiss();
                                    }

                                });
                    }
                } else if (type == TICKET) {
                    // The codes follow payway the same way the other branches pass them: 1 gives
                    // 12, 2 gives 41 and 3 gives 51. The -1 is kept only if payway is outside 1 to
                    // 3, which changePayWay never sets.
                    int payType = -1;
                    // Maps the selected method to the code sent to ticketOrderPay. For example,
                    // payway 2 sends 41.
                    switch (payway) {
                        case 1:
                            payType = 12;
                            break;
                        case 2:
                            payType = 41;
                            break;
                        case 3:
                            payType = 51;
                            break;
                    }
                    // The callback overrides only onSuccess, so nothing dismisses the dialog when
                    // the request fails before a response is parsed.
                    CommonInterface.ticketOrderPay(orderNo, payType, new
                            AppRequestCallback<TicketPayActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                    // An ok response pays by the selected method and then closes.
                                    // A failed response only shows the message.
                                    if (actModel.isOk()) {
                                        // For payway 1, signInfo is read but not used; only the
                                        // server message is shown.
                                        TicketPayActModel.SignData.SignInfo signInfo = actModel.getData().getRes();
                                        // payway is read again here at response time, so a row
                                        // changed while the request was in flight picks the
                                        // matching branch.
                                        switch (payway) {
                                            case 1:
                                                SDToast.showToast(actModel.getMsg());
                                                break;
                                            case 2:
                                                // The Alipay sign comes from getRes rather than from
                                                // getSignInfo as in the other types.
                                                final String orderInfo = signInfo.getSign();
                                                final Activity payActivity = getActivity();
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(payActivity);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };

                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                                break;
                                            case 3:
                                                // Builds the same PayReq fields as the other WeChat
                                                // branches, from the ticket response's sign info.
                                                try {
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
                                                break;
                                        }
                                        // Only a successful response closes the dialog in this
                                        // branch. On failure it stays open after the toast, so
                                        // another method can be picked.
                                        dismiss();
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
     * Receives the Alipay results that the worker threads post. The no-argument Handler
     * constructor binds it to the looper of the thread that constructs the dialog.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Any what value other than SDK_PAY_FLAG is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. Only the status is checked; both
                    // outcomes are logged, and success also notifies the pay-success listener.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the map returned by payV2, and the status text alone decides
                    // between the two outcomes.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Logs the success status, then calls the listener only if one is set.
                        LogUtil.e("resultStatus", "==================9000");
                        if (onPaySuccessListener != null) {
                            onPaySuccessListener.onPaySuccess();
                        }
                    } else {
                        // Every status other than "9000" takes this branch, and it only logs, with
                        // no toast and no listener call.
                        LogUtil.e("resultStatus", "==================非9000");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Keeps exactly one checkbox checked, matching payway. Indexes outside 1 to 3 change nothing.
     */
    private void changePayWay(int index) {
        // Each case sets payway and all three checkboxes together, so the selected row and payway
        // cannot drift apart.
        switch (index) {
            case 1:
                payway = 1;
                cb_ye.setChecked(true);
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(false);
                break;
            case 2:
                payway = 2;
                cb_ye.setChecked(false);
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case 3:
                payway = 3;
                cb_ye.setChecked(false);
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
        }
    }

    /**
     * The caller implements this. onPaySuccess runs on mHandler's thread, and only after an Alipay
     * result whose status is "9000".
     */
    public interface OnPaySuccessListener {
        void onPaySuccess();
    }


    /**
     * Null by default. It is set through setOnDismissListener and read only in onDismiss.
     */
    OnPayDialogDismissListener dismissListener;

    /**
     * Separate from the DialogInterface listeners; it is called from onDismiss below.
     */
    public interface OnPayDialogDismissListener {
        void onDismiss();
    }

    /**
     * Passing null stops the forwarding, since onDismiss checks for null before calling.
     */
    public void setOnDismissListener(OnPayDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Calls super first, so the base dialog finishes its own dismissal handling before the
     * caller's listener runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
