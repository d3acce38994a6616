/*
 * Edits the signed-in user's profile. Fields are first filled from the server's user-info
 * response. Sex, region and birthday are chosen in dialogs and held in sexNow and the text views.
 * On confirm everything is sent to the server, a local "change.info" broadcast is issued and the
 * screen closes. A picked avatar is uploaded at once in onActivityResult, separately from the
 * confirm step.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.ChoseCzdDialog;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.dialog.SetBirthdayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalSettingActivity extends BaseActivity {
    /**
     * Request code for the image selector; onActivityResult only handles results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_czd)
    TextView tv_czd;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.et_pp)
    EditText et_pp;

    /**
     * Value sent as sex on confirm. It is first taken as-is from the server, then set to 1 or 2 by
     * the sex dialog.
     */
    private int sexNow;//0-！选择 1-男 2-女

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);

        getUserInfo();

    }

    private void getUserInfo() {
        CommonInterface.getUserInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Fields are filled only for code "200", and only from the first entry of the
                // returned user list.
                if ("200".equals(actModel.getCode())) {

                    UserInfoActModel.UserInfoModel model = actModel.getData();
                    if (model != null) {

                        List<UserInfoActModel.UserInfoModel.Users> users = model.getList();
                        if (users !=null && users.size()>0){
                            UserInfoActModel.UserInfoModel.Users userModel = users.get(0);
                            GlideUtil.load(userModel.getImg(), civ);
                            if(!TextUtils.isEmpty(userModel.getName())){
                                et_nick_name.setText(userModel.getName());
                            }else {
                                // An empty server name falls back to the locally stored mobile
                                // number.
                                et_nick_name.setText(LocalUserModel.getUser_Mobile());
                            }

                            if(!TextUtils.isEmpty(userModel.getSynopsis())){
                                et_pp.setText(userModel.getSynopsis());
                            }else {
                                et_pp.setText("");
                            }
                            sexNow=userModel.getSex();
                            // Any value other than 1, including 0, is labelled "女", while sexNow
                            // keeps the server's raw value.
                            if(1 == userModel.getSex()){
                                tv_sex.setText("男");
                            }else {
                                tv_sex.setText("女");
                            }
                            // Address and birthday are set only when non-empty; otherwise the
                            // views keep their current text, and confirm sends that text.
                            if(!TextUtils.isEmpty(userModel.getAddress())){
                                tv_czd.setText(userModel.getAddress());
                            }
                            if(!TextUtils.isEmpty(userModel.getBirthday())){
                                tv_birthday.setText(userModel.getBirthday());
                            }

                        }
                    }
                }
            }
        });


    }


    @OnClick(R.id.iv_quit)
    public void quit() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String user_name = et_nick_name.getText().toString();
        // An empty nickname stops the save before any progress dialog or request.
        if (TextUtils.isEmpty(user_name)){
            SDToast.showToast("用户名不可为空");
            return;
        }
        // The progress dialog opened here is hidden in the callback's onFinish.
        DialogUtil.showProgressDialog(context,"正在保存...",false);
        // Region and birthday are sent as the strings currently displayed, sex as sexNow.
        CommonInterface.completeUserInfo(LocalUserModel.getUser_Id(), user_name,
                sexNow, tv_czd.getText().toString(), tv_birthday.getText().toString(),
                et_pp.getText().toString(), new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if ("200".equals(actModel.getCode())) {
                            SDToast.showToast("保存成功");
                            // Local broadcast with action "change.info" and broadcast_type
                            // "broadcast_info_changed", sent only on code "200" and before
                            // finishing, so in-app receivers can refresh.
                            Intent intent = new Intent("change.info");
                            intent.putExtra("broadcast_type","broadcast_info_changed");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            finish();
                        } else {
                            SDToast.showToast(actModel.getMsg());
                        }
                    }

                    @Override
                    protected void onError(SDResponse resp) {
                        super.onError(resp);

                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        DialogUtil.hideProgressDialog();
                    }
                });
    }

    @OnClick(R.id.rl_head)
    public void inputHead() {
        // Opens the image selector under REQUEST_CODE; the chosen path comes back in
        // onActivityResult.
        ImageSelectorUtils.openPhoto(activity, REQUEST_CODE, true, 0);
    }


    @OnClick(R.id.rl_sex)
    public void changeSex() {
        // Two-option dialog; each option dismisses it and updates both the label and sexNow, 1 for
        // "男" and 2 for "女".
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_recommend)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_option1 = holder.getView(R.id.tv_option1);
                        TextView tv_option2 = holder.getView(R.id.tv_option2);
                        tv_option1.setText("男");
                        tv_option2.setText("女");

                        tv_option1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                tv_sex.setText("男");
                                sexNow=1;
                            }
                        });
                        tv_option2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                tv_sex.setText("女");
                                sexNow=2;
                            }
                        });
                    }
                })
                .setMargin(30)
                .setHeight(100)
                .setDimAmount(0.6f)
                .show(getSupportFragmentManager());

    }

    @OnClick(R.id.rl_czd)
    public void choseCzd() {
        ChoseCzdDialog choseCzdDialog = ChoseCzdDialog.getInstance();
        choseCzdDialog.setOnConfirmListener(new ChoseCzdDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String province, String city) {
                // The province and city are joined with one space and kept only in the view until
                // confirm sends them.
                tv_czd.setText(province + " " + city);
            }
        });
        choseCzdDialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.rl_birthday)
    public void changeBirthday() {
        SetBirthdayDialog setBirthdayDialog = SetBirthdayDialog.getInstance();
        setBirthdayDialog.setOnConfirmListener(new SetBirthdayDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String year, int yearId, String month, int monthId, String day, int dayId) {
                // The three dialog strings are joined with hyphens, for example year "1990", month
                // "05", day "12" becoming "1990-05-12".
                String date = year+"-"+month+"-"+day;
                tv_birthday.setText(date);

            }
        });
        setBirthdayDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether to handle the result is decided by data being non-null, not by resultCode.
        if (requestCode == REQUEST_CODE && data != null) {
            // Reads the selector's "select_result" list and uses only its first path, both for the
            // preview and for the upload.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            civ.setImageURI(Uri.parse(images.get(0)));
            File file = new File(images.get(0));
            // The image goes as a multipart part named "files" with content type image/jpeg.
            SDFileBody fileBody = new SDFileBody(file, "image/jpeg");
            SDMultiFile sdMultiFile = new SDMultiFile("files", fileBody);
            SDMultiFile[] sdMultiFiles = {sdMultiFile};

            // The upload starts as soon as an image is picked and does not wait for confirm.
            DialogUtil.showProgressDialog(context, "正在上传头像...",true);
            CommonInterface.uploadAvatar(LocalUserModel.getUser_Id(), sdMultiFiles, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if("200".equals(actModel.getCode())){

                        SDToast.showToast("上传成功");
                    }else {
                        SDToast.showToast(actModel.getMsg());
                    }
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        }
    }
}
