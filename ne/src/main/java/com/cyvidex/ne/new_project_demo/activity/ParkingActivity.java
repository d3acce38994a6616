/*
 * Shows a map centred on the device's location and a list of nearby parking lots for that point,
 * fetched page by page. The map's location layer calls activate, which starts a one-shot fix;
 * onLocationChanged stores latLng and calls requestData. A place picked in the search screen also
 * replaces latLng and calls requestData. Each response rebuilds parkingModels, refreshes the
 * adapter and redraws the lot markers. The flags isFirstLoad, isRelocation and isLoadMore are
 * shared between the location, camera and list callbacks: they decide whether the camera
 * recentres, whether it shifts for the list card, and whether a page is appended or replaces the
 * list.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingLotAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.GuideDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing LocationSource lets the map call activate and deactivate, AMapLocationListener
 * receives the fixes, and the camera listener applies the list-card offset.
 */
public class ParkingActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {


    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_parking)
    RecyclerView rvParking;
    @BindView(R.id.cv_rv)
    LinearLayout cvRv;
    @BindView(R.id.tv_parking_count)
    TextView tvParkingCount;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_no_network)
    LinearLayout llNetwordError;
    @BindView(R.id.ll_no_cooperate)
    LinearLayout llNoCooperate;

    /**
     * Created in activate and destroyed and nulled in deactivate, so it exists only while the
     * location layer is active.
     */
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象

    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Current search centre, set by a location fix or a search result; requestData, the guide
     * dialog and the camera moves all read it.
     */
    private LatLng latLng;

    //上拉保持的距离
    private int SCROLL_BY_PX = 500;
    private String city;
    /**
     * Stays true until the first finished camera move; while it is true a fix only animates the
     * camera and does not clear the map.
     */
    private boolean isFirstLoad = true;
    //重新定位
    private boolean isRelocation = false;

    /**
     * Reset for a fresh query and advanced for each load-more page.
     */
    PageModel pageModel = new PageModel();
    private boolean isLoadMore = false;
    /**
     * The adapter's own backing list. Its first entry may be a placeholder with id -1 that stands
     * for the "no partner lot" row.
     */
    List<ParkingActModel.ParkingData.ParkingLot> parkingModels = new ArrayList<>();
    /**
     * One marker per entry with id > 0, in the same order as parkingModels; the row-click handler
     * depends on this alignment.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();
    private MarkerOptions markerOption;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking;
    }

    /**
     * Passed to the search screen and checked again in onActivityResult.
     */
    private int REQUESTFORLOCATION = 1;//跳转搜索地点 请求码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Registers this activity as the location source and turns the location layer on, which
        // leads the map to call activate and start the first fix.
        setUpMap();

        rvParking.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given parkingModels itself, so clearing or adding to that list and then
        // calling notifyDataSetChanged updates the rows.
        parkingLotAdapter = new ParkingLotAdapter(this, parkingModels, true);
        rvParking.setAdapter(parkingLotAdapter);

        parkingLotAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingActModel.ParkingData.ParkingLot>() {
            @Override
            public void onItemClick(ViewHolder holder, ParkingActModel.ParkingData.ParkingLot data, int position) {
                // Real lots have a positive id and pan the map to the lot. The placeholder row (id
                // -1) opens JoinUsActivity with type 1.
                if (data.getId() > 0) {
                    // Coordinates arrive as strings; a value that is not numeric makes parseDouble
                    // throw NumberFormatException.
                    LatLng latLng =new LatLng(Double.parseDouble(data.getLatitude()),Double.parseDouble(data.getLongitude()));
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    // Clearing this lets the next finished camera move apply the list-card offset
                    // once.
                    isRelocation=false;
                    // mPoiMarks holds one marker per row with id > 0, in list order, so a
                    // placeholder row at the top shifts the index by one.
                    int markIndex = parkingModels.get(0).getId() > 0 ? position : position - 1;
                    // Example: with the placeholder at index 0, tapping row 3 opens the marker at
                    // index 2.
                    mPoiMarks.get(markIndex).showInfoWindow();
                } else {
                    Intent intent = new Intent(ParkingActivity.this, JoinUsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

            }
        });


        // Opens route guidance from the current centre to the tapped lot; the dialog takes the
        // longitude before the latitude for both points.
        parkingLotAdapter.setOnChildClickListener(new BaseRecyclerAdapter.OnItemClickListener<ParkingActModel.ParkingData.ParkingLot>() {
            @Override
            public void onItemClick(View covertView, int position, ParkingActModel.ParkingData.ParkingLot data) {
                GuideDialog.newInstance(latLng.longitude, latLng.latitude,
                        Double.parseDouble(data.getLongitude()), Double.parseDouble(data.getLatitude()), data.getName())
                        .setShowBottom(true).show(getSupportFragmentManager());
            }
        });

        parkingLotAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Makes requestData advance the page and append the results instead of replacing
                // the list.
                isLoadMore = true;
                requestData();
            }
        });


        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map toggles the list card. The camera pans by 500 px, -500 when the
                // card hides and +500 when it shows, so the centre stays in the uncovered part of
                // the map.
                if (cvRv.getVisibility() == View.VISIBLE) {
                    cvRv.setVisibility(View.GONE);

                    changeCamera(

                            CameraUpdateFactory.scrollBy(0, -SCROLL_BY_PX), null);

                } else {
                    cvRv.setVisibility(View.VISIBLE);

                    changeCamera(

                            CameraUpdateFactory.scrollBy(0, SCROLL_BY_PX), null);

                }


            }
        });

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker));// 设置小蓝点的图标
        // A fully transparent stroke and fill hide the accuracy circle, leaving only the custom
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Finished camera moves go to onCameraChangeFinish, which handles the first centring and
        // the card offset.
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(1);

    }

    /**
     * A fresh query resets the page, shows the list again and hides the network-error view; a
     * load-more query only advances the page.
     */
    private void requestData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            rvParking.setVisibility(View.VISIBLE);
            llNetwordError.setVisibility(View.GONE);
        }

        // latLng must already be set by a fix or a search result, because its fields are read
        // here.
        CommonInterface.getParkingLotNearby(latLng.latitude, latLng.longitude, pageModel.getPage(), new AppRequestCallback<ParkingActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A fresh query replaces the list; a load-more query keeps the earlier pages.
                if (!isLoadMore) {
                    parkingModels.clear();
                }
                if (actModel.getData().getRes() != null && actModel.getData().getRes().size() > 0) {
                    parkingModels.addAll(actModel.getData().getRes());

                    //map是否显示包含合作车场
                    boolean isOperate = false;
                    // Scans the whole accumulated list, not only the new page, for a lot with
                    // is_own == 1.
                    for (int i = 0; i < parkingModels.size(); i++) {
                        if (parkingModels.get(i).getIs_own() == 1) {
                            isOperate = true;
                        }
                    }
                    // If there is no own lot, the placeholder is inserted at the head once; the
                    // check stops a second insert on later pages. The no-partner banner then
                    // replaces the count.
                    if (!isOperate) {
                        ParkingActModel.ParkingData.ParkingLot parkingLot = new ParkingActModel.ParkingData.ParkingLot();
                        parkingLot.setId(-1);
                        if (parkingModels.get(0).getId() > 0) {
                            parkingModels.add(0, parkingLot);
                        }
                        llNoCooperate.setVisibility(View.VISIBLE);
                        tvParkingCount.setVisibility(View.GONE);
                    } else {
                        // Once any own lot is present, a placeholder left at the head from an
                        // earlier page is removed.
                        if (parkingModels.get(0).getId() <= 0) {
                            parkingModels.remove(0);
                        }
                        llNoCooperate.setVisibility(View.GONE);
                        tvParkingCount.setVisibility(View.VISIBLE);
                    }

                    // The count is visible only when there is no placeholder, so the size shown
                    // equals the real lots loaded across all pages.
                    tvParkingCount.setText("当前位置" + actModel.getData().getMax_distance() + "米内有" + parkingModels.size() + "个停车场有车位");
                } else {

                    // An empty first page hides the list card. An empty load-more page only shows
                    // an end-of-list toast.
                    if (!isLoadMore) {
                        tvParkingCount.setText("当前位置" + actModel.getData().getMax_distance() + "米内暂无停车场");
                        cvRv.setVisibility(View.GONE);
                    } else {
                        SDToast.showToast("到底了");
                    }


                }
                // Markers are rebuilt from the whole list after each response: remove all, then
                // add one per real lot. This keeps mPoiMarks aligned with the rows.
                parkingLotAdapter.notifyDataSetChanged();
                removeFromMap();
                addToMap();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // On a first-page error the list empties and the network-error view shows.
                // tv_refresh restarts location, and the next fix requests data again. A failed
                // load-more keeps the lots already shown.
                if (!isLoadMore) {
                    parkingModels.clear();
                    parkingLotAdapter.notifyDataSetChanged();
                    rvParking.setVisibility(View.GONE);
                    llNetwordError.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // before super, which unbinds the views
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView, which needs it to manage the map.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate, or null fixes, are ignored.
        if (mListener == null || aMapLocation == null) {
            return;
        }
        // An error code of 0 means the fix succeeded; any other code is logged and shown as a
        // toast, and latLng and the list stay as they were.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            city = aMapLocation.getCity();
            // After the first load, a fix clears the map, recentres it and drops a centre marker.
            // The first fix only animates the camera, and onCameraChangeFinish completes the
            // setup.
            if (!isFirstLoad) {
                addMarkersToMap();
            } else {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
            // Each successful fix starts a fresh first-page query for the new centre.
            isLoadMore = false;
            requestData();
        } else {
            LogUtil.e("定位失败", aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());

            SDToast.showToast("定位失败，请检查网络");
        }
        //停止定位后，本地定位服务并不会被销毁
        mLocationClient.stopLocation();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built only once per activation. It is set to a single fix, so each fix
        // after that needs another startLocation call (tv_refresh or iv_relocation).
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMap.setMyLocationType(1);
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Dropping the listener makes onLocationChanged ignore any fix still in flight.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    @OnClick({R.id.tv_refresh, R.id.iv_relocation, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // Requests a new fix; its callback then reloads page one, which recovers from the
                // network-error view.
                mLocationClient.startLocation();
                break;
            case R.id.iv_relocation:
                // Requests a new fix for the device position and clears the searched destination
                // text.
                mLocationClient.startLocation();
                isRelocation = false;
                tvLocation.setText("");
                tvLocation.setHint("搜索目的地");
                break;
            case R.id.rl_search:
                // The current city is passed to the search screen; the chosen place comes back
                // through onActivityResult.
                ParkingSearchActivity.startActivityForResult(this, city, REQUESTFORLOCATION);
                break;
        }
    }

    ParkingLotAdapter parkingLotAdapter;

    /**
     * All list-card pans use the same 500 ms animation.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {

        aMap.animateCamera(update, 500L, callback);
    }


    /**
     * 地图变化时
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // The first finished camera move snaps to latLng at zoom 16 and clears the flag, so it
        // happens only once.
        if (isFirstLoad) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
            isFirstLoad = false;
        }
        // Applies the card offset once per fix, search or row tap. Setting the flag stops the
        // offset's own finished move from shifting the camera again.
        if (!isRelocation) {
            if (cvRv.getVisibility() == View.VISIBLE) {
                aMap.moveCamera(CameraUpdateFactory.scrollBy(0, SCROLL_BY_PX));
            }
            isRelocation = true;
        }


    }

    /**
     * 回传函数
     *
     * @param requestCode 请求码
     * @param resultCode  传回码
     * @param data        传回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收SearchActivity回传回来的搜索location内容
        if (requestCode == REQUESTFORLOCATION && resultCode == RESULT_OK && data != null) {
            LatLonPoint latLonPoint = data.getExtras().getParcelable("latLng");
            String location = data.getStringExtra("location");

            tvLocation.setText(location);


            // The searched point replaces the device fix as the centre for the marker, the camera
            // and the query.
            latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

            isLoadMore = false;
            isRelocation = false;


            // Clears the map and marks the new centre before the query; lot markers come back in
            // the query's response.
            addMarkersToMap();
            requestData();


        }
    }


    private void addMarkersToMap() {

        // Removes every overlay, lot markers included. mPoiMarks keeps its references until
        // removeFromMap runs in the next response.
        aMap.clear();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));

        // Marker at the current centre, using the same icon as the location dot.
        markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_marker))).
                position(latLng).
                draggable(true);
        aMap.addMarker(markerOption);


    }

    /**
     * Adds markers only for entries with id > 0, in list order, so the placeholder gets no marker.
     */
    public void addToMap() {
        for (int i = 0; i < parkingModels.size(); i++) {
            if (parkingModels.get(i).getId() > 0) {
                Marker marker = aMap.addMarker(getMarkerOptions(i));
                mPoiMarks.add(marker);
            }

        }
    }

    /**
     * 获取marker的属性
     *
     * @param index
     * @return
     */
    private MarkerOptions getMarkerOptions(int index) {
        // Own lots (is_own == 1) get one icon and all other lots get a second icon.
        BitmapDescriptor bitmap;
        if (parkingModels.get(index).getIs_own() == 1) {
            bitmap = BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(
                            getResources(),
                            R.drawable.ic_parking_lot));
        } else {
            bitmap = BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(
                            getResources(),
                            R.drawable.ic_parking_lot_not));
        }

        String info;
        // A null fee or a fee that parses to zero shows as free. Example: fee "5" with free_length
        // 2 gives "5元/小时 · 免2小时".
        if (parkingModels.get(index).getFee() == null) {
            info = "免费";
        } else if (Double.parseDouble(parkingModels.get(index).getFee()) == 0.0) {
            info = "免费";
        } else {
            info = parkingModels.get(index).getFee() + "元/小时 · 免" + parkingModels.get(index).getFree_length() + "小时";
        }

        return new MarkerOptions()
                .position(new LatLng(Double.parseDouble(parkingModels.get(index).getLatitude()),
                        Double.parseDouble(parkingModels.get(index).getLongitude())))
                .title(parkingModels.get(index).getName())
                .snippet(info)
                .icon(bitmap);
    }

    /**
     * Removes the markers this class added and empties the list, so the next addToMap starts with
     * no markers in it.
     */
    public void removeFromMap() {
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        mPoiMarks.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Consumes every menu item; only the home button does anything (it finishes the activity).
        return true;
    }


}
