/*
 * Shows a form of four vehicle fields that either creates a record with an attached file or edits
 * and deletes an existing record, depending on the type extra. start packs every value into the
 * Intent, and initUI reads them back, fills each field whose value is non-empty and, in update
 * mode only, adds a delete menu. changeLstype keeps carType and the visible label in step through
 * a picker dialog. save checks every field before it sends either the upload request or the update
 * request. Each request shows a progress dialog that onFinish hides, and a reply marked ok closes
 * the screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;

public class AddDrivingLicenseActivity extends BaseTitleActivity {
    /**
     * These are the accepted values of the type extra. With any other value, initUI sets up
     * neither the file nor the delete menu, and save sends nothing after its checks pass.
     */
    public static final String UPDATE = "update";
    public static final String ADD = "add";
    @BindView(R.id.et_car_num)
    EditText et_car_num;
    @BindView(R.id.et_engineno)
    EditText et_engineno;
    @BindView(R.id.tv_lstype)
    TextView tv_lstype;
    @BindView(R.id.et_frame_num)
    EditText et_frame_num;
    /**
     * Set only in add mode, from the filePath extra. save refuses to upload when it is null or
     * missing on disk.
     */
    private File file;
    /**
     * Plate-type code that save requires to be non-empty. It is filled from a non-empty lstype
     * extra or from the dialog, which only ever assigns "01", "02", "51" or "52".
     */
    private String carType = "";
    /**
     * initUI overwrites this with the type extra, so the ADD default holds only until then.
     */
    private String type = ADD;
    /**
     * Record id used by delete and update. It is read only in update mode, so it stays empty when
     * adding.
     */
    private String id = "";


    /**
     * Each argument travels as a String extra under its own key, and initUI reads it back by that
     * same key, so renaming a key means changing both places. filePath matters only for ADD, and
     * id only for UPDATE.
     */
    public static void start(String type, String id, Activity oldActivity, String engineno, String lstype,
                             String frameno, String filePath, String car_num) {
        Intent intent = new Intent(oldActivity, AddDrivingLicenseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("engineno", engineno);
        intent.putExtra("lstype", lstype);
        intent.putExtra("frameno", frameno);
        intent.putExtra("filePath", filePath);
        intent.putExtra("car_num", car_num);
        intent.putExtra("type", type);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "我的行驶证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driving_license;
    }

    @Override
    public void initView() {
        hideTitleLine();
        initUI();
    }

    private void initUI() {
        // The mode is read first because the branches below depend on it.
        type = getIntent().getStringExtra("type");
        String engineno = getIntent().getStringExtra("engineno");
        String lstype = getIntent().getStringExtra("lstype");
        String frameno = getIntent().getStringExtra("frameno");

        // Prefilling carType lets save accept an unchanged plate type when editing an existing
        // record.
        if (!TextUtils.isEmpty(lstype)) {
            carType = lstype;
        }
        if (ADD.equals(type)) {
            String filePath = getIntent().getStringExtra("filePath");
            // The path is only wrapped here; save checks whether the file exists.
            file = new File(filePath);
        } else if (UPDATE.equals(type)) {
            id = getIntent().getStringExtra("id");
            // Delete is offered only in update mode, because it needs the record id.
            setMenu(DELETE_MAIN_YELLOW, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showProgressDialog(context, "正在删除行驶证...", false);
                    CommonInterface.delReccancy(id, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // The screen closes only on an ok reply, but the reply message is
                            // toasted either way.
                            if (actModel.isOk()) {
                                finish();
                            }
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                            // Hides the progress dialog shown just before the delete request.
                            DialogUtil.hideProgressDialog();
                        }
                    });
                }
            });

        }

        // Empty extras leave the fields as the layout defines them, so only values that are
        // present are written.
        String car_num = getIntent().getStringExtra("car_num");
        if (!TextUtils.isEmpty(car_num)) {
            et_car_num.setText(car_num);
        }
        if (!TextUtils.isEmpty(engineno)) {
            et_engineno.setText(engineno);
        }
        if (!TextUtils.isEmpty(frameno)) {
            et_frame_num.setText(frameno);
        }
        if (!TextUtils.isEmpty(carType)) {
            // Maps the code to its label, e.g. "02" shows the second label. A code outside these
            // four leaves the label unchanged, although carType still holds that code.
            switch (carType) {
                case "01":
                    tv_lstype.setText("大型汽车号牌");
                    break;
                case "02":
                    tv_lstype.setText("小型汽车号牌");
                    break;
                case "51":
                    tv_lstype.setText("大型新能源汽车号牌");
                    break;
                case "52":
                    tv_lstype.setText("小型新能源汽车号牌");
                    break;
            }

        }
    }


    /**
     * The tapped view's own text becomes the label and its view id picks the code, e.g. tapping
     * tv_small_new sets carType to "52". An id outside the four still changes the label but leaves
     * carType as it was.
     */
    @OnClick(R.id.tv_lstype)
    public void changeLstype() {
        CarTypeDialog dialog = CarTypeDialog.newInstance();
        dialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
            @Override
            public void onItemClick(View view, BaseNiceDialog dialog) {
                TextView textView = (TextView) view;
                tv_lstype.setText(textView.getText().toString());
                switch (view.getId()) {
                    case R.id.tv_big:
                        carType = "01";
                        break;
                    case R.id.tv_small:
                        carType = "02";
                        break;
                    case R.id.tv_big_new:
                        carType = "51";
                        break;
                    case R.id.tv_small_new:
                        carType = "52";
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast. For
     * example, a filled car number with an empty engine number toasts the engine prompt and sends
     * nothing. Text is not trimmed, so a field holding only spaces passes.
     */
    @OnClick(R.id.btn_save)
    public void save() {
        String car_num = et_car_num.getText().toString();
        if (TextUtils.isEmpty(car_num)) {
            SDToast.showToast("请输入车牌号");
            return;
        }
        String engineNum = et_engineno.getText().toString();
        if (TextUtils.isEmpty(engineNum)) {
            SDToast.showToast("请输入发动机号");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            SDToast.showToast("请选择车牌类型");
            return;
        }
        String frameNum = et_frame_num.getText().toString();
        if (TextUtils.isEmpty(frameNum)) {
            SDToast.showToast("请输入车架号");
            return;
        }
        if (ADD.equals(type)) {
            // Only add mode needs the file; update sends the fields alone.
            if (file == null || !file.exists()) {
                SDToast.showToast("行驶证文件不存在，请重新上传");
                return;
            }
            DialogUtil.showProgressDialog(context, "正在保存...", false);
            // The argument order differs from updateReccancy below: the user id comes first here,
            // while the record id comes first there.
            CommonInterface.uploadPeccancy(LocalUserModel.getUser_Id(), car_num, engineNum, carType, frameNum,
                    file, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()) {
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
        } else if (UPDATE.equals(type)) {
            DialogUtil.showProgressDialog(context, "正在保存...", false);
            // Reuses the id that initUI read from the extras.
            CommonInterface.updateReccancy(id, car_num, LocalUserModel.getUser_Id(), engineNum, frameNum, carType, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if (actModel.isOk()) {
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
        }

    }
}
