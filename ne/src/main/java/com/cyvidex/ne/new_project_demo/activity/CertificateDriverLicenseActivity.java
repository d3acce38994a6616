/*
 * Lets the user pick one photo of a driver's license, uploads it for recognition and, on a usable
 * reply, opens AddDriverLicenseActivity filled in with the recognized personal and license fields.
 * uploadDriverLicense opens the image picker. onActivityResult keeps the chosen path in filePath
 * and file and shows it in the preview. save needs file to be set, then shows a progress dialog
 * and posts the file through CommonInterface.getDriverLicenseInfo. The dialog is hidden in
 * onFinish, and the server message is toasted after every successful reply.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.DriverLicenseInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;
import java.util.ArrayList;

public class CertificateDriverLicenseActivity extends BaseTitleActivity {
    /**
     * Passed to the picker and matched in onActivityResult; both uses must stay equal.
     */
    private static final int REQUEST_CODE = 0;
    @BindView(R.id.iv_driver_license)
    ImageView iv_driver_license;
    /**
     * Set only in onActivityResult together with filePath; save treats null as no photo chosen.
     */
    private File file;
    private String filePath;

    /**
     * Puts the caller's string under the extra key "name". The other overload starts the screen
     * without it.
     */
    public static void start(Activity oldActivity,String from) {
        Intent intent = new Intent(oldActivity, CertificateDriverLicenseActivity.class);
        intent.putExtra("name",from);
        oldActivity.startActivity(intent);
    }
    public static void start(Activity oldActivity) {
        Intent intent = new Intent(oldActivity, CertificateDriverLicenseActivity.class);
        oldActivity.startActivity(intent);
    }
    @Override
    public String setTitleText() {
        return "驾驶证认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_driver_license;
    }

    @Override
    public void initView() {
        hideTitleLine();
        initUI();
    }

    private void initUI() {
    }

    @OnClick(R.id.rl_upload_driver_license)
    public void uploadDriverLicense(){
        // Opens the image picker with REQUEST_CODE; the chosen path comes back through
        // onActivityResult.
        ImageSelectorUtils.openPhoto(activity, REQUEST_CODE, true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A result without data keeps whatever photo was chosen before.
            if (data != null) {
                // 图片选择结果回调
                ArrayList<String> images = data.getStringArrayListExtra(
                        ImageSelectorUtils.SELECT_RESULT);
                // Only the first returned path is used; choosing again replaces the preview,
                // filePath and file.
                iv_driver_license.setImageURI(Uri.parse(images.get(0)));
                filePath = images.get(0);
                file = new File(filePath);
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void save(){
        // No photo chosen yet, so the user is prompted and no request is sent.
        if(file==null){
            SDToast.showToast("请上传驾驶证主页");
            return;
        }
        DialogUtil.showProgressDialog(context, "正在识别驾驶证...", false);
        CommonInterface.getDriverLicenseInfo(file, new AppRequestCallback<DriverLicenseInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getDriverLicenseInfo",sdResponse.getResult());
                // actModel is the parsed reply held by the callback; the reply must be ok before
                // its data is read.
                if(actModel.isOk()){
                    DriverLicenseInfoActModel.DriverLicenseInfoData data = actModel.getData();
                    // Navigation needs ok, non-null data and non-null driver info.
                    if(data!=null && data.getDriverInfo()!=null){
                        DriverLicenseInfoActModel.DriverLicenseInfoData.DriverLicenseInfo driverInfo = data.getDriverInfo();
                        String address = driverInfo.getAddress();
                        String birth = driverInfo.getBirth();
                        String driver_num = driverInfo.getDriver_num();
                        String driver_type = driverInfo.getDriver_type();
                        String end_time = driverInfo.getEnd_time();
                        String start_time = driverInfo.getStart_time();
                        String sex = driverInfo.getSex();
                        String validity_time = driverInfo.getValidity_time();
                        String nationality = driverInfo.getNationality();
                        String first_time = driverInfo.getFirst_time();
                        String name = driverInfo.getName();

                        // Opens the next screen in "add" mode with an empty third argument, then
                        // the eleven recognized fields and filePath. The positional order must
                        // match AddDriverLicenseActivity.start exactly, since every value is a
                        // String and a swap would not fail to compile.
                        AddDriverLicenseActivity.start(activity,"add","",address,birth,driver_num,driver_type,end_time,start_time,sex,validity_time,nationality,first_time,name,filePath);
                        finish();
                    }
                }
                // Shown after every successful reply, including after navigation, so the user sees
                // the server's message either way.
                SDToast.showToast(actModel.getMsg());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Hiding here rather than in onSuccess ties the dialog's closing to onFinish.
                DialogUtil.hideProgressDialog();
            }
        });
    }
}
