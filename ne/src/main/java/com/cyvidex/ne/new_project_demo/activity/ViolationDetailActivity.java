/*
 * Shows the traffic violations of one stored car by chaining two requests. getCarDetail loads the
 * car named by the "id" extra. Its plate, engine, type and frame values are then passed to
 * getCarViolation. That result refills carViolationList, which ViolationDetailAdapter displays,
 * and sets the plate and pending-score headers. Pull-to-refresh and the refresh button rerun the
 * same chain. A failed request or unreadable car JSON clears the list and shows the no-network
 * panel, while an empty successful result shows the no-record panel.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ViolationDetailAdapter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.CarViolationDetailActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViolationDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left_score)
    TextView tvLeftScore;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * Taken from the "id" extra in initView. It is 0 when the extra is missing and is still sent
     * to getCarDetail.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        srl.setOnRefreshListener(this);
        // Posted to the view's message queue so the spinner is turned on after the layout has been
        // handled instead of during initView.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
        // The adapter keeps this same list instance. requestData changes it in place and then
        // notifies the adapter, so the field must not be reassigned.
        violationDetailAdapter = new ViolationDetailAdapter(this, carViolationList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(violationDetailAdapter);
        id = getIntent().getIntExtra("id", 0);
        requestData();
    }

    List<CarViolationDetailActModel.CarViolationData.CarViolation> carViolationList = new ArrayList<>();
    ViolationDetailAdapter violationDetailAdapter;

    private void requestData() {
        // Both panels are hidden at the start of every load so that a state left over from the
        // previous attempt does not stay on screen.
        llNoRecord.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);

        // load the car's stored details first, then query its violations with them
        CommonInterface.getCarDetail(id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {

                try {
                    JSONObject jsonObject =
                            new JSONObject(sdResponse.getResult())
                                    .getJSONObject("data")
                                    .getJSONObject("res");
                    // Unlike the edit screen, every key is read with getString and no has check,
                    // so any missing key throws and ends in the catch branch.
                    String carNum = jsonObject.getString("car_num");
                    String engineNum = jsonObject.getString("engineno");
                    String type = jsonObject.getString("lstype");
                    String carFrame = jsonObject.getString("frameno");
                    CommonInterface.getCarViolation(carNum, engineNum, type, carFrame, new AppRequestCallback<CarViolationDetailActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            srl.setRefreshing(false);
                            // The list is cleared only once the answer arrives, so old rows stay
                            // visible while a refresh runs.
                            carViolationList.clear();
                            SDToast.showToast(actModel.getMsg());

                            // A null res is treated as an empty result and leads to the no-record
                            // panel below.
                            if (actModel.getData().getRes() != null)
                                carViolationList.addAll(actModel.getData().getRes());
                            violationDetailAdapter.notifyDataSetChanged();
                            // The headers use the plate and score from the violation response, not
                            // the plate read from the car detail.
                            tvCarNum.setText("当前车牌" + actModel.getData().getCar_num());
                            tvLeftScore.setText("待处理" + actModel.getData().getTotalscore() + "分");

                            if (carViolationList.size() == 0)
                                llNoRecord.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void onError(SDResponse resp) {
                            super.onError(resp);
                            carViolationList.clear();
                            violationDetailAdapter.notifyDataSetChanged();
                            srl.setRefreshing(false);

                            llNoNetwork.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable car-detail response is shown the same way as a network
                    // failure.
                    carViolationList.clear();
                    violationDetailAdapter.notifyDataSetChanged();
                    srl.setRefreshing(false);
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            }

            // This onError belongs to the car-detail request only. The violation query's callback
            // has its own onError above.
            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                carViolationList.clear();
                violationDetailAdapter.notifyDataSetChanged();
                srl.setRefreshing(false);

                llNoNetwork.setVisibility(View.VISIBLE);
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
        return true;
    }

    @Override
    public void onRefresh() {
        // A swipe restarts the whole chain, including the car-detail request.
        requestData();
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        // The no-network panel's refresh button starts the same reload as a swipe.
        requestData();
    }
}
