/*
 * Lets the user pick a three-level address and sends it back as a result. The three codes return
 * as province_id, city_id and area_id, and the three names are joined into delivery_address.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;

import butterknife.BindView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.view.MyAddressPickerView;

public class AddressPickActivity extends BaseTitleActivity {
    @BindView(R.id.apv)
    MyAddressPickerView apv;

    @Override
    public String setTitleText() {
        return "选择地址";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_pick;
    }

    @Override
    public void initView() {
        apv.setOnAddressPickerSure(new MyAddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address1, String address1Code, String address2, String address2Code, String address3, String address3Code) {
                Intent intent = new Intent();
                intent.putExtra("province_id", address1Code);
                intent.putExtra("city_id", address2Code);
                intent.putExtra("area_id", address3Code);
                // Names are joined with single spaces, e.g. A, B and C give "A B C".
                intent.putExtra("delivery_address", address1 + " " + address2 + " " + address3);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
