/*
 * Lets the user contact a car's owner about a move-car request. start passes the move-car id and
 * plate number through the intent, and initView shows the plate. The anonymous-call action asks
 * the server for a private number and dials it. The anonymous-SMS action asks the server to send a
 * message. A third action opens CarStickerWelcomeActivity. When the user is logged in, both
 * contact actions first send an androidMesPush request with the same id and the user id.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PrivateCallActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

public class InformOwnerActivity extends BaseTitleActivity {
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    /**
     * Replaced in initView by the intent extra, which is null if the screen was started without
     * it.
     */
    private String move_car_id = "";

    @Override
    public String setTitleText() {
        return "扫码挪车";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform_owner;
    }

    public static void start(Activity oldActivity, String moveCarId, String car_no) {//通知车主
        // An empty id means nothing is launched and the caller gets no feedback.
        if (!TextUtils.isEmpty(moveCarId)) {
            Intent mIntent = new Intent(oldActivity, InformOwnerActivity.class);
            mIntent.putExtra("move_car_id", moveCarId);
            mIntent.putExtra("car_no", car_no);
            oldActivity.startActivity(mIntent);
        }
    }

    @Override
    public void initView() {
        move_car_id = getIntent().getStringExtra("move_car_id");
        String car_no = getIntent().getStringExtra("car_no");
        // If the plate is missing, the layout's default text stays.
        if (!TextUtils.isEmpty(car_no)) {
            tv_car_num.setText(car_no);
        }
    }

    @OnClick(R.id.iv_anonymous_call)
    public void anonymousCall() {//拨打私密电话
        // Nothing below runs unless isLoginWithJump returns true.
        if (LocalUserModel.isLoginWithJump()) {

            // This push and the privateCall request are sent one after the other without waiting;
            // the push result is ignored.
            CommonInterface.androidMesPush(move_car_id, LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                }
            });
            //私密电话
            CommonInterface.privateCall(move_car_id, LocalUserModel.getUser_Id(), new AppRequestCallback<PrivateCallActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    // The number is dialled only when the response is ok, carries data and has a
                    // non-empty number. The server message is toasted in every case.
                    if (actModel.isOk()) {
                        PrivateCallActModel.PrivateCallData data = actModel.getData();
                        if (data != null) {
                            String privatePhone = data.getPrinumber();
                            if (!TextUtils.isEmpty(privatePhone))
                                Utils.callPhone(context, privatePhone);
                        }
                    }
                    SDToast.showToast(actModel.getMsg());
                }
            });
        }

    }

    @OnClick(R.id.iv_anonymous_sms)
    public void anonymousSms() {
        // This path checks isLogin, and only the extra push depends on it; the SMS request below
        // is sent whether or not the user is logged in.
        if (LocalUserModel.isLogin()) {
            CommonInterface.androidMesPush(move_car_id, LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                }
            });
        }
        // The dialog is hidden in onFinish rather than onSuccess, so it is dismissed through that
        // callback instead of only on success.
        DialogUtil.showProgressDialog(context, "正在发送匿名短信...", false);
        CommonInterface.mesPush(move_car_id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {

                }
                // The server's message is shown whatever the outcome of isOk.
                SDToast.showToast(actModel.getMsg());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
    }

    @OnClick(R.id.rl_get_car_code)
    public void getCarCode() {//取车码
        Intent intent = new Intent(context, CarStickerWelcomeActivity.class);
        startActivity(intent);
    }
}
