/*
 * Collects a phone number for registration, then opens the confirmation screen in REGIST mode and
 * asks the server to send a code to that number. A text watcher swaps between a "can't continue"
 * label and a next arrow depending on whether the field is empty, so only one of them is shown at
 * a time. The keyboard's send action runs the same checks and steps as tapping the arrow.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

public class RegistActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.tiet_phone)
    TextInputEditText tiet_phone;
    /**
     * Shown while the field is empty; tapping it only puts an error on the field.
     */
    @BindView(R.id.tv_cant_next)
    TextView tv_cant_next;
    @BindView(R.id.iv_next)
    ImageView iv_next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        initListener();
    }

    private void initListener() {
        tiet_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                if (!TextUtils.isEmpty(phone)) {
                    tv_cant_next.setVisibility(View.GONE);
                    iv_next.setVisibility(View.VISIBLE);
                } else {
                    tv_cant_next.setVisibility(View.VISIBLE);
                    iv_next.setVisibility(View.GONE);
                }
            }
        });
        tiet_phone.setOnEditorActionListener(this);
    }

    @OnClick(R.id.rl_quit)
    public void quit() {
        finish();
    }

    @OnClick(R.id.tv_cant_next)
    public void cantNext() {
        tiet_phone.setError("请输入手机号");
    }

    /**
     * Reached only when the arrow is visible, which means the field is non-empty, so only the
     * format check by Utils.isPhone remains.
     */
    @OnClick(R.id.iv_next)
    public void next() {
        String phone = tiet_phone.getText().toString();
        if (Utils.isPhone(context, phone)) {
            SDToast.showToast("正在发送验证码...");

            // The confirmation screen opens before the code request is made, and the request's
            // success callback does nothing here, so its outcome is not shown on this screen.
            EnterConfirmationActivity.start(activity, EnterConfirmationActivity.REGIST, tiet_phone.getText().toString());

            CommonInterface.getValidCode(tiet_phone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                }
            });
        } else {
            tiet_phone.setError("手机号格式错误");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                String phone = tiet_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    tiet_phone.setError("请填写手机号");
                    break;
                }
                if (Utils.isPhone(context, phone)) {
                    SDToast.showToast("正在发送验证码...");

                    EnterConfirmationActivity.start(activity, EnterConfirmationActivity.REGIST, tiet_phone.getText().toString());

                    CommonInterface.getValidCode(tiet_phone.getText().toString(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                        }
                    });
                } else {
                    tiet_phone.setError("手机号格式错误");
                }
                break;
            default:
                break;
        }
        // Returning true for every action, including ones the switch ignores, consumes them so the
        // editor's default handling does not run.
        return true;
    }
}
