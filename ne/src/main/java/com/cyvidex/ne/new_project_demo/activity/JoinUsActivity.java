/*
 * A join-us application form. The business name is picked on BusNameActivity and returned through
 * onActivityResult, and the contact name, city and phone are typed in. Tapping apply checks the
 * required fields, sends a joinUs request with the type taken from the intent, and closes the
 * screen on success.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class JoinUsActivity extends BaseTitleActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bus_name)
    TextView tvBusName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_phone)
    EditText etPhone;


    /**
     * Request code that ties the BusNameActivity result back to this screen in onActivityResult.
     */
    private static int REQUESTFORNAME = 1;

    private int type;

    private String busName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_us;
    }

    @Override
    public void initView() {
        // The type is 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        hideTitleLine();
    }

    @OnClick({R.id.iv_apply, R.id.rl_bus_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bus_name:
                startActivityForResult(new Intent(this, BusNameActivity.class), REQUESTFORNAME);
                break;
            case R.id.iv_apply:
                // busName stays null until the picker returns one, so the name must be chosen
                // before applying.
                if (busName == null) {
                    SDToast.showToast("请填写企业名称");
                    return;
                }
                // Only an exactly empty string is rejected here, so whitespace passes. The city
                // field is never checked and may be sent empty.
                if ("".equals(etName.getText().toString())) {
                    SDToast.showToast("请填写联系人名称");
                    return;
                }
                if ("".equals(etPhone.getText().toString())) {
                    SDToast.showToast("请填写联系人电话");
                    return;
                }
                CommonInterface.joinUs(type, busName, etName.getText().toString(), etPhone.getText().toString(), etCity.getText().toString(),
                        etPhone.getText().toString(), "", new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse resp) {
                                // Any onSuccess callback toasts the server message and closes the
                                // form; isOk is not consulted.
                                SDToast.showToast(actModel.getMsg());
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier busName and label unchanged. If the result has no
        // name extra, busName becomes null again.
        if (requestCode == REQUESTFORNAME && resultCode == RESULT_OK) {
            if (data != null) {
                busName = data.getStringExtra("name");
                tvBusName.setText(busName);
            }
        }
    }
}
