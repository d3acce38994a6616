/*
 * Keeps a list of the user's cars in step with the server and lets the user unbind one, add one,
 * or in choose mode pick one. carList is the one list shared with the adapter: requestData clears
 * and refills it and then notifies the adapter, and it runs on every resume, on pull-to-refresh
 * and after each successful unbind. The empty-state view follows the list size after every load.
 * Adding goes through the plate screen, whose saved car appears once this screen resumes.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CarManageAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.CarModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理: the user's bound car numbers. The close icon of a row unbinds that car; add opens the
 * plate keyboard, which saves the new car. Started through startActivityForResult, a tap on a car
 * returns it as the Serializable "carDetail" extra with RESULT_OK.
 */
public class CarManageActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_car)
    LinearLayout llNoCar;

    /**
     * The same instance is given to the adapter, so it is changed in place with clear and addAll
     * and must never be reassigned.
     */
    private List<CarModel.CarData.Car> carList = new ArrayList<>();
    private CarManageAdapter carManageAdapter;
    /** True when a caller waits for the chosen car. */
    private boolean isChoose;

    /**
     * The choose extra is set only here; without it isChoose is false and a tap on a row does
     * nothing.
     */
    public static void startActivityForResult(Activity oldActivity, int requestCode) {
        Intent intent = new Intent(oldActivity, CarManageActivity.class);
        intent.putExtra("choose", true);
        oldActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String setTitleText() {
        return "车辆管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    public void initView() {
        isChoose = getIntent().getBooleanExtra("choose", false);
        carManageAdapter = new CarManageAdapter(this, carList, false);
        // This hook and the one below are separate adapter listeners; this one leads to the unbind
        // dialog for that row's car.
        carManageAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                untie((CarModel.CarData.Car) data);
            }
        });
        carManageAdapter.setOnItemClickListener(new OnItemClickListeners<CarModel.CarData.Car>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CarModel.CarData.Car data, int position) {
                // Outside choose mode a tap on the row is ignored.
                if (isChoose) {
                    Intent intent = new Intent();
                    intent.putExtra("carDetail", data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(carManageAdapter);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a car added on the plate screen shows on return.
        requestData();
    }

    @Override
    public void onRefresh() {
        // Runs the same request as on resume; the spinner is stopped in onFinish.
        requestData();
    }

    private void requestData() {
        CommonInterface.getCarNumList(LocalUserModel.getUser_Id(), new AppRequestCallback<CarModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Cleared before the answer is checked, so a failed or empty answer leaves an
                // empty list and the no-car view rather than stale rows.
                carList.clear();
                // A good answer with no data or no list gives an empty list without a toast; only
                // a not-ok answer shows the server message.
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getList() != null) {
                    carList.addAll(actModel.getData().getList());
                } else if (!actModel.isOk()) {
                    SDToast.showToast(actModel.getMsg());
                }
                carManageAdapter.notifyDataSetChanged();
                llNoCar.setVisibility(carList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Stops the pull-to-refresh spinner; after a load started from onResume it may not
                // be spinning, and the call then has no visible effect.
                srl.setRefreshing(false);
            }
        });
    }

    private void untie(final CarModel.CarData.Car car) {
        // Nothing is sent until the user confirms; the cancel listener is empty, so dismissing
        // leaves the car bound.
        DialogUtil.showMentionDialog(context, "解绑车辆", "确定解绑车牌" + car.getCar_num() + "?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The car is unbound by its id, not by its plate number.
                CommonInterface.untieCarNum(car.getId(), new AppRequestCallback<CarModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        SDToast.showToast(actModel.getMsg());
                        if (actModel.isOk()) {
                            // On success the whole list is fetched again instead of the row being
                            // removed locally; on failure the list stays as it was and only the
                            // message shows.
                            requestData();
                        }
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }, null);
    }

    @OnClick(R.id.btn_add)
    public void addCar() {
        // Without type 1 the plate screen saves the car itself (addCarNum) and then closes.
        Intent intent = new Intent(this, AddCarActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
