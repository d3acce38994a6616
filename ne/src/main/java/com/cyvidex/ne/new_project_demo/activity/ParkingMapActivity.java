/*
 * Shows one parking lot on an AMap map. start packs the lot into an intent. initView reads it
 * back, centres the camera on the lot's coordinates, adds a marker built by getMarkerOptions and
 * puts the lot's name in the custom title. The activity's lifecycle overrides forward each
 * callback to mapView after calling super. getMarkerOptions reads the parkingLot field, so it
 * depends on initView having assigned that field first.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;

/**
 * 周边停车场地图显示界面
 */
public class ParkingMapActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The lot on display, set from the intent in initView. It stays null until then.
     */
    ParkingActModel.ParkingData.ParkingLot parkingLot;
    /**
     * Null until initView takes it from mapView. Every camera and marker call goes through it.
     */
    private AMap aMap;

    /**
     * The lot travels as a Serializable extra under "parkingLot", and initView reads it back with
     * the same key.
     */
    public static void start(Activity oldActivity, ParkingActModel.ParkingData.ParkingLot
            parkingLot) {
        Intent intent = new Intent(oldActivity, ParkingMapActivity.class);
        intent.putExtra("parkingLot", parkingLot);
        oldActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's lifecycle starts here, after super.onCreate, and receives the saved state.
        // mapView must already be bound by then.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume, pause and destroy reach the map right after the superclass handles them, so the
        // map follows the activity's state.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the map, toolbar and tv_title ids that the fields above bind
        // to.
        return R.layout.activity_parking_map;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // setSupportActionBar(toolbar) on the line above is what makes this getter non-null. The
        // built-in title is hidden because tv_title shows the lot name instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Fetches the map only once per instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        parkingLot = (ParkingActModel.ParkingData.ParkingLot) getIntent().
                getSerializableExtra("parkingLot");
        // Latitude and longitude arrive as strings. Double.parseDouble throws on null or
        // non-numeric text, so both must be decimal numbers.
        LatLng latLng = new LatLng(Double.parseDouble(parkingLot.getLatitude()),
                Double.parseDouble(parkingLot.getLongitude()));
        // Centres on the lot at zoom level 16.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // The marker's position is parsed again from the same strings, so it sits exactly at the
        // camera centre.
        aMap.addMarker(getMarkerOptions());
        tvTitle.setText(parkingLot.getName());
    }

    /**
     * 地图上车位信息
     */
    public MarkerOptions getMarkerOptions() {
        BitmapDescriptor bitmap;
        // Only is_own == 1 gets the ic_parking_lot icon. Every other value gets
        // ic_parking_lot_not.
        if(parkingLot.getIs_own()==1){
            bitmap= BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(),
                            R.drawable.ic_parking_lot));
        }else {
            bitmap= BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(),
                            R.drawable.ic_parking_lot_not));
        }
        // The snippet joins the fee and the free hours. For example, fee 5 and free_length 2 give
        // "5元/小时 · 免2小时".
        return new MarkerOptions()
                .position(new LatLng(Double.parseDouble
                        (parkingLot.getLatitude()), Double.parseDouble(parkingLot
                        .getLongitude())))
                .title(parkingLot.getName())
                .snippet(parkingLot.getFee() + "元/小时 · 免" + parkingLot.getFree_length() +
                        "小时")
                .icon(bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this activity and returns to the one that started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Every item is reported as handled, including ids this activity does not recognise.
        return true;
    }
}
