/*
 * Hosts a map view, feeds it device locations and offers two buttons: one shows a toast and the
 * other opens ChargingListActivity. The activity acts as the map's LocationSource. activate lazily
 * builds and starts a high-accuracy location client. onLocationChanged passes only fixes with
 * error code 0 to the map's listener and logs the rest. deactivate stops and releases the client.
 * The activity's lifecycle callbacks are forwarded to tmv so the map view follows the activity's
 * state.
 */
package com.cyvidex.coow.actchargingpile

import android.content.Intent
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.cyvidex.coow.actcharginglist.ChargingListActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.DisplayUtil
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_charging_pile.*

class ChargingPileActivity : BaseTitleActivity<ChargingPilePresenter>(), ChargingPileView,LocationSource,
    AMapLocationListener, AMap.OnMarkerClickListener {

    // Null until initData first reads it from tmv; the null check there limits map setup to one
    // run per instance.
    private var aMap: AMap?=null

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    override fun initData(intent: Bundle?) {
        // The map view must receive onCreate with the saved state before its map is read below.
        tmv.onCreate(intent)
        if (aMap==null){
            aMap = tmv.map
            aMap!!.mapType = AMap.MAP_TYPE_NORMAL
            aMap!!.setLocationSource(this)
            aMap!!.isMyLocationEnabled = false
            val locationStyle = MyLocationStyle()
            locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
            locationStyle.showMyLocation(false)
            aMap!!.myLocationStyle = locationStyle
            val cameraUpdate: CameraUpdate = CameraUpdateFactory.zoomTo(20f)
            aMap!!.moveCamera(cameraUpdate)
            val mUiSettings = aMap!!.uiSettings
            mUiSettings.isZoomControlsEnabled = false
            mUiSettings.isCompassEnabled = false
            // 设置比例尺是否显示
            mUiSettings.isScaleControlsEnabled = false
            mUiSettings.logoPosition = 1
            mUiSettings.isMyLocationButtonEnabled = false
            // Pins the map's center point at half the screen width and at the y450 dimension
            // vertically, so the camera target sits there rather than mid-view.
            aMap!!.setPointToCenter(DisplayUtil.getScreenWidth(activity) / 2, resources.getDimension(R.dimen.y450).toInt())
            aMap!!.setOnMarkerClickListener(this)
        }

        ivScanRecharge.setOnClickListener {
            showToast("周围没有可充电的充电桩")
        }
        ivChargingPileList.setOnClickListener {
            startActivity(Intent(this, ChargingListActivity::class.java))
        }

    }

    // The map passes in the listener that will receive fixes. The listener is always stored, but a
    // client is created only if none exists, so repeated calls never start a second client.
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = listener
        if (locationClient == null) {
            locationClient =  AMapLocationClient(context)
            locationOption =  AMapLocationClientOption()
            locationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationClient!!.setLocationOption(locationOption)
            locationClient!!.startLocation()
        }
    }

    // Clears the listener first so that onLocationChanged drops late fixes. It then stops and
    // destroys the client and nulls it, so the next activate builds a fresh one.
    override fun deactivate() {
        locationChangedListener = null
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
        locationClient = null
    }

    override fun createPresenter(): ChargingPilePresenter {
        return ChargingPilePresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        tmv.onDestroy()
        // Releases a client that deactivate has not already cleared.
        if (null != locationClient) {
            locationClient!!.onDestroy()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Fixes are ignored when no listener is attached or the location is null.
        if (locationChangedListener != null && location != null) {
            if (location.errorCode == 0) {
                locationChangedListener!!.onLocationChanged(location)
            } else {
                val text = "定位失败," + location.errorCode + ": " + location.errorInfo
                LogUtil.d(simpleName, text)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_pile
    }

    override fun getTitleText(): String {
        return "智能充电桩"
    }
    override fun onPause() {
        super.onPause()
        tmv.onPause()
    }

    override fun onResume() {
        super.onResume()
        tmv.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tmv.onSaveInstanceState(outState)
    }

    // Returning true marks the click as handled, so the map's default marker behaviour does not
    // run.
    override fun onMarkerClick(marker: Marker?): Boolean {
        return true
    }

    override fun initView() {

    }
}
