/*
 * Collects a car number and an 11-character phone for a move-car sticker and sends them to the
 * server, either as a new binding or as an update of an existing one. Which of the two start
 * methods was used decides the mode: the car_no extra alone makes setTitleText, initView and bind
 * all take the update path. On an ok answer a new binding opens the success screen before closing,
 * while an update only closes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * 绑定挪车码: ties a scanned move-car sticker (move_car_id) to a car number and the phone that
 * other drivers reach. Started with a car number (from the sticker's own page) it only updates
 * the phone and car number of a sticker that is already bound.
 */
public class BindStickerCodeActivity extends BaseTitleActivity {

    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * Starts as an empty string and keeps it when no id extra arrives, so the requests never get a
     * null id.
     */
    private String movecar_id = "";
    /** True when started with a car number: the sticker is bound already and only gets updated. */
    private boolean isUpdate;

    public static void start(Activity oldActivity, String move_car_id) {
        Intent intent = new Intent(oldActivity, BindStickerCodeActivity.class);
        intent.putExtra("movecar_id", move_car_id);
        oldActivity.startActivity(intent);
    }

    /**
     * The car_no extra alone switches the screen to update mode; hasExtra is checked, not the
     * value.
     */
    public static void start(Activity oldActivity, String move_car_id, String car_no) {
        Intent intent = new Intent(oldActivity, BindStickerCodeActivity.class);
        intent.putExtra("movecar_id", move_car_id);
        intent.putExtra("car_no", car_no);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // Checks the same car_no extra as initView does, so the title and the mode always agree.
        return getIntent().hasExtra("car_no") ? "更换手机号" : "绑定挪车码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_sticker_code;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Checked for null so the empty default stays when the extra is missing.
        if (intent.getStringExtra("movecar_id") != null) {
            movecar_id = intent.getStringExtra("movecar_id");
        }
        isUpdate = intent.hasExtra("car_no");
        // In update mode the car field is prefilled and the phone is left for the user; in bind
        // mode the logged-in user's phone is prefilled instead.
        if (isUpdate) {
            etCarNo.setText(intent.getStringExtra("car_no"));
            btnBind.setText("确认修改");
        } else {
            etMobile.setText(LocalUserModel.getUser_Mobile());
        }
    }

    @OnClick(R.id.btn_bind)
    public void bind() {
        // When this returns false, nothing is validated or sent.
        if (!LocalUserModel.isLoginWithJump()) {
            return;
        }
        final String carNo = etCarNo.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(carNo)) {
            SDToast.showToast("请输入车牌号");
            return;
        }
        // Only the length of the trimmed text is checked, so any 11 characters pass while 10 or 12
        // digits are refused.
        if (mobile.length() != 11) {
            SDToast.showToast("请输入正确的手机号");
            return;
        }
        // The dialog cannot be cancelled by the user; onFinish below hides it.
        DialogUtil.showProgressDialog(context, "提交中...", false);
        AppRequestCallback<BaseActModel> callback = new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The server message shows in both cases; on a failed answer the screen stays open
                // so the user can retry.
                SDToast.showToast(actModel.getMsg());
                if (actModel.isOk()) {
                    if (!isUpdate) {
                        GetCarStickerSuccessActivity.start(activity, GetCarStickerSuccessActivity.SUCCESS, movecar_id);
                    }
                    finish();
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        };
        // The update request sends no user id, while a new binding sends the logged-in user's id
        // with the sticker id last.
        if (isUpdate) {
            CommonInterface.updateMoveCarInfo(movecar_id, carNo, mobile, callback);
        } else {
            CommonInterface.bindCarCode(LocalUserModel.getUser_Id(), carNo, mobile, movecar_id, callback);
        }
    }
}
