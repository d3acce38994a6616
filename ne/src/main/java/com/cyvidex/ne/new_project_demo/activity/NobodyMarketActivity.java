/*
 * Shows nearby markets on an AMap map above a list. The search point comes from a GDLocationUtil
 * fix or from a place picked on the search screen, and is stored in xPoint and yPoint. requestData
 * fetches markets for that point page by page. addToMap draws them as markers kept in mPoiMarks,
 * so that a list position can find its marker. relocation and onActivityResult both clear the map,
 * draw the position marker, reset isLoadMore and reload, while the collapsing app bar swaps the
 * toolbar title and the QR entry asks for an open code for the logged-in user.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.MarketInfoAdapter;
import com.cyvidex.ne.new_project_demo.adapter.NobodyMarketAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.GuideDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.NobodyMarketActModel;
import com.cyvidex.ne.new_project_demo.model.OpenCodeActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.view.MapContainer;

import java.util.ArrayList;
import java.util.List;

public class NobodyMarketActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_nearby)
    LinearLayout llList;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Backing list shared with marketAdapter; requestData clears or appends it in place, so the
     * adapter only sees changes after notifyDataSetChanged.
     */
    List<NobodyMarketActModel.NobodyMarketData.NobodyMarket> nobodyMarkets
            = new ArrayList<>();
    NobodyMarketAdapter marketAdapter;
    /**
     * Page counter for the market query: resetPage before a first-page request, sumPage before a
     * further one.
     */
    PageModel pageModel = new PageModel();
    /**
     * False means the next response replaces the list; true means it is appended and an empty page
     * shows the end footer instead of the empty state.
     */
    private boolean isLoadMore = false;


    private AMap aMap;

    /**
     * xPoint holds the longitude and yPoint the latitude of the current search centre; both go to
     * the market query and to GuideDialog as the route start.
     */
    private double xPoint, yPoint;
    /**
     * City of the last GPS fix, passed to the search screen; it stays null until the first
     * location result and is not changed by a searched place.
     */
    private String city;
    private int REQUESTFORLOCATION = 1;
    /**
     * Market markers in the order they were added; the user-position marker is not kept here.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_nobody_market;
    }


    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mapContainer.setViewGroup(coordinatorLayout);

        marketAdapter = new NobodyMarketAdapter(this, nobodyMarkets);


        // Only items with a non-null id open GuideDialog, routing from (xPoint, yPoint) to the
        // market's longitude and latitude, so an item without an id, such as the blank one added
        // on an empty first page, does nothing.
        marketAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                NobodyMarketActModel.NobodyMarketData.NobodyMarket nobodyMarket=(NobodyMarketActModel.NobodyMarketData.NobodyMarket)data;
                if (((NobodyMarketActModel.NobodyMarketData.NobodyMarket) data).getId()!=null){
                    GuideDialog.newInstance(xPoint,yPoint,nobodyMarket.getLongitude(),nobodyMarket.getLatitude(),nobodyMarket.getName())
                            .setShowBottom(true)
                            .show(getSupportFragmentManager());
                }
            }
        });
        // Centres the camera on the tapped market and opens the info window of the marker at the
        // same position, which relies on mPoiMarks being indexed like the list.
        marketAdapter.setOnItemClickListener(new OnItemClickListeners<NobodyMarketActModel.NobodyMarketData.NobodyMarket>() {
            @Override
            public void onItemClick(ViewHolder holder, NobodyMarketActModel.NobodyMarketData.NobodyMarket data, int position) {
                LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);

                aMap.animateCamera(center);
                mPoiMarks.get(position).showInfoWindow();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(marketAdapter);


        // The map is fetched from mapView once and reused afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
        // Info windows of market markers are drawn by MarketInfoAdapter, which can show the title
        // set in getMarkerOptions.
        aMap.setInfoWindowAdapter(new MarketInfoAdapter(this));

        // The market list loads only after this first location fix arrives, since requestData is
        // called from its callback.
        relocation();
    }

    /**
     * Clears every overlay and marker reference before asking for a fresh fix, so no market from
     * an earlier point stays on the map.
     */
    public void relocation() {
        aMap.clear();
        mPoiMarks.clear();
        tvMsg.setText("当前位置:");
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                tvLocation.setText(location.getPoiName());


                // Longitude goes into xPoint and latitude into yPoint, while LatLng takes latitude
                // first.
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
                city = location.getCity();

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_location_marker));
                markerOptions.position(latLng)
                        .icon(bitmap);
                aMap.addMarker(markerOptions);
                // The position marker uses ic_location_marker and the camera zooms to level 16 on
                // it.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                // A new position always starts again from page one.
                isLoadMore = false;
                requestData();
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);

        // When the app bar is fully collapsed (for example offset -300 with a scroll range of
        // 300), the title shows the location text and the search icon appears. Any smaller offset,
        // such as -299, restores the fixed title and hides the icon. The visibility checks make
        // each switch run once per crossing rather than on every scroll step.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (ivSearch.getVisibility() == View.GONE) {
                        tvTitle.setText(tvLocation.getText().toString());
                        ivSearch.setVisibility(View.VISIBLE);
                    }

                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    if (ivSearch.getVisibility() == View.VISIBLE) {
                        tvTitle.setText("无人超市便利体验");
                        ivSearch.setVisibility(View.GONE);
                    }
                }

            }
        });

    }


    /**
     * Loads one page of markets near (xPoint, yPoint) and updates the list, the markers and the
     * empty-state panels from the response.
     */
    private void requestData() {
        // A further page only advances the counter; a first page resets it and hides both
        // empty-state panels.
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();

            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        CommonInterface.getNearbyMarket(xPoint, yPoint, pageModel.getPage(),
                new AppRequestCallback<NobodyMarketActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        // Clearing here, rather than before the request, keeps the old list on
                        // screen until new data arrives.
                        if (!isLoadMore) {
                            nobodyMarkets.clear();
                        }


                        if (actModel.getData().getRes() != null && actModel.getData().getRes().size() > 0) {
                            nobodyMarkets.addAll(actModel.getData().getRes());
                            llList.setVisibility(View.VISIBLE);
                            // The count reflects this page only; for example, a second page of 5
                            // shows 5 even when the list now holds 15.
                            tvNearby.setText("附近有" + actModel.getData().getRes().size() + "家");
                            addToMap();

                        } else {
                            // An empty first page hides the list panel and adds one blank item so
                            // the adapter has a row to show; an empty later page switches the
                            // adapter to its end footer.
                            if (!isLoadMore) {
                                llList.setVisibility(View.GONE);
                                // empty placeholder item for the no-result state
                                NobodyMarketActModel.NobodyMarketData.NobodyMarket nobodyMarket = new NobodyMarketActModel.NobodyMarketData.NobodyMarket();
                                nobodyMarkets.add(nobodyMarket);
                            } else {
                                marketAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                            }

                        }
                        marketAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(SDResponse sdResponse) {
                        super.onError(sdResponse);
                        // Any failed request, first page or later, empties the list and shows the
                        // no-network panel.
                        nobodyMarkets.clear();
                        marketAdapter.notifyDataSetChanged();
                        llNoNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; true is returned for every item, so any menu item counts
        // as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @OnClick({R.id.tv_search, R.id.ll_bill, R.id.iv_relocation, R.id.iv_search,R.id.ll_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_relocation:
                relocation();
                break;

            case R.id.tv_search:
            case R.id.iv_search:
                // The picked place comes back through onActivityResult under REQUESTFORLOCATION.
                ParkingSearchActivity.startActivityForResult(this, city, REQUESTFORLOCATION);
                break;

            case R.id.ll_bill:
                Intent intent1 = new Intent(NobodyMarketActivity.this, JoinUsActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;

            case R.id.ll_qr_code:
                // The request is sent only when isLoginWithJump returns true.
                if (LocalUserModel.isLoginWithJump()){
                    CommonInterface.getOpenCode(LocalUserModel.getUser_Id(),new AppRequestCallback<OpenCodeActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // The open code reaches OpencodeActivity only when data and res are
                            // both present; otherwise the response is dropped silently.
                            if (actModel.isOk()){
                                OpenCodeActModel.OpenCodeData data = actModel.getData();
                                if (data!=null){
                                    OpenCodeActModel.OpenCodeData.OpenCodeRes res = data.getRes();
                                    if (res!=null){
                                        String code = res.getCode();
                                        OpencodeActivity.start(activity,code);
                                    }
                                }
                            }else{
                                // a WeChat login without a bound phone is sent to bind one
                                if ("10015".equals(actModel.getCode())) {
                                    // Without a stored user model holding WeChat user info, this
                                    // error code is dropped too.
                                    LocalUserModel localUserModel = LocalUserModelDao.queryModel();
                                    if (localUserModel != null && localUserModel.getWxUserInfoModel() != null) {
                                        Intent intent = new Intent(NobodyMarketActivity.this, BindPhoneActivity.class);
                                        intent.putExtra("wx_act_model", localUserModel.getWxUserInfoModel());
                                        startActivity(intent);
                                    }
                                }
                            }

                        }
                    });
                }


                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code with RESULT_OK and non-null data; the point arrives as a
        // LatLonPoint under "latLng" and its label under "location".
        if (requestCode == REQUESTFORLOCATION && resultCode == RESULT_OK) {
            if (data != null) {
                LatLonPoint latLonPoint = data.getExtras().getParcelable("latLng");
                String location = data.getStringExtra("location");
                // Same reset as relocation, except that the label reads the searched place and
                // city keeps its last GPS value.
                aMap.clear();
                mPoiMarks.clear();

                tvLocation.setText(location);
                tvMsg.setText("搜索位置:");
                xPoint = latLonPoint.getLongitude();
                yPoint = latLonPoint.getLatitude();

                isLoadMore = false;


                LatLng latLng1 = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_location_marker));
                markerOptions.position(latLng1)
                        .icon(bitmap);
                aMap.addMarker(markerOptions);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng1, 16));

                requestData();
            }
        }
    }


    /**
     * Adds one market marker per entry in nobodyMarkets, in list order, and records each in
     * mPoiMarks.
     */
    public void addToMap() {

        for (int i = 0; i < nobodyMarkets.size(); i++) {
            Marker marker = aMap.addMarker(getMarkerOptions(i));
            mPoiMarks.add(marker);
        }
    }


    /**
     * Builds the marker for nobodyMarkets at index, which must be in range, with the market name
     * as its title; the ic_market bitmap is decoded again on each call.
     */
    public MarkerOptions getMarkerOptions(int index) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_market));
        return new MarkerOptions()
                .position(new LatLng(nobodyMarkets.get(index).getLatitude(),
                        nobodyMarkets.get(index).getLongitude()))
                .title(nobodyMarkets.get(index).getName())
                .icon(bitmap);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView must receive each lifecycle call from the activity, so onDestroy, onResume and
        // onPause forward it after the superclass call.
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

}
