/*
 * Shows the logged-in user's driver licence card and list of vehicle licences, and lets the user
 * add, view or delete them. onResume reloads both parts through two separate requests, so
 * returning from the add or detail screens shows fresh data. getDriverLicenses fills driverId,
 * driverEndtime and driverName and switches between the empty card and the filled card.
 * getDrivingLicenses either feeds CarsAdapter or shows the empty card. Each delete shows a
 * progress dialog, calls its endpoint, reloads its own part when the response is ok, and hides the
 * dialog in onFinish.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.DriverInfoActModel;
import com.cyvidex.ne.new_project_demo.model.DrivingLicensesActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.SwipeView;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * @描述：车辆认证
 */

public class VehicleCertificationActivity extends BaseTitleActivity {

    @BindView(R.id.rv_car_list)
    RecyclerView rv_car_list;
    @BindView(R.id.lcv_no_driver_card)
    LCardView lcv_no_driver_card;
    @BindView(R.id.lcv_driver_card)
    LCardView lcv_driver_card;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_next_certificate_time)
    TextView tv_next_certificate_time;
    @BindView(R.id.tv_del_driver_license)
    TextView tv_del_driver_license;
    @BindView(R.id.rl_driver_view)
    RelativeLayout rl_driver_view;
    @BindView(R.id.lcv_car_list)
    LCardView lcv_car_list;
    /**
     * Created in initUI with an empty list. getDrivingLicenses replaces its data on each
     * successful load.
     */
    private CarsAdapter carsAdapter;


    @Override
    public String setTitleText() {
        return "车辆认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_certification;
    }

    @BindView(R.id.lcv_no_car)
    LCardView lcv_no_car;

    @Override
    public void initView() {
        // initUI has to create carsAdapter before any getDrivingLicenses response arrives, because
        // that callback writes into it.
        hideTitleLine();
        initUI();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both parts are reloaded on every resume. The two requests are independent, and either
        // can finish first.
        getDrivingLicenses();
        getDriverLicenses();
    }

    private void getDriverLicenses() {
        CommonInterface.getDriverInfoById(LocalUserModel.getUser_Id(), new AppRequestCallback<DriverInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A response that is not ok, has null data or has no driverInfo shows the empty
                // card instead.
                if (actModel.isOk()) {
                    DriverInfoActModel.DriverInfoData data = actModel.getData();
                    if (data != null) {
                        DriverInfoActModel.DriverInfoData.DriverInfo driverInfo = data.getDriverInfo();
                        if (driverInfo != null) {
                            // These values feed the delete call and the check screen. A later
                            // response with no driver leaves them at their last values.
                            driverId = driverInfo.getId();
                            driverEndtime = driverInfo.getEnd_time();
                            driverName = driverInfo.getName();
                            lcv_no_driver_card.setVisibility(View.GONE);
                            lcv_driver_card.setVisibility(View.VISIBLE);
                            tv_driver_name.setText(driverInfo.getName());
                            tv_next_certificate_time.setText("下次年审：" + driverInfo.getEnd_time());
                        } else {
                            lcv_no_driver_card.setVisibility(View.VISIBLE);
                            lcv_driver_card.setVisibility(View.GONE);
                        }
                    } else {
                        lcv_no_driver_card.setVisibility(View.VISIBLE);
                        lcv_driver_card.setVisibility(View.GONE);
                    }
                } else {
                    lcv_no_driver_card.setVisibility(View.VISIBLE);
                    lcv_driver_card.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // post waits until rl_driver_view is laid out, so getHeight returns the row's real
                // height. The delete button is stretched to that height and its text centered.
                // View.post already runs on the UI thread, so the inner runOnUiThread runs
                // straight away.
                rl_driver_view.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = tv_del_driver_license.getLayoutParams();
                                layoutParams.height = rl_driver_view.getHeight();
                                tv_del_driver_license.setLayoutParams(layoutParams);
                                tv_del_driver_license.setGravity(Gravity.CENTER);
                            }
                        });
                    }
                });
            }
        });
    }

    private void getDrivingLicenses() {
        CommonInterface.getDrivingLicenseWithId(LocalUserModel.getUser_Id(), new AppRequestCallback<DrivingLicensesActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Logs the raw response before it is parsed.
                LogUtil.e("getDrivingLicenseWithId", sdResponse.getResult());
                if (actModel.isOk()) {
                    DrivingLicensesActModel.DrivingLicenseData data = actModel.getData();
                    if (data != null) {
                        List<DrivingLicensesActModel.DrivingLicenseData.DrivingLicenseModel> res = data.getRes();
                        // Only a non-empty list replaces the adapter data. An empty or null list,
                        // missing data or a response that is not ok all show the empty card.
                        if (res != null && res.size() > 0) {
                            lcv_no_car.setVisibility(View.GONE);
                            lcv_car_list.setVisibility(View.VISIBLE);
                            carsAdapter.setNewData(res);
                        } else {
                            lcv_no_car.setVisibility(View.VISIBLE);
                            lcv_car_list.setVisibility(View.GONE);
                        }
                    } else {
                        lcv_no_car.setVisibility(View.VISIBLE);
                        lcv_car_list.setVisibility(View.GONE);
                    }
                } else {
                    lcv_no_car.setVisibility(View.VISIBLE);
                    lcv_car_list.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initUI() {
        rv_car_list.setLayoutManager(new LinearLayoutManager(context));
        // Turning off nested scrolling makes the list scroll together with its parent instead of
        // by itself.
        rv_car_list.setNestedScrollingEnabled(false);
        // The false argument turns off load-more, because the whole list arrives in one response.
        carsAdapter = new CarsAdapter(context, new ArrayList<>(), false);
        rv_car_list.setAdapter(carsAdapter);
    }

    /**
     * Both the empty card and the add button open the vehicle licence form.
     */
    @OnClick({R.id.lcv_no_car, R.id.bt_add_driving_license})
    public void addDrivingLicense() {
        //行驶证
        CertificateDriveLicenseActivity.start(activity);
    }

    @OnClick({R.id.lcv_no_driver_card})
    public void addDriverLicense() {
        //驾驶证
        CertificateDriverLicenseActivity.start(activity);
    }

    /**
     * Empty until a driver is loaded, so a delete or check before that sends empty values.
     */
    private String driverId = "";
    private String driverEndtime = "";
    private String driverName = "";

    @OnClick({R.id.tv_del_driver_license})
    public void delDriverLicense() {
        //删除驾驶员
        SwipeView.closeMenu(tv_del_driver_license);
        DialogUtil.showProgressDialog(context, "正在删除驾驶证...", false);
        // The server message is shown as a toast whatever the outcome, but only an ok response
        // reloads the driver card.
        CommonInterface.delDriver(driverId, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    getDriverLicenses();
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

    @OnClick({R.id.lcv_driver_card})
    public void checkDriver() {
        //查看驾驶证
        SwipeView.closeMenu(tv_del_driver_license);
        // Opens the detail screen in "check" mode. Only the driver id, the end time and the name
        // are filled in; every other argument is empty.
        AddDriverLicenseActivity.start(
                activity,
                "check",
                driverId,
                "",
                "",
                "",
                "",
                driverEndtime,
                "",
                "",
                "",
                "",
                "", driverName, ""
        );
    }

    /**
     * Inner, non-static adapter, so each row can use the activity's context and activity fields
     * and call getDrivingLicenses after a delete.
     */
    class CarsAdapter extends BaseAdapter<DrivingLicensesActModel.DrivingLicenseData.DrivingLicenseModel> {

        public CarsAdapter(Context context, List<DrivingLicensesActModel.DrivingLicenseData.DrivingLicenseModel> datas, boolean isOpenLoadMore) {
            super(context, datas, isOpenLoadMore);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_certificate_car;
        }

        @Override
        protected void convert(ViewHolder holder, DrivingLicensesActModel.DrivingLicenseData.DrivingLicenseModel data) {
            LinearLayout ll_parent = holder.getView(R.id.ll_parent);
            TextView tv_car_num = holder.getView(R.id.tv_car_num);
            TextView tv_usb_delete = holder.getView(R.id.tv_usb_delete);
            // A new listener is set on each bind and captures that bind's data, so a recycled row
            // always deletes the licence it currently shows.
            tv_usb_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeView.closeMenu(v);
                    DialogUtil.showProgressDialog(VehicleCertificationActivity.this.context, "正在删除行驶证...", false);
                    // Deletes by this row's id. An ok response reloads the whole list, and the
                    // dialog closes in onFinish either way.
                    CommonInterface.delReccancy(data.getId(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()) {
                                getDrivingLicenses();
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
            });
            tv_car_num.setText(data.getCar_num());
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwipeView.closeMenu(holder.getView(R.id.tv_usb_delete));
                    // Null or empty fields become "" so the edit screen always receives non-null
                    // strings.
                    String id = "";
                    if (!TextUtils.isEmpty(data.getId())) {
                        id = data.getId();

                    }
                    String engineno = "";
                    if (!TextUtils.isEmpty(data.getEngineno())) {
                        engineno = data.getEngineno();

                    }
                    String lstype = "";
                    if (!TextUtils.isEmpty(data.getLstype())) {
                        lstype = data.getLstype();

                    }
                    String frameno = "";
                    if (!TextUtils.isEmpty(data.getFrameno())) {
                        frameno = data.getFrameno();

                    }
                    String car_num = "";
                    if (!TextUtils.isEmpty(data.getCar_num())) {
                        car_num = data.getCar_num();

                    }
                    // Opens the edit screen in "update" mode. The arguments go in this order:
                    // mode, id, activity, engine number, lstype, frame number, an empty value,
                    // plate number.
                    AddDrivingLicenseActivity.start("update",
                            id
                            , VehicleCertificationActivity.this.activity, engineno
                            , lstype
                            , frameno, ""
                            , car_num
                    );
                }
            });
        }
    }
}
