/*
 * Asks for a new phone number and hands it on for verification. The NEXT menu action rejects an
 * empty entry. Otherwise it starts PhoneNumVerifyActivity in "change_phone" mode and clears the
 * field. The hint shows the current number from LocalUserModel.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class ChangePhoneActivity extends BaseTitleActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    public String setTitleText() {
        return "更换手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        setMenu(NEXT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    SDToast.showToast("请填写手机号");
                } else {
                    PhoneNumVerifyActivity.start(activity, phone, "change_phone");
                    // Clearing after handing the number on means the field is empty when the user
                    // comes back to this screen.
                    et_phone.setText("");
                }
            }
        });
        tv_hint.setText("当前手机号为" + LocalUserModel.getUser_Mobile() + "，请输入新手机号:");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the hint each time the screen returns to the front, so it reflects whatever
        // LocalUserModel holds at that moment.
        tv_hint.setText("当前手机号为" + LocalUserModel.getUser_Mobile() + "，请输入新手机号:");
    }
}
