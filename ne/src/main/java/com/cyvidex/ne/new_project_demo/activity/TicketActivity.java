/*
 * Shows a ticket home screen: a one-image banner, category tiles that open filtered ticket lists,
 * and a popular-scene list that pages in as the user scrolls. initView sets up the list and
 * banner, then asks GDLocationUtil for the current position. The first requestData runs only when
 * that location arrives, so coordinates and city are set before any request. requestData, the
 * scroll listener and the refresh button share isLoadMore and pageModel. isLoadMore chooses
 * between resetting to the first page and replacing sceneModels, or advancing the page and
 * appending. Tapping a scene opens its detail screen by id.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TicketSceneAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.fragment.SceneBannerFragment;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.zhuang.zbannerlibrary.ZBanner;
import com.zhuang.zbannerlibrary.ZBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketActivity extends BaseActivity {


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ZBanner banner;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    /**
     * Built on sceneModels itself, so requestData changes that list and then calls
     * notifyDataSetChanged to make the RecyclerView redraw.
     */
    TicketSceneAdapter ticketSceneAdapter;

    List<SceneActModel.SceneModel> sceneModels = new ArrayList<>();

    PageModel pageModel = new PageModel();

    /**
     * Set true by the bottom-of-scroll listener and false by the refresh button. requestData reads
     * it before sending, to pick the page, and again in its callbacks, to pick how the list is
     * handled.
     */
    private boolean isLoadMore = false;

    /**
     * Longitude and latitude from the last location fix; both are 0.0 until the first fix arrives.
     */
    private double xPoint;
    private double yPoint;
    private String cityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    public void initView() {
        ticketSceneAdapter = new TicketSceneAdapter(this, sceneModels, false);
        ticketSceneAdapter.setOnItemClickListener(new OnItemClickListeners<SceneActModel.SceneModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SceneActModel.SceneModel data, int position) {
                TicketDetailActivity.start(TicketActivity.this, data.getId());
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ticketSceneAdapter);
        // Nested scrolling is off so the RecyclerView scrolls with the outer NestedScrollView,
        // whose scroll listener drives paging.
        rv.setNestedScrollingEnabled(false);

        images.add(R.drawable.ic_scene_banner);
        banner.setAdapter(new MyBannerAdapter(getSupportFragmentManager()));

        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
                // Drops the last character of the city name before it is sent with the request;
                // e.g. a four-character city string becomes its first three characters.
                cityName = location.getCity().substring(0, location.getCity().length() - 1);
                // The first load happens here, after the fix, so the request carries real
                // coordinates and city.
                requestData();
            }
        });
        // 监听是否滑到底部，加载更多
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height;
                // e.g. 3000 px of content in a 1000 px view triggers at scrollY 2000.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    isLoadMore = true;
                    requestData();
                }
            }
        });
    }

    /**
     * Loads one page of popular scenes. With isLoadMore set, pageModel advances one page;
     * otherwise it resets and the empty and no-network panels are hidden before the new request.
     */
    private void requestData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        CommonInterface.getPopScene(1, "", xPoint, yPoint, cityName, pageModel.getPage(), 0, 0, new AppRequestCallback<SceneActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A fresh load replaces the list, while a load-more appends to it.
                if (!isLoadMore) {
                    sceneModels.clear();
                }

                // A null result map means no items: a fresh load shows the empty panel, and a
                // load-more shows the end-of-list footer instead.
                if (actModel.getData().getResultmap() != null) {
                    sceneModels.addAll(actModel.getData().getResultmap().getRes());
                } else {
                    if (!isLoadMore) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        ticketSceneAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                ticketSceneAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (isLoadMore) {
                    // A failed load-more keeps the shown items and returns to the last loaded page.
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                // Clears the list on a failed fresh load.
                sceneModels.clear();
                ticketSceneAdapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The category tiles open TicketListActivity with different arguments. Refresh resets
     * isLoadMore so that requestData starts again from the first page.
     */
    @OnClick({R.id.iv_return, R.id.tv_search, R.id.ll_scene, R.id.ll_fuse_ticket, R.id.tv_all, R.id.tv_refresh, R.id.ll_nature, R.id.ll_palyground})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_scene:
                TicketListActivity.start(this, 1, 0, "景点/门票");
                break;
            case R.id.ll_fuse_ticket:
                TicketListActivity.start(this, 1);
                break;
            case R.id.ll_nature:
                TicketListActivity.start(this, 1, 2, "自然风光");
                break;
            case R.id.ll_palyground:
                TicketListActivity.start(this, 1, 5, "游乐场");
                break;
            case R.id.tv_all:
                TicketListActivity.start(this, 1, "人气榜单");
                break;
            case R.id.tv_refresh:
                isLoadMore = false;
                requestData();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, TicketSearchActivity.class));
                break;
        }
    }

    // 广告fragment
    List<Integer> images = new ArrayList<>();

    /**
     * Builds banner pages from images, one SceneBannerFragment per drawable id, passing along the
     * page position. The page count follows images, which holds one entry after initView.
     */
    private class MyBannerAdapter extends ZBannerAdapter {

        public MyBannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SceneBannerFragment.newInstance(images.get(position), position);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
