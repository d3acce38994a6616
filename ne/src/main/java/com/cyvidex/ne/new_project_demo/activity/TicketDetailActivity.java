/*
 * Shows one scene's details and its tickets, for the scene id passed to start. initView reads the
 * id, sets up the ticket list and waits for a location fix. requestData then sends the id and
 * coordinates, and on an ok response fills the text views, starts the image banner and replaces
 * the ticket list. A progress dialog covers the request: requestData shows it and onFinish hides
 * it. The location row opens a guide screen with the same coordinates and id.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TicketAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.SceneDetailActModel;
import com.cyvidex.ne.new_project_demo.model.TicketModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 门票，景区详情
 */
public class TicketDetailActivity extends BaseTitleActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;

    TicketAdapter ticketAdapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_discount_info)
    TextView tvDiscountInfo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;

    /**
     * Scene id from the launching intent, or -1 when the extra is absent. It is used for the
     * request, the ticket adapter and the guide screen.
     */
    private int id;
    SceneDetailActModel.SceneInfo sceneInfo;

    List<TicketModel> ticketModelList = new ArrayList<>();

    /**
     * The id goes under the "id" extra, which initView reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, TicketDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    /**
     * Filled by the location callback. They stay 0.0 until a fix arrives, and a click on the
     * location row passes them on as they are.
     */
    private double xPoint;
    private double yPoint;

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", -1);
        ticketAdapter = new TicketAdapter(this, ticketModelList, id);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ticketAdapter);

        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
                // The request waits for the fix so the detail is fetched with real coordinates.
                requestData();
            }
        });
    }


    @Override
    public String setTitleText() {
        return "景区详情";
    }

    private void requestData() {
        DialogUtil.showProgressDialog(this, "加载中", false);
        CommonInterface.getSceneDetail(id, xPoint, yPoint, new AppRequestCallback<SceneDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Views and the list change only when the response reports ok; otherwise the
                // screen keeps what it already showed.
                if (actModel.isOk()) {
                    sceneInfo = actModel.getData().getResultmap().getRes();
                    tvDiscountInfo.setText(sceneInfo.getSight_preferential());
                    tvDistance.setText("距我" + sceneInfo.getDistance());
                    tvInfo.setText(sceneInfo.getSight_abstract());
                    tvIntroduce.setText(sceneInfo.getSight_remark());
                    tvLocation.setText(sceneInfo.getSight_address());
                    tvName.setText(sceneInfo.getSight_name());
                    tvOpenTime.setText(sceneInfo.getSight_open());
                    initBanner(sceneInfo.getImageList());

                    // Replaces rather than appends, so a repeated request does not duplicate
                    // tickets.
                    ticketModelList.clear();
                    ticketModelList.addAll(actModel.getData().getResultmap().getList());
                    ticketAdapter.notifyDataSetChanged();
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
     * Reuses GoldCoinMallActivity's Glide image loader with the image strings from the response.
     * start is called last, after the loader and images are set.
     */
    private void initBanner(List<String> imageList) {
        banner.isAutoPlay(true); // 自动轮播
        banner.setImageLoader(new GoldCoinMallActivity.GlideImageLoader()); // 设置Image加载器
        banner.setImages(imageList);
        banner.start();
    }

    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        SceneGuideActivity.start(this, xPoint, yPoint, id);
    }
}
