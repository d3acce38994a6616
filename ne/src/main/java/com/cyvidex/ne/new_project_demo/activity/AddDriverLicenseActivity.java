/*
 * Shows a driving licence in one of two modes chosen by the "type" extra. CHECK displays a saved
 * licence read-only with a delete menu. ADD shows licence fields passed in by the caller, lets the
 * user edit the name and expiry date, and uploads them. The start method packs every licence
 * field, the image file path, the mode and the id into the intent, and initUI unpacks the ones its
 * mode needs. In ADD mode the expiry date comes from a date dialog, and saving checks the name,
 * the date and that the image file still exists before sending the upload, closing the screen when
 * the server accepts it.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.dialog.SetBirthdayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;

public class AddDriverLicenseActivity extends BaseTitleActivity {

    public static final String CHECK="check";
    public static final String ADD="add";
    /**
     * Overwritten in initUI with the intent's value; if the extra is missing it becomes null and
     * neither mode branch runs.
     */
    private String type=CHECK;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_drive_license_time)
    TextView tv_drive_license_time;
    private String address;
    private String birth;
    private String driver_num;
    private String driver_type;
    private String end_time;
    private String start_time;
    private String sex;
    private String validity_time;
    private String nationality;
    private String first_time;
    private String name;

    /**
     * Image file to upload; only set in ADD mode from the filePath extra.
     */
    private File file;
    private String id;

    public static void start(Activity oldActivity,   String type,String id,String address,String birth,String driver_num,String driver_type,String end_time,String start_time,String sex,String validity_time,String nationality,String first_time,String name,String filePath) {
        Intent intent = new Intent(oldActivity, AddDriverLicenseActivity.class);
        intent.putExtra("address",address);
        intent.putExtra("birth",birth);
        intent.putExtra("driver_num",driver_num);
        intent.putExtra("driver_type",driver_type);
        intent.putExtra("end_time",end_time);
        intent.putExtra("start_time",start_time);
        intent.putExtra("sex",sex);
        intent.putExtra("validity_time",validity_time);
        intent.putExtra("nationality",nationality);
        intent.putExtra("first_time",first_time);
        intent.putExtra("name",name);
        intent.putExtra("filePath",filePath);


        intent.putExtra("type",type);
        intent.putExtra("id",id);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "我的驾驶证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_license;
    }

    @Override
    public void initView() {
        hideTitleLine();
        initUI();
    }
    private void  initUI(){
        type = getIntent().getStringExtra("type");
        // CHECK mode only reads id, name and end_time; the other licence fields stay null because
        // nothing is saved from this mode.
        if(CHECK.equals(type)){
            setMenu(DELETE_MAIN_YELLOW, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showProgressDialog(context, "正在删除驾驶证...", false);
                    // Deletes by the id from the intent; the screen closes only on success, but
                    // the server message is always shown.
                    CommonInterface.delDriver(id, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()) finish();
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                            DialogUtil.hideProgressDialog();
                        }
                    });
                }
            });
            et_name.setEnabled(false);
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            end_time = getIntent().getStringExtra("end_time");
            btn_save.setVisibility(View.GONE);

            et_name.setText(name);
            tv_drive_license_time.setText(end_time);
        }else if(ADD.equals(type)){
            et_name.setEnabled(true);
            btn_save.setVisibility(View.VISIBLE);
            address = getIntent().getStringExtra("address");
            birth = getIntent().getStringExtra("birth");
            driver_num = getIntent().getStringExtra("driver_num");
            driver_type = getIntent().getStringExtra("driver_type");
            end_time = getIntent().getStringExtra("end_time");
            start_time = getIntent().getStringExtra("start_time");
            sex = getIntent().getStringExtra("sex");
            validity_time = getIntent().getStringExtra("validity_time");
            nationality = getIntent().getStringExtra("nationality");
            first_time = getIntent().getStringExtra("first_time");
            name = getIntent().getStringExtra("name");
            String filePath = getIntent().getStringExtra("filePath");
            // Only the path is stored here; btnSave checks that the file still exists before
            // uploading.
            file=new File(filePath);


            et_name.setText(name);
            tv_drive_license_time.setText(end_time);
        }
    }
    @OnClick(R.id.tv_drive_license_time)
    public void setEndTime(){
        // The date dialog is only offered in ADD mode, keeping CHECK mode read-only.
        if(ADD.equals(type)){
            showTimeDialog();
        }

    }

    @OnClick(R.id.btn_save)
    public void btnSave(){
        // The edited name replaces the value from the intent, so the upload uses what the user
        // typed.
        name = et_name.getText().toString();
        if(TextUtils.isEmpty(name)){
            SDToast.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(end_time)) {
            SDToast.showToast("请选择到期日期");
            return;
        }
        // Guards against the image having been removed after launch, so no upload is attempted
        // without it.
        if (null == file || !file.exists()) {
            SDToast.showToast("驾驶证文件不存在，请重新上传");
            return;
        }
        DialogUtil.showProgressDialog(context, "正在上传驾驶证...", false);
        // Apart from name and end_time, every value sent is passed through unchanged from the
        // launch intent.
        CommonInterface.addDriver(file, LocalUserModel.getUser_Id(), driver_num, validity_time, driver_type, start_time, end_time, address, name, nationality, birth, sex, first_time, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Logs the raw result before acting on actModel.
                LogUtil.e("addDriver",sdResponse.getResult());
                if(actModel.isOk()) finish();
                SDToast.showToast(actModel.getMsg());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });

    }


    private void showTimeDialog() {
        SetBirthdayDialog setBirthdayDialog = SetBirthdayDialog.getInstance();
        setBirthdayDialog.setOnConfirmListener(new SetBirthdayDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String year, int yearIndex, String month, int monthIndex, String day, int dayIndex) {
                String m=month;
                // Month and day are padded to two digits so end_time takes the compact form year,
                // month, day; month "3" and day "15" give the year followed by "0315".
                if(Integer.parseInt(month)<10){
                    m="0"+month;
                }
                String d=day;
                if(Integer.parseInt(day)<10){
                    d="0"+day;
                }
                end_time=year+m+d;
                tv_drive_license_time.setText(end_time);
            }
        });
        // end_time only changes inside onConfirm, so closing the dialog any other way leaves the
        // previous value.
        setBirthdayDialog.show(getSupportFragmentManager());
    }
}
