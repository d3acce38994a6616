/*
 * Lets the user pick one photo of a vehicle license, uploads it for recognition and, on a usable
 * reply, opens AddDrivingLicenseActivity filled in with the recognized fields. addDrivingLicense
 * opens the image picker. onActivityResult stores the chosen path in filePath and file and shows
 * it in the preview. save refuses to run until file is set, then shows a progress dialog and posts
 * the file through CommonInterface.getPeccancyByFile. The dialog is hidden in onFinish rather than
 * onSuccess.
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
import com.cyvidex.ne.new_project_demo.model.PeccancyInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;
import java.util.ArrayList;

public class CertificateDriveLicenseActivity extends BaseTitleActivity {
    /**
     * The same code is passed to the picker and matched in onActivityResult, so both sides must
     * change together.
     */
    private static final int REQUEST_CODE = 0;
    @BindView(R.id.iv_driving_license)
    ImageView iv_driving_license;
    /**
     * Set together with filePath only in onActivityResult; a null file means no photo has been
     * chosen yet, which save checks.
     */
    private File file;
    private String filePath;

    /**
     * Needs no extras: the screen starts empty and waits for a photo.
     */
    public static void start(Activity oldActivity) {
        Intent intent = new Intent(oldActivity, CertificateDriveLicenseActivity.class);
        oldActivity.startActivity(intent);
    }
    @Override
    public String setTitleText() {
        return "行驶证认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_drive_license;
    }

    @Override
    public void initView() {
        hideTitleLine();
        initUI();
    }

    private void initUI() {
    }

    @OnClick(R.id.btn_save)
    public void save(){
        // Without a chosen photo there is nothing to upload, so the user is prompted and no
        // request is made.
        if(file==null){
            SDToast.showToast("请上传行驶证主页");
            return;
        }
        DialogUtil.showProgressDialog(context, "正在识别行驶证...", false);
        CommonInterface.getPeccancyByFile(file, new AppRequestCallback<PeccancyInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getPeccancyByFile",sdResponse.getResult());
                // actModel is the reply model held by the AppRequestCallback. Navigation happens
                // only when the reply is ok and both the data and its peccancy part are non-null.
                if(actModel.isOk()){
                    PeccancyInfoActModel.PeccancyInfoData data = actModel.getData();
                    if(data!=null){
                        PeccancyInfoActModel.PeccancyInfoData.PeccancyModel peccancy = data.getPeccancy();
                        if(peccancy!=null){
                            String engineno = peccancy.getEngineno();
                            String lstype = peccancy.getLstype();
                            String frameno = peccancy.getFrameno();
                            String car_num = peccancy.getCar_num();
                            // Opens the next screen in "add" mode with an empty second argument,
                            // the four recognized fields and filePath, so the same photo carries
                            // over. The argument order must match AddDrivingLicenseActivity.start.
                            AddDrivingLicenseActivity.start("add","",activity,engineno,lstype,frameno,filePath,car_num);
                            finish();
                        }
                    }
                }

                // Runs whether or not navigation happened, so the server message is shown after
                // both usable and unusable replies.
                SDToast.showToast(actModel.getMsg());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
    }

    @OnClick(R.id.rl_add_driving_license)
    public void addDrivingLicense(){
        // Opens the image picker with REQUEST_CODE; its answer arrives in onActivityResult.
        ImageSelectorUtils.openPhoto(activity, REQUEST_CODE, true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A result without data leaves the earlier selection, if any, in place.
            if (data != null) {
                // 图片选择结果回调
                ArrayList<String> images = data.getStringArrayListExtra(
                        ImageSelectorUtils.SELECT_RESULT);
                // Only the first returned path is used; a new pick replaces the preview, filePath
                // and file together.
                iv_driving_license.setImageURI(Uri.parse(images.get(0)));
                filePath = images.get(0);
                file = new File(filePath);
            }
        }
    }
}
