/*
 * Shows whether a door open succeeded or failed, based on an int extra set by start. setTitleText
 * reads that extra into result and picks the title, and initView then styles the views from the
 * stored value, so it depends on setTitleText having run first. The failure layout offers a retry
 * that asks for a new open code for the current user.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.OpenCodeActModel;

public class OpenResultActivity extends BaseTitleActivity {
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_failure_btn)
    LinearLayout ll_failure_btn;

    /**
     * 开门成功
     */
    public static final int OPEN_SUCCESS = 0;
    /**
     * 开门失败
     */
    public static final int OPEN_FAILURE = 1;

    /**
     * -1 matches neither constant, so while it holds, the title is empty and initView changes no
     * view.
     */
    private int result = -1;

    /**
     * Opens the result screen from any activity, passing OPEN_SUCCESS or OPEN_FAILURE under the
     * "result" extra.
     */
    public static void start(Activity oldActivity, int result) {
        Intent intent = new Intent(oldActivity, OpenResultActivity.class);
        intent.putExtra("result", result);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // Any value other than 0 or 1, including a missing extra, gives an empty title.
        result = getIntent().getIntExtra("result", -1);
        return result == OPEN_SUCCESS ? "开门成功" : result == OPEN_FAILURE ? "开门失败" : "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_result;
    }

    @Override
    public void initView() {
        // Success shows the single confirm button; failure hides it and shows the row with the
        // cancel and retry buttons.
        if (result == OPEN_SUCCESS) {
            iv_result.setImageResource(R.drawable.ic_open_success);
            tv_result.setText("开门成功");
            tv_confirm.setVisibility(View.VISIBLE);
            ll_failure_btn.setVisibility(View.GONE);
        } else if (result == OPEN_FAILURE) {
            iv_result.setImageResource(R.drawable.ic_open_failure);
            tv_result.setText("开门失败");
            tv_confirm.setVisibility(View.GONE);
            ll_failure_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirm and cancel both just close this screen.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void confirm() {
        finish();
    }

    /**
     * On success, opens OpencodeActivity with the new code and finishes this screen, so Back does
     * not return to the failure page. Missing data or res leaves the screen open with no message.
     */
    @OnClick(R.id.tv_reopen)
    public void reopen() {
        CommonInterface.getOpenCode(LocalUserModel.getUser_Id(), new AppRequestCallback<OpenCodeActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    OpenCodeActModel.OpenCodeData data = actModel.getData();
                    if (data != null) {
                        OpenCodeActModel.OpenCodeData.OpenCodeRes res = data.getRes();
                        if (res != null) {
                            String code = res.getCode();
                            OpencodeActivity.start(activity, code);
                            finish();
                        }
                    }
                } else {
                    // a WeChat login without a bound phone is sent to bind one
                    if ("10015".equals(actModel.getCode())) {
                        // The binding screen opens only when a stored user model with WeChat user
                        // info exists; otherwise this error is dropped.
                        LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                        if (localUserModel != null && localUserModel.getWxUserInfoModel() != null) {
                            Intent intent = new Intent(OpenResultActivity.this, BindPhoneActivity.class);
                            intent.putExtra("wx_act_model", localUserModel.getWxUserInfoModel());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
