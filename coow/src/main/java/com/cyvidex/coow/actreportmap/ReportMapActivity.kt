/*
 * Lets the user pick a location on an AMap map and returns it to the calling screen. A location
 * fix moves the camera and places a marker. Every camera move then repositions that marker and,
 * while the search box is empty, runs a nearby POI search around the new centre; typing in the box
 * instead runs a keyword search around the last known centre. Each search result refills the
 * address list and makes its first entry the pending choice, and tapping a list item overrides
 * that choice. Submit puts the pending address, coordinates and region path into the result intent
 * and closes the screen.
 */
package com.cyvidex.coow.actreportmap

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.madapters.MapAddressAdapter
import com.cyvidex.coow.model.MapAddressBean
import com.cyvidex.coow.utils.DisplayUtil
import com.cyvidex.coow.utils.GDLocationUtil
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_report_map.*

/**
 * 高德地图
 */
class ReportMapActivity : BaseActivity<ReportMapPresenter>(), ReportMapView,
    AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, View.OnClickListener, TextWatcher {

    // Set once in initData. The location callback dereferences it with !!, so it must be assigned
    // before a location fix arrives.
    private var aMap: AMap? = null

    // Created only by the location callback and null until then; onCameraChange uses ?. so that
    // camera moves before the first fix skip moving it.
    private var marker: Marker? = null
    // Last known camera centre, null until a fix or camera change sets it; typing and leaving
    // search mode start no search while either value is null.
    private var latitude: Double? = null
    private var longitude: Double? = null

    private var poiList: MutableList<MapAddressBean> = ArrayList()

    private lateinit var mAdapter: MapAddressAdapter


    // Pending choice sent back on submit, overwritten by the first result of each search and by
    // list taps. The coordinates are kept as strings, and address, lat and lng stay null until one
    // of those writes happens.
    private var address: String? = null
    private var lat: String? = null
    private var lng: String? = null
    private var addressInfo: String = ""


    override fun initView() {
        //定位
        GDLocationUtil.getCurrentLocation(activity) {
            showMessage("定位成功")
            longitude = it.longitude
            latitude = it.latitude
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 19f))
            val markerOption = MarkerOptions()
            markerOption.position(LatLng(it.latitude, it.longitude))
            markerOption.title("当前位置")
            markerOption.visible(true)
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_guide_bike_mark))) //设置覆盖物图标
            marker = aMap!!.addMarker(markerOption)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The map view needs this lifecycle call before map.map is read below; onResume, onPause
        // and onDestroy forward the matching calls further down.
        map.onCreate(savedInstanceState)

        ll_search.setOnClickListener(this)
        tv_chane.setOnClickListener(this)
        layout_down.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_close.setOnClickListener(this)

        et_search.addTextChangedListener(this)

        mRecycleView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        mAdapter = MapAddressAdapter()
        // A tap highlights the row and replaces the pending choice with that row's values. The
        // address is built as areaName-address, the same shape onPoiSearched builds from title and
        // snippet; for example, "Park" and "North Gate" give "Park-North Gate".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setSelectedPosition(position)
            address = mAdapter.getItem(position).areaName + "-" + mAdapter.getItem(position).address
            lat = mAdapter.getItem(position).latitude
            lng = mAdapter.getItem(position).longtitude
            addressInfo = mAdapter.getItem(position).addressInfo
        }

        mRecycleView.adapter = mAdapter

        // The null check keeps this map setup from running more than once per activity instance.
        if (null == aMap) {
            aMap = map.map
            aMap!!.mapType = AMap.MAP_TYPE_NORMAL // 矢量地图模式
            aMap!!.setOnCameraChangeListener(this)
            aMap!!.isMyLocationEnabled = false

            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(4)
            myLocationStyle.showMyLocation(false)

            //设置定位蓝点的Style
            aMap!!.myLocationStyle = myLocationStyle
            val mCameraUpdate = CameraUpdateFactory.zoomTo(20f)
            aMap!!.moveCamera(mCameraUpdate)
            val uiSettings: UiSettings = aMap!!.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isScaleControlsEnabled = false
            uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
            uiSettings.isMyLocationButtonEnabled = true
            // Pins the map's centre at half the screen width and the y450 dimension from the top.
            // The camera target, and with it the marker and the search centre, sits at that screen
            // point rather than in the middle of the view.
            aMap!!.setPointToCenter(DisplayUtil.getScreenWidth(activity) / 2, resources.getDimension(R.dimen.y450).toInt())

        }

        aMap!!.uiSettings.isZoomControlsEnabled = false
    }

    override fun createPresenter(): ReportMapPresenter {
        return ReportMapPresenter(this)
    }

    override fun getLayoutId() = R.layout.activity_report_map


    /**
     * 搜索周边兴趣点
     */
    fun searchPoi(keyWord: String, lat: Double, lng: Double) {
        /*keyWord	表示搜索字符串，
        第二个参数表示POI搜索类型，二者选填其一，
        POI搜索类型共分为以下20种：汽车服务|汽车销售|
        汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
        住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
        金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
        cityCode	表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索*/

        val query = PoiSearch.Query(keyWord, "", "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page of at most 50 results is requested, and no later page is ever
        // fetched.
        query.pageSize = 50// 设置每页最多返回多少条poiitem
        query.pageNum = 0//设置查询页码

        val poiSearch = PoiSearch(this, query)
        // Limits results to a 5000-metre radius around the given point. With an empty keyword this
        // becomes a plain nearby search.
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 5000)//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this)//设置数据返回的监听器
        // Runs in the background; results come back through onPoiSearched.
        poiSearch.searchPOIAsyn()//开始搜索


    }

    /**
     * 兴趣点搜索回调
     */
    override fun onPoiSearched(poiResult: PoiResult?, i: Int) {
        // Each result replaces the whole list. The first item is preselected, and its title,
        // snippet, coordinates and address details become the defaults returned on submit.
        poiList = ArrayList()
        // On a null result the adapter is not updated, so the list keeps showing the previous
        // results.
        if (poiResult == null) return
        if (poiResult.pois.size > 0) {
            lng = poiResult.pois[0].latLonPoint.longitude.toString()
            lat = poiResult.pois[0].latLonPoint.latitude.toString()
            address =
                poiResult.pois[0].title + "-" + poiResult.pois[0].snippet
            // Region path as province/city/district; for example, provinceName "P", cityName "C"
            // and adName "D" give "P/C/D".
            addressInfo = poiResult.pois[0].provinceName + "/" + poiResult.pois[0].cityName + "/" + poiResult.pois[0].adName
        }

        for (poiItem in poiResult.pois) {
            val areaName: String = poiItem.title
            val address: String = poiItem.snippet

            val mapAddressBean = MapAddressBean()
            mapAddressBean.areaName = areaName
            mapAddressBean.address = address
            mapAddressBean.distance = poiItem.distance
            mapAddressBean.isSelect = false
            mapAddressBean.latitude = poiItem.latLonPoint.latitude.toString()
            mapAddressBean.longtitude = poiItem.latLonPoint.longitude.toString()
            mapAddressBean.addressInfo = poiItem.provinceName+"/"+poiItem.cityName+"/"+poiItem.adName
            poiList.add(mapAddressBean)
        }
        mAdapter.setList(poiList)
        // Highlights row 0 to match the defaults taken from pois[0] above.
        mAdapter.setSelectedPosition(0)
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    // Fires as the camera moves, so a single drag can start several searches in a row.
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        /*函数获取屏幕中心点的经纬度，如果经纬度不为null则将经纬度保存到内存中并用于兴趣点搜索*/
        marker?.setPosition(LatLng(cameraPosition!!.target.latitude, cameraPosition.target.longitude))
        latitude = cameraPosition!!.target.latitude
        longitude = cameraPosition.target.longitude
        //获取用户输入框输入信息
        val text = et_search.text
        // While the box holds text, a camera move only updates the centre. Searches then come from
        // onTextChanged, which uses this updated centre on the next keystroke.
        if (TextUtils.isEmpty(text)) {/*当输入框内容为空时则以经纬度查询兴趣点*/
            searchPoi("", cameraPosition.target.latitude, cameraPosition.target.longitude)
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_search -> {
                ll_search.visibility = View.GONE
                ll_searchreal.visibility = View.VISIBLE
                layout_down.visibility = View.VISIBLE
                // setText also notifies this activity's TextWatcher, so onTextChanged runs with
                // the new, empty text and, once a centre is known, starts a nearby search that can
                // refill the list cleared below.
                et_search.setText("")
                view_bottom.visibility = View.VISIBLE
                mAdapter.setList(arrayListOf())
            }
            // Leaves search mode and goes back to a nearby search around the centre. The box text
            // is not cleared here, so later camera moves start no searches while text remains.
            R.id.layout_down, R.id.tv_chane -> {
                ll_search.visibility = View.VISIBLE
                ll_searchreal.visibility = View.GONE
                layout_down.visibility = View.GONE
                view_bottom.visibility = View.GONE
                //以屏幕中心点作为搜索地址列表位置信息
                if (latitude != null && longitude != null) {
                    searchPoi("", latitude!!,longitude!! )
                }
            }
            R.id.tv_submit -> {
                val intent = Intent()
                intent.putExtra("address", address)
                intent.putExtra("lat", lat)
                intent.putExtra("long", lng)
                intent.putExtra("addressInfo", addressInfo)
                // The caller must read result code 101 and the extras "address", "lat", "long" and
                // "addressInfo". The longitude goes under "long", not "lng".
                setResult(101, intent)
                finish()
            }
            R.id.tv_close -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    // Each edit searches with the whole current text around the last centre. Deleting all text
    // searches with an empty keyword, which gives a nearby search.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (latitude != null && longitude != null) {
            searchPoi(s.toString(), latitude!!, longitude!!)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }




}
