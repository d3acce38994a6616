/*
 * Lets the user enter a delivery address and either create it or update an existing one, depending
 * on the mode in the "type" extra. The two start methods put the mode into the intent, and for
 * editing also a parcelable address. setTitleText reads the mode and, in edit mode, adds a delete
 * menu, while initView fills the fields from the passed address. The region is chosen in
 * AddressPickActivity, and its result updates the three region ids and the shown region text. save
 * then checks the four inputs and sends either a create or an update request, closing the screen
 * when the server reports success.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class AddAddressActivity extends BaseTitleActivity {
    /**
     * Mode values stored in type; a missing "type" extra falls back to ADD.
     */
    public static final int ADD = 0;
    public static final int EDIT = 1;

    private int type;
    /**
     * Region ids and display text start empty and are filled either from the edited address in
     * initView or from the picker result in onActivityResult.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String delivery_address = "";
    /**
     * Only set from a passed address; the update and delete requests both use it.
     */
    private String address_id="";
    public static void start(Activity oldActivity, int type) {
        Intent intent = new Intent(oldActivity, AddAddressActivity.class);
        intent.putExtra("type", type);
        oldActivity.startActivity(intent);
    }

    /**
     * Used for editing: the address goes in as a parcelable and is read back in initView.
     */
    public static void start(Context context, int type,UserAddressActModel.UserAddressData.UserAddress userAddress) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("address", userAddress);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // type is assigned only here, so save relies on this having run; the default value 0 means
        // ADD.
        type=getIntent().getIntExtra("type",ADD);
        String title = "收货地址";
        if (type == ADD) {
            title = "收货地址";
        } else if (type == EDIT) {
            setMenu(DELETE_ADDRESS, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showProgressDialog(context,"正在删除地址...",false);
                    // Deletes by the id copied in initView; the screen closes only when actModel
                    // reports success, but the server message is shown either way.
                    CommonInterface.deleteDeliveryAddress(address_id, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if(actModel.isOk())finish();
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                            // Hides the progress dialog opened before the request.
                            DialogUtil.hideProgressDialog();
                        }
                    });
                }
            });
            title = "编辑收货地址";
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_detail_adderss)
    EditText et_detail_adderss;
    @BindView(R.id.tv_chose_location)
    TextView tv_chose_location;
    @Override
    public void initView() {
        // Only the edit start method adds this extra; without it the fields stay empty for a new
        // address.
        if(getIntent().hasExtra("address")){
            UserAddressActModel.UserAddressData.UserAddress userAddress = getIntent().getParcelableExtra("address");
            if(userAddress!=null){
                address_id=userAddress.getId();
                province_id=userAddress.getProvince_id();
                city_id=userAddress.getCity_id();
                area_id=userAddress.getDistrict_id();
                delivery_address=userAddress.getDelivery_address();

                et_user_name.setText(userAddress.getName());
                et_phone.setText(userAddress.getMobile());
                tv_chose_location.setText(delivery_address);
                et_detail_adderss.setText(userAddress.getDetail_address());
            }
        }
    }

    @OnClick(R.id.tv_chose_location)
    public void choseLocation(){
        Intent intent = new Intent(context, AddressPickActivity.class);
        // Request code 0 is the one onActivityResult checks before accepting the picked region.
        startActivityForResult(intent,0);
    }
    @OnClick(R.id.btn_save)
    public void save(){
        String user_name = et_user_name.getText().toString();
        if(TextUtils.isEmpty(user_name)){
            SDToast.showToast("请输入收货人姓名");
            return;
        }
        String phone = et_phone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            SDToast.showToast("请输入收货人手机号码");
            return;
        }
        // This local shadows the field and reads the displayed text, so it covers both the edited
        // address and a newly picked region.
        String delivery_address = tv_chose_location.getText().toString();
        if(TextUtils.isEmpty(delivery_address)){
            SDToast.showToast("请选择收货地址");
            return;
        }
        String detail_adderss = et_detail_adderss.getText().toString();
        if(TextUtils.isEmpty(detail_adderss)){
            SDToast.showToast("请输入详细地址");
            return;
        }

        if(type==ADD){
            DialogUtil.showProgressDialog(context,"正在保存...",false);
            // Spaces are stripped from the region text before sending, so a shown "A B C" is sent
            // as "ABC"; the create call is keyed by the stored user's id.
            CommonInterface.saveAddress(LocalUserModel.getUser_Id(), user_name, province_id, city_id, area_id, delivery_address.replace(" ",""), detail_adderss, phone, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if(actModel.isOk()){
                        finish();
                    }
                    SDToast.showToast(actModel.getMsg());
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        }else if(type==EDIT){
            DialogUtil.showProgressDialog(context,"正在更新...",false);
            // Same payload as the create call, but keyed by address_id instead of the user id.
            CommonInterface.updateAddress(address_id, user_name, province_id, city_id, area_id, delivery_address.replace(" ",""), detail_adderss, phone, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if(actModel.isOk())finish();
                    SDToast.showToast(actModel.getMsg());
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each key is applied only if present, so a result without area_id keeps the previous area
        // id; the shown text changes only when delivery_address comes back.
        if(requestCode==0){
            if(resultCode==Activity.RESULT_OK){
                if(data!=null){
                    if(data.hasExtra("province_id")){
                        province_id=data.getStringExtra("province_id");
                    }
                    if(data.hasExtra("city_id")){
                        city_id=data.getStringExtra("city_id");
                    }
                    if(data.hasExtra("area_id")){
                        area_id=data.getStringExtra("area_id");
                    }
                    if(data.hasExtra("delivery_address")){
                        delivery_address=data.getStringExtra("delivery_address");
                        tv_chose_location.setText(delivery_address);
                    }
                }
            }
        }

    }
}
