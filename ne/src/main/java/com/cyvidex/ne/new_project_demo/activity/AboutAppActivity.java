/*
 * Shows an about screen that compares a hardcoded current version string with the latest Android
 * version reported by the server, and lets the user download and install the newer APK. The server
 * lookup runs once when the view is set up and again on each tap while no update is shown. The
 * visibility of the new-version label doubles as the record of whether an update is known. A tap
 * with an update known checks storage permission, then, on Android O and later,
 * install-unknown-apps permission, before handing the save path and download URL to
 * AppUpdateService.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AppVersionActModel;
import com.cyvidex.ne.new_project_demo.service.AppUpdateService;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;

public class AboutAppActivity extends BaseTitleActivity{

    @BindView(R.id.tv_current_vertion)
    TextView tv_current_vertion;
    @BindView(R.id.tv_new_version)
    TextView tv_new_version;
    @BindView(R.id.tv_new_version_name)
    TextView tv_new_version_name;
    /**
     * Compared with the server's version by exact string equality, so the prefix matters: a server
     * value of "1.0.3" does not equal "v1.0.3" and is handled as a newer version.
     */
    String versionName = "v1.0.3";


    @Override
    public String setTitleText() {
        return "关于"+getResources().getString(R.string.app_name);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        tv_current_vertion.setText(versionName);
        CommonInterface.getAppVersion(new AppRequestCallback<AppVersionActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A non-ok response, null data or a null latest version leaves both new-version
                // views in their layout state and leaves downloadUrl empty.
                if(actModel.isOk()){
                    AppVersionActModel.AppVersionData data = actModel.getData();
                    if(data!=null){
                        AppVersionActModel.AppVersionData.LatestVersion latestVersion = data.getLatest_version();
                        if(latestVersion!=null){
                            String version = latestVersion.getAndroidVersion();
                            // A null server version fails the equals check and is handled as
                            // newer; the isEmpty guard below then keeps the label's existing text.
                            if (versionName.equals(version)) {
                                tv_new_version.setVisibility(View.GONE);
                                tv_new_version_name.setVisibility(View.GONE);
                            } else {
                                tv_new_version.setVisibility(View.VISIBLE);
                                tv_new_version_name.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(version))
                                    tv_new_version_name.setText(version);
                                // Read later by checkNewVersion; it is set only when the versions
                                // differ, so a matching version leaves any earlier URL in place.
                                downloadUrl = latestVersion.getAndroidDownloadUrl();
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
    }

    /**
     * Empty until a differing server version is seen; checkNewVersion refuses to download while it
     * is empty.
     */
    private String downloadUrl = "";
    @OnClick(R.id.rl_check_update)
    public void checkNewVersion(){
        // GONE means no update is known yet, so the tap queries the server again instead of
        // downloading.
        if (tv_new_version.getVisibility() == View.GONE){
            DialogUtil.showProgressDialog(context,"正在检查更新...",true);
            CommonInterface.getAppVersion(new AppRequestCallback<AppVersionActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if(actModel.isOk()){
                        AppVersionActModel.AppVersionData data = actModel.getData();
                        if(data!=null){
                            AppVersionActModel.AppVersionData.LatestVersion latestVersion = data.getLatest_version();
                            if(latestVersion!=null){
                                String version = latestVersion.getAndroidVersion();
                                if (versionName.equals(version)) {
                                    tv_new_version.setVisibility(View.GONE);
                                    tv_new_version_name.setVisibility(View.GONE);
                                } else {
                                    tv_new_version.setVisibility(View.VISIBLE);
                                    tv_new_version_name.setVisibility(View.VISIBLE);
                                    // Unlike initView, this sets the text even when version is
                                    // null or empty.
                                    tv_new_version_name.setText(version);
                                    downloadUrl = latestVersion.getAndroidDownloadUrl();
                                }
                            }
                        }
                    }
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        }else{
            if(!TextUtils.isEmpty(downloadUrl)){
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If the rationale should be shown, only a toast appears and no request is
                    // made; otherwise the system dialog is requested and the answer arrives in
                    // onRequestPermissionsResult.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SDToast.showToast("请到设置-应用管理中开启此应用的读写权限");
                    }else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
                    }
                }else{
                    downloadAPK();
                }
            }else{
                SDToast.showToast("下载链接无效");
            }
        }
    }

    /**
     * Computed once when the activity object is constructed: the external storage root plus a
     * fixed APK file name.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"shxe.apk";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_STORAGE){
            // An empty results array, which an interrupted request delivers, is handled as a
            // denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                SDToast.showToast("请到设置-应用管理中打开应用的读写权限");
            }else{
                downloadAPK();
            }
        }
    }

    private static final int REQUEST_CODE_WRITE_STORAGE = 1002;
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    /**
     * Only delegates to super, so returning from the unknown-sources settings screen starts no
     * download; the user has to tap again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On Android O and later the app must be allowed to install packages before the service
     * starts; without that permission the settings screen for it opens instead. Older versions
     * start the service directly with the application context.
     */
    private void downloadAPK() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                AppUpdateService.start(context, mSavePath, downloadUrl);
            }else{
                Toast.makeText(context,"请授予生活小二安装未知应用权限",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
            }
        } else {
            AppUpdateService.start(App.mContext, mSavePath, downloadUrl);
        }
    }


    @OnClick({R.id.tv_ys})
    public void onViewClicked() {
        // Opens the Web activity with the privacy policy address passed as the url extra.
        Intent intent = new Intent(this,Web.class);
        intent.putExtra("url","https://web.example/static/webview/#/privacypolicy");
        startActivity(intent);
    }


}
