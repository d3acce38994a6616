/*
 * Map guide screen: an AMap MapView shows facility markers, and a horizontal menu of categories
 * picks which facilities are shown. initView, and onRequestPermissionsResult after request 200 is
 * granted, gets the current location from GDLocationUtil, stores it on the presenter and asks it
 * for the category menu. showMainMenu fills the menu and clears the markers. Tapping a category
 * selects it and asks the presenter for its facilities, which come back through showSightMarkers
 * and are drawn as markers. The MapView lifecycle is forwarded by hand from initData, onResume,
 * onPause and onDestroy.
 */
package com.cyvidex.coow.actguide

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.madapters.GuideMenuAdapter
import com.cyvidex.coow.madapters.SightInfoWindowAdapter
import com.cyvidex.coow.model.GuideMenuActModel.MainMenuModel
import com.cyvidex.coow.model.SightFacilityActModel.SightFacility
import com.cyvidex.coow.utils.GDLocationUtil
import com.cyvidex.mss.R

/**
 * 智慧导览
 */
class GuideActivity : BaseActivity<GuidePresenter>(), GuideView,
    View.OnClickListener {
    /**
     * Taken from the MapView once in initData; the null checks below skip all map work if it was
     * never set.
     */
    private var amap: AMap? = null
    private lateinit var menuAdapter: GuideMenuAdapter


    /**
     * Places the marker at the facility's coordinates, with the icon that getMarkBitmap picks from
     * the category's mark.
     */
    private fun createMarkerOptions(sightInfo: SightFacility, mainMenuModel: MainMenuModel): MarkerOptions {
        var options = MarkerOptions().position(LatLng(sightInfo.getLatitude(), sightInfo.getLongitude()))
        options.icon(BitmapDescriptorFactory.fromBitmap(getMarkBitmap(mainMenuModel)))
        return options
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun createPresenter(): GuidePresenter {
        return GuidePresenter(this)
    }

    override fun initView() {
        // The city name loses its last character before it is sent as the menu query; for example,
        // a three-character city name is sent as its first two characters.
        GDLocationUtil.getCurrentLocation(activity) {
            presenter.setLongitude(it.longitude)
            presenter.setLatitude(it.latitude)
            presenter.loadMainMenu(
                it.city.substring(
                    0,
                    it.city.length - 1
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The MapView needs onCreate with the saved state before its map is used; the matching
        // onResume, onPause and onDestroy calls are further down.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)
        if (amap == null) {
            amap = findViewById<MapView>(R.id.map).map
        }
        amap!!.uiSettings.isZoomControlsEnabled = false
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_menu).layoutManager = linearLayoutManager
        menuAdapter = GuideMenuAdapter()
        // Selection is set before loading, so the highlighted category matches the request; the
        // cast holds because showMainMenu fills the adapter with MainMenuModel items.
        menuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            menuAdapter.setSelectedPosition(position)
            presenter.loadSightFacilities(menuAdapter.getItem(position) as MainMenuModel)
        }
        findViewById<RecyclerView>(R.id.rv_menu).adapter = menuAdapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

    }


    override fun showMainMenu(res: List<MainMenuModel>) {
        menuAdapter.setList(res)
        if (amap != null) {
            // Loading a new menu removes every marker still on the map from the previous category.
            var iterator = amap!!.mapScreenMarkers.iterator()
            while (iterator.hasNext()) {
                iterator.next().remove()
            }
        }

    }

    /**
     * Maps the category's mark string to a drawable, for example "toilet" gives
     * ic_guide_tiolet_mark; any mark not listed returns null.
     */
    protected fun getMarkBitmap(mainMenuModel: MainMenuModel): Bitmap? {
        return when {
            mainMenuModel.getMark() == "parkinglot" -> BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_guide_parking_mark
            )
            mainMenuModel.getMark() == "ss_supermarket" -> BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_guide_market_mark
            )
            mainMenuModel.getMark() == "sight" -> BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_guide_scene_mark
            )
            mainMenuModel.getMark() == "public_bicycle" -> BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_guide_bike_mark
            )
            mainMenuModel.getMark() == "toilet" -> BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_guide_tiolet_mark
            )
            else -> null
        }
    }


    override fun showSightMarkers(
        mainMenuModel: MainMenuModel,
        res: List<SightFacility>,
        lat: Double,
        lng: Double
    ) {
        var markerList = mutableListOf<Marker>()
        if (amap != null) {
            // The previous category's markers are removed first, so only markers that the new info
            // window adapter knows stay on the map.
            var iterator = amap!!.mapScreenMarkers.iterator()
            while (iterator.hasNext()) {
                iterator.next().remove()
            }
            // Markers are added in the same order as res, so markerList[i] belongs to res[i]; only
            // the first facility opens its info window.
            for (i in 0..(res.size - 1)) {
                var marker = amap!!.addMarker(
                    createMarkerOptions(
                        res[i],
                        mainMenuModel
                    )
                )
                markerList.add(marker)
                if (i == 0) {
                    marker.showInfoWindow()
                }
            }
            // The camera centers on the first facility, the one whose info window is open, at zoom
            // level 13.
            amap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(res[0].getLatitude(), res[0].getLongitude()),
                    13f
                )
            )
            // The adapter receives the parallel marker and facility lists, the category and the
            // lat/lng passed in, so each marker's info window can be built from its own facility.
            amap!!.setInfoWindowAdapter(SightInfoWindowAdapter(this, markerList, res, mainMenuModel, lat, lng))
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed after super.onDestroy(), which pairs with the onCreate call
        // made in initData.
        findViewById<MapView>(R.id.map).onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, the same location-and-menu flow as initView runs again; otherwise a toast
        // tells the user to turn the location permission on in settings.
        if (requestCode == 200) {
            // grantResults is empty when the permission request was cancelled
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GDLocationUtil.getCurrentLocation(activity) {
                    presenter.setLongitude(it.longitude)
                    presenter.setLatitude(it.latitude)
                    presenter.loadMainMenu(
                        it.city.substring(
                            0,
                            it.city.length - 1
                        )
                    )
                }
            } else {
                showToast("未开启定位权限,请手动到设置去开启权限");
            }
        }


    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }
}
