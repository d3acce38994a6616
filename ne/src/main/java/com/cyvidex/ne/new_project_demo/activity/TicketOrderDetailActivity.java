/*
 * Shows one ticket order fetched by its id and lets the user act on it. requestData runs on every
 * onResume: it stores the order in orderDetail, sets which controls show from the pay status and
 * then the order status, fills the text fields and QR images, and may start a per-second
 * countdown. The countdown is a chain of delayed SENDSMS messages on the activity's own Handler,
 * which re-queues itself in handleMessage until the stored timer reaches zero. The click handlers
 * need orderDetail to be loaded. Cancel, pay, refund, delete and face collection all start dialogs
 * or other activities; face collection returns through onActivityResult.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.dialog.GoFaceDialog;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.OrderDetailActModel;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.ZxingUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class TicketOrderDetailActivity extends BaseTitleActivity implements Handler.Callback {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_apply)
    TextView tvRefund;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.lcv_scan)
    LCardView lcvScan;
    @BindView(R.id.iv_qr_code2)
    ImageView ivQrCode2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.iv_used)
    ImageView ivUsed;
    @BindView(R.id.ll_face_collect)
    LinearLayout llFaceCollect;
    @BindView(R.id.ll_face_default)
    LinearLayout llFaceDefault;
    @BindView(R.id.ll_face_complete)
    LinearLayout llFaceComplete;
    @BindView(R.id.iv_add_head)
    ImageView ivAddHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Created in initView and used as the only queue for countdown ticks; requestData,
     * handleMessage and the pay-dialog dismiss listener all add or remove SENDSMS messages on it.
     */
    public Handler handler;
    /**
     * Message id of the one-second countdown tick, not an SMS action in this class.
     */
    private final static int SENDSMS = 0;
    /**
     * Request code shared by both routes into FaceCollectActivity, so onActivityResult handles a
     * result from either route the same way.
     */
    private final static int FACECOLLECT = 1;
    private int orderId;
    /**
     * Seconds left to pay. requestData sets it from the creation time, and each SENDSMS tick
     * lowers it by one.
     */
    private long timer;
    /**
     * Null until the first successful response; onViewClicked relies on this to ignore most clicks
     * made before the data arrives.
     */
    OrderDetailActModel.OrderData.OrderDetail orderDetail;
    /**
     * Becomes true after the face prompt is shown once, so later refreshes from onResume do not
     * open it again for this activity instance.
     */
    private boolean showDialog = false;

    /**
     * Passes the id under the "order_id" extra that initView reads back.
     */
    public static void start(Activity context, int orderId) {
        Intent intent = new Intent(context, TicketOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_order_detail;
    }

    @Override
    public void initView() {
        hideTitleLine();
        // Falls back to -1 when the extra is missing; that value is still sent to getOrderDetail
        // unchanged.
        orderId = getIntent().getIntExtra("order_id", -1);
        // The Handler takes this activity as its Callback, so ticks land in handleMessage on the
        // thread that created it.
        handler = new Handler(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINPro-Medium.ttf");//字体样式
        tvCardNum.setTypeface(typeface);
    }

    /**
     * Runs on every onResume, including a return from refund, payment or face collection, so the
     * view state is rebuilt from the server each time. Visibility is applied in stages, and a
     * later stage overrides an earlier one: the pay_status == 1 branch, then the pay_status == 0
     * branch, then the order_status checks. Nothing happens unless actModel.isOk().
     */
    private void requestData() {
        CommonInterface.getOrderDetail(orderId, new AppRequestCallback<OrderDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    orderDetail = actModel.getData().getTicketingorder();

                    if (orderDetail.getPay_status() == 1) {
                        tvTime.setText("已付款");
                        tvPay.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvPayTime.setText(orderDetail.getPay_time());
                        // Several pay_type codes share one label; a code not listed here leaves
                        // tvPayWay unchanged.
                        switch (orderDetail.getPay_type()) {
                            case 12:
                                tvPayWay.setText("余额支付");
                                break;
                            case 41:
                            case 42:
                                tvPayWay.setText("支付宝支付");
                                break;
                            case 51:
                            case 52:
                            case 56:
                                tvPayWay.setText("微信支付");
                                break;
                        }

                        tvDelete.setVisibility(View.VISIBLE);
                        tvRefund.setVisibility(View.VISIBLE);
                        llPayInfo.setVisibility(View.VISIBLE);
                        llFaceCollect.setVisibility(View.VISIBLE);
                        if (orderDetail.getIs_support_face() == 1) {//需要人脸识别
                            lcvScan.setVisibility(View.GONE);
                            // A non-null face record means the face has already been collected, so
                            // its image is loaded and the add button and its divider are hidden.
                            if (actModel.getData().getFaceInfo() != null) {//人脸信息已存在
                                llFaceComplete.setVisibility(View.VISIBLE);
                                llFaceDefault.setVisibility(View.GONE);

                                ivAddHead.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);

                                GlideUtil.load(actModel.getData().getFaceInfo().getFace_image()).centerCrop().into(ivHead);
                            } else {//没有人脸信息，弹确认框
                                llFaceCollect.setVisibility(View.VISIBLE);

                                if (!showDialog) {
                                    GoFaceDialog goFaceDialog = GoFaceDialog.newInstance();
                                    goFaceDialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
                                        @Override
                                        public void onItemClick(View v, BaseNiceDialog dialog) {
                                            // The result comes back to onActivityResult under
                                            // FACECOLLECT.
                                            startActivityForResult(new Intent(TicketOrderDetailActivity.this, FaceCollectActivity.class), FACECOLLECT);
                                        }
                                    });
                                    goFaceDialog.show(getSupportFragmentManager());

                                    showDialog = true;
                                }
                            }
                        } else {
                            lcvScan.setVisibility(View.VISIBLE);
                            llFaceCollect.setVisibility(View.GONE);
                        }
                        // A paid order must not keep counting down, so any tick queued before
                        // payment is dropped.
                        handler.removeMessages(SENDSMS);
                    } else {
                        tvRefund.setVisibility(View.GONE);
                    }

                    if (orderDetail.getPay_status() == 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date startTime = sdf.parse(orderDetail.getCreate_time());
                            Date endTime = new Date();
                            // 15 minutes left to pay, counted from the order's creation
                            timer = (15 * 60 * 1000 - (endTime.getTime() - startTime.getTime())) / 1000;
                            if (timer <= 0) {
                                tvTime.setText("已取消");
                                tvDelete.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                            } else {
                                // Removing the tick before queueing a new one keeps a single chain
                                // running when requestData runs again, for example on a later
                                // onResume.
                                handler.removeMessages(SENDSMS);
                                handler.sendEmptyMessageDelayed(SENDSMS, 1000);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                            }

                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                        llFaceCollect.setVisibility(View.GONE);
                    }

                    // These checks run after the pay-status blocks, so they take priority. Status
                    // 4 stops a countdown that the block above may just have started.
                    if (orderDetail.getOrder_status() == 4) {//已取消
                        handler.removeMessages(SENDSMS);
                        tvPay.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvTime.setText("已取消");
                        tvDelete.setVisibility(View.VISIBLE);
                    } else if (orderDetail.getOrder_status() == 5) {//已退款
                        tvTime.setText("已退款");
                        tvDelete.setVisibility(View.VISIBLE);
                        llFaceCollect.setVisibility(View.GONE);
                    } else if (orderDetail.getOrder_status() == 3) {//已完成
                        ivUsed.setVisibility(View.VISIBLE);
                    } else if (orderDetail.getOrder_status() == 6) {//申请退款中
                        tvTime.setText("申请退款中");
                        llOperate.setVisibility(View.GONE);
                        llFaceCollect.setVisibility(View.GONE);
                    }


                    // These getters are read from the response with no null checks, so the
                    // response is expected to hold the order-info object and its sight list.
                    tvUseTime.setText(actModel.getData().getOrderinfoList().getStart_time() + " - " + actModel.getData().getOrderinfoList().getExpire_time());
                    tvName.setText(orderDetail.getIdcard_name());
                    tvName2.setText(orderDetail.getIdcard_name());
                    tvCardNum.setText(actModel.getData().getOrderinfoList().getIdcard_num());
                    tvNum.setText(orderDetail.getTicket_num() + "张");
                    tvNum2.setText(orderDetail.getTicket_num() + "张");
                    tvOrderNo.setText(orderDetail.getOrder_no());
                    tvPhone.setText(orderDetail.getIdcard_phone());
                    tvRefundRule.setText(orderDetail.getRefund_rule());
                    tvTicketName.setText(orderDetail.getSight_name());
                    tvTotalPrice.setText("￥" + orderDetail.getMenu_price());
                    // One QR bitmap, sized to 200dp in pixels, is shared by both image views.
                    Bitmap bigqrBitmap = ZxingUtils.createQRBitmap(orderDetail.getQr_code(), ScreenUtil.dp2px(context, 200));
                    ivQrCode.setImageBitmap(bigqrBitmap);
                    ivQrCode2.setImageBitmap(bigqrBitmap);

                    // Each sight adds one line to each field, with a newline only between entries.
                    // For example, two sights A and B give "A:<open>\nB:<open>" and "A\nB". An
                    // empty list leaves both fields empty.
                    List<SceneActModel.SceneModel> sceneModelList = actModel.getData().getOrderinfoList().getSightList();
                    tvInTime.setText("");
                    tvAddress.setText("");
                    for (int i = 0; i < sceneModelList.size(); i++) {
                        SceneActModel.SceneModel scene = sceneModelList.get(i);
                        tvInTime.append(scene.getSight_address() + ":" + scene.getSight_open());
                        tvAddress.append(scene.getSight_address());
                        if (i < sceneModelList.size() - 1) {
                            tvInTime.append("\n");
                            tvAddress.append("\n");
                        }
                    }

                }
            }
        });
    }

    @Override
    public String setTitleText() {
        return "订单详情";
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SENDSMS:
                if (timer > 0) {
                    timer--;
                    long minute = timer / 60;
                    long second = timer % 60;
                    // Minutes and seconds below 10 are padded with a leading zero so the display
                    // stays in mm:ss form.
                    tvTime.setText("等待支付(" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second) + ")");
                    handler.sendEmptyMessageDelayed(SENDSMS, 1000);
                } else {
                    tvTime.setText("支付超时");
                    tvPay.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay, R.id.tv_apply, R.id.tv_delete, R.id.iv_add_head, R.id.ll_scene})
    public void onViewClicked(View view) {
        // Every action except adding a face reads orderDetail, so clicks are ignored until the
        // first load succeeds.
        if (orderDetail == null && view.getId() != R.id.iv_add_head) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                DialogUtil.showMentionDialog(this, null, "确定取消订单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling uses the order number. On success the screen closes;
                        // otherwise the server message is shown in a toast.
                        CommonInterface.cancelOrder(orderDetail.getOrder_no(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                if (actModel.isOk()) {
                                    finish();
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
                    }
                }, "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
                break;
            case R.id.tv_pay:
                // The type, order number and price are handed to the dialog, which does its own
                // payment work.
                PayDialog payDialog = PayDialog.getInstance(PayDialog.TICKET, orderDetail.getOrder_no(), orderDetail.getMenu_price());
                payDialog.setOnDismissListener(new PayDialog.OnPayDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        // After the dialog closes, the pending tick is dropped and the order is
                        // reloaded, so the screen shows the new pay status and the countdown
                        // restarts only if the order is still unpaid.
                        handler.removeMessages(SENDSMS);
                        requestData();
                    }
                });
                payDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_apply:
                RefundActivity.start(this, orderDetail);
                break;
            case R.id.tv_delete:
                DialogUtil.showMentionDialog(this, null, "确定删除订单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deleting uses the order's id rather than its number. On success the
                        // screen closes.
                        CommonInterface.deletOrder(orderDetail.getId(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                if (actModel.isOk()) {
                                    finish();
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
                    }
                }, "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
                break;
            case R.id.iv_add_head:
                startActivityForResult(new Intent(this, FaceCollectActivity.class), FACECOLLECT);
                break;
            case R.id.ll_scene:
                TicketDetailActivity.start(this, orderDetail.getSight_id());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is used. The "head" extra is shown as a path
        // or URI through GlideUtil right away, before onResume reloads the order.
        if (requestCode == FACECOLLECT && resultCode == Activity.RESULT_OK && data != null) {
            String filePath = data.getStringExtra("head");
            llFaceComplete.setVisibility(View.VISIBLE);
            llFaceDefault.setVisibility(View.GONE);
            ivAddHead.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            GlideUtil.load(filePath).centerCrop().into(ivHead);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending tick so no delayed message reaches handleMessage and updates views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
