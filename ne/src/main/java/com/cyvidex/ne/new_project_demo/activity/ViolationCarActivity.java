/*
 * Lets the user add, edit or delete one car record made of a plate number, a type code, an engine
 * number and a frame number. An "id" extra above zero puts the screen in edit mode: the delete
 * button is shown and requestData fills the form from getCarDetail. Without it the screen adds a
 * new record. The type code is set by CarTypeDialog's click listener or by the loaded record. The
 * plate number comes back from AddCarActivity through onActivityResult. Commit calls
 * modifyCarDetail or addCarDetail depending on id, and delete asks for confirmation before
 * deleteCarDetail.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ViolationCarActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_engine_num)
    EditText etEngineNum;
    @BindView(R.id.et_car_frame)
    EditText etCarFrame;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Request code passed to AddCarActivity and matched in onActivityResult so that only that
     * screen's result updates the plate.
     */
    private static final int REQUESTFORCARNUM = 1;
    /**
     * Type code sent on commit. It stays null until the dialog sets it or a loaded record contains
     * "lstype", and commit is refused while it is null.
     */
    private String type;
    /**
     * Above zero means an existing record is being edited; 0 means a new record is being added.
     */
    private int id = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_car;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A missing extra yields 0, which keeps the screen in add mode and the delete button in
        // its layout state.
        id = getIntent().getIntExtra("id", 0);
        if (id > 0) {
            tvDelete.setVisibility(View.VISIBLE);
            // The load is asynchronous, so the fields are filled in only after the response
            // arrives.
            requestData();
        }

        // Created once and reused each time the car type row is tapped.
        carTypeDialog = CarTypeDialog.newInstance();
        carTypeDialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
            @Override
            public void onItemClick(View view, BaseNiceDialog dialog) {
                // Assumes every clickable item in the dialog is a TextView, whose label becomes
                // the shown car type.
                TextView textView = (TextView) view;
                tvCarType.setText(textView.getText().toString());
                // The color change marks the field as filled in, the same as after loading a
                // record or picking a plate.
                tvCarType.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                dialog.dismiss();
                // map the chosen car type to its plate type code
                switch (view.getId()) {
                    // An id outside these four cases leaves type as it was, so an earlier choice
                    // or loaded value still gets sent.
                    case R.id.tv_big:
                        type = "01";
                        break;
                    case R.id.tv_small:
                        type = "02";
                        break;
                    case R.id.tv_big_new:
                        type = "51";
                        break;
                    case R.id.tv_small_new:
                        type = "52";
                        break;
                }
            }
        });
    }

    CarTypeDialog carTypeDialog;

    /**
     * Reads the result as JSON and descends into data, then res. Each field is copied only if its
     * key is present, so absent keys leave the layout's default text. A JSONException is only
     * printed, and any fields set before it stay filled.
     */
    private void requestData() {
        CommonInterface.getCarDetail(id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                try {
                    JSONObject jsonObject =
                            new JSONObject(sdResponse.getResult())
                                    .getJSONObject("data")
                                    .getJSONObject("res");
                    if (jsonObject.has("frameno")) {
                        etCarFrame.setText(jsonObject.getString("frameno"));
                    }
                    if (jsonObject.has("engineno")) {
                        etEngineNum.setText(jsonObject.getString("engineno"));
                    }
                    if (jsonObject.has("lstype")) {
                        // Type and the shown "name" are read together whenever "lstype" exists. If
                        // "name" is absent, getString throws and car_num below is never read.
                        type = jsonObject.getString("lstype");
                        tvCarType.setText(jsonObject.getString("name"));
                        tvCarType.setTextColor(getResources().getColor(R.color.bottom_navigation_check));

                    }
                    if (jsonObject.has("car_num")) {
                        tvCarNum.setText(jsonObject.getString("car_num"));
                        tvCarNum.setTextColor(getResources().getColor(R.color.bottom_navigation_check));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returning true for every item marks all menu events as handled. Only the home button
        // does anything, and it closes the screen.
        return true;
    }

    @OnClick({R.id.ll_car_num, R.id.tv_commit, R.id.tv_delete, R.id.ll_car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_num:
                // Hands the current plate text and the request code over; the chosen plate arrives
                // in onActivityResult.
                AddCarActivity.startActivityForResult(this, tvCarNum.getText().toString(), REQUESTFORCARNUM);
                break;
            case R.id.ll_car_type:
                carTypeDialog.setShowBottom(true).show(getSupportFragmentManager());
                break;
            case R.id.tv_commit:
                // Type is the only value checked here. Empty engine, frame or plate text is sent
                // as it is.
                if (type == null) {
                    SDToast.showToast("未选择车牌");
                    return;
                }
                String carNum = tvCarNum.getText().toString();
                String engineno = etEngineNum.getText().toString();
                String frameno = etCarFrame.getText().toString();
                // The record id selects update or create. Both calls also send the user id of the
                // locally stored user model.
                if (id > 0) {
                    CommonInterface.modifyCarDetail(this.id, LocalUserModelDao.queryModel().getUser_id(), carNum, engineno, type, frameno, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            SDToast.showToast(actModel.getMsg());

                            // finish is reached only from onSuccess, so the form stays open if the
                            // request does not succeed.
                            finish();
                        }
                    });
                } else {
                    CommonInterface.addCarDetail(LocalUserModelDao.queryModel().getUser_id(), carNum, engineno, type, frameno, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            SDToast.showToast(actModel.getMsg());

                            finish();
                        }
                    });
                }

                break;
            case R.id.tv_delete:
                // The delete request is sent only from the positive button, and the button that
                // opens this dialog is shown only when id is above zero.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定删除车牌？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonInterface.deleteCarDetail(id, new AppRequestCallback<BaseActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse sdResponse) {
                                        SDToast.showToast(actModel.getMsg());

                                        finish();
                                    }
                                });

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog b = builder.create();
                b.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code with non-null data changes the plate. A
        // cancelled pick leaves the old text.
        if (requestCode == REQUESTFORCARNUM && resultCode == RESULT_OK) {
            if (data != null) {
                tvCarNum.setText(data.getStringExtra("carNum"));
                tvCarNum.setTextColor(getResources().getColor(R.color.bottom_navigation_check));

            }
        }
    }
}
