/*
 * Runs the place-code application screen: the launch extra "status" picks between the blank form
 * ("-1"), an under-review panel ("0") and a refused panel ("2") that reveals a refilled form. On
 * start it requests one AMap location fix, then searches for points of interest within 5000 m of
 * that fix, and the first hit fills the address, coordinates and region. The map picker (request
 * 90) and the image picker overwrite these fields when they return. The overridden ScanAddView
 * methods expose the entered text and the stored fields to the presenter, and the Submit button
 * calls presenter.submit with the launch status.
 */
package com.cyvidex.coow.actscanadd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.cyvidex.coow.actreportmap.ReportMapActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.utils.PopupAreaUtil
import com.cyvidex.mss.R

class ScanAddActivity : BaseTitleActivity<ScanAddPresenter>(), ScanAddView {
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var locLongitude: String? = null
    private var locLatitude: String? = null
    override fun getLayoutId(): Int
        = R.layout.activity_scan_add

    override fun createPresenter(): ScanAddPresenter {
        return ScanAddPresenter(this)
    }

    private var areaPopup: PopupAreaUtil? = null
    /**
     * Coordinates are kept as strings and stay empty until the POI search, the map picker or
     * fillForm sets them.
     */
    private var lat: String = ""
    private var lon: String = ""
    /**
     * Set from the POI title or the map picker's "address" and shown in tvAddress; getAddress
     * reads the etAddress field instead.
     */
    private var address: String = ""
    private var province: String = ""
    private var city: String = ""
    /**
     * Holds a "province/city/district" string from the POI search, the map picker's "addressInfo",
     * or placeType from fillForm, and is returned by getPlaceType.
     */
    private var regionName: String = ""
    private var status: String = ""
    private var imagePath: String = ""
    /**
     * Becomes false when fillForm loads an earlier application and true again once a new image is
     * picked; isEditable reports it.
     */
    private var editable: Boolean = true

    override fun getTitleText(): String {
        return "申领场所码"
    }

    override fun initView() {
        // The !! throws if the activity was started without a "status" extra.
        status = intent.getStringExtra("status")!!
        // Any status other than the three handled here leaves both layouts as the layout file
        // inflates them.
        when (status) {
            "-1" -> {
                findViewById<View>(R.id.layoutStatus).visibility = View.GONE
                findViewById<View>(R.id.layoutAdd).visibility = View.VISIBLE
            }
            "0" -> {
                findViewById<View>(R.id.layoutStatus).visibility = View.VISIBLE
                findViewById<View>(R.id.layoutAdd).visibility = View.GONE
                findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                findViewById<TextView>(R.id.tvInVerify).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_default).visibility = View.GONE
                findViewById<View>(R.id.btnConfirm).visibility = View.GONE
                // Same view state that showVerifying sets later, after a submission.
                findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusbg)
            }
            "2" -> {
                findViewById<View>(R.id.layoutStatus).visibility = View.VISIBLE
                findViewById<View>(R.id.layoutAdd).visibility = View.GONE
                findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvInVerify).visibility = View.GONE
                findViewById<View>(R.id.layout_default).visibility = View.VISIBLE
                findViewById<View>(R.id.btnConfirm).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusrefuse)
                // Called only in the refused case, after the refusal panel is shown.
                presenter.resetStatus()
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        startLocation()
        // Masks the account as its first three characters, four asterisks and its last four, e.g.
        // "12345678901" becomes "123****8901". An account shorter than four characters makes
        // substring throw.
        findViewById<TextView>(R.id.tvPhone).text =
            "${UserDbModel.getmAccount().substring(0, 3)}****${
                UserDbModel.getmAccount()
                    .substring(UserDbModel.getmAccount().length - 4, UserDbModel.getmAccount().length)
            }"
        findViewById<TextView>(R.id.tvTitleone).paint.isFakeBoldText = true
        findViewById<TextView>(R.id.tvTitleTwo).paint.isFakeBoldText = true
        // Created here so the popup already exists when the area row is tapped; showAreaPopup also
        // creates it if it is missing.
        if (areaPopup == null) {
            areaPopup = PopupAreaUtil(this, startListener)
        }
        findViewById<RelativeLayout>(R.id.layout_area).setOnClickListener {
            // The dim cover is shown before the popup opens, and the popup's dismiss listener
            // hides it again.
            findViewById<View>(R.id.view_cover).visibility = View.VISIBLE
            showAreaPopup()
        }
        findViewById<TextView>(R.id.tvAddress).setOnClickListener {
            // The result is accepted in onActivityResult only when it comes back with result code
            // 101.
            startActivityForResult(Intent(this, ReportMapActivity::class.java), 90)
        }
        findViewById<LinearLayout>(R.id.layoutAddImg).setOnClickListener {
            // Opens the gallery for a single image; the pick returns through onActivityResult
            // under PictureConfig.CHOOSE_REQUEST.
            val selectionModel = PictureSelector.create(
                activity
            ).openGallery(PictureMimeType.ofImage())
            selectionModel.maxSelectNum(1)
            selectionModel.loadImageEngine(GlideEngine.createGlideEngine())
            selectionModel.forResult(PictureConfig.CHOOSE_REQUEST)
        }
        findViewById<ImageView>(R.id.ivDelImg).setOnClickListener {
            // Hides the preview and clears imagePath until another image is picked.
            imagePath = ""
            findViewById<ConstraintLayout>(R.id.layoutImg).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutAddImg).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            presenter.submit(status)
        }
        // This button is visible only on the refused panel; tapping it reveals the form, which
        // fillForm may already have filled.
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            findViewById<LinearLayout>(R.id.layoutStatus).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layoutAdd).visibility = View.VISIBLE
        }

    }

    //区域选择弹框
    fun showAreaPopup() {
        // Anchored to layout_top at the bottom of the window; both branches show the popup the
        // same way once it exists.
        if (areaPopup == null) {
            areaPopup = PopupAreaUtil(this, startListener)
            areaPopup!!.showAtLocation(findViewById<View>(R.id.layout_top), Gravity.BOTTOM, 0, 0)
        } else {
            areaPopup!!.showAtLocation(findViewById<View>(R.id.layout_top), Gravity.BOTTOM, 0, 0)
        }
        // Set again on every show so that each dismissal hides the cover added by the click
        // handler.
        areaPopup!!.setOnDismissListener {
            findViewById<View>(R.id.view_cover).visibility = View.GONE
        }
    }

    //区域，选择确认
    private val startListener: View.OnClickListener = View.OnClickListener { v ->
        findViewById<TextView>(R.id.tvArea).text =
            areaPopup!!.info + "-" + areaPopup!!.infoTwo
        // The area text is shown as "info-infoTwo", the same "province-city" form that fillForm
        // splits back apart on "-".
        province = areaPopup!!.info
        city = areaPopup!!.infoTwo
        areaPopup!!.dismiss()
    }


    /**
     * These text getters trim their field, so input made only of spaces comes back empty.
     */
    override fun getName(): String {
        return findViewById<EditText>(R.id.et_name).text.toString().trim()
    }

    override fun getIdCard(): String {
        return findViewById<EditText>(R.id.et_cardnumber).text.toString().trim()
    }

    override fun getAreaName(): String {
        return findViewById<EditText>(R.id.et_areaname).text.toString().trim()
    }

    override fun getAddress(): String {
        return findViewById<EditText>(R.id.etAddress).text.toString().trim()
    }

    override fun getPlaceType(): String {
        return regionName
    }

    override fun getLat(): String {
        return lat
    }

    override fun getLon(): String {
        return lon
    }

    override fun isAgreed(): Boolean {
        return findViewById<CheckBox>(R.id.cb_check).isChecked
    }

    override fun getImagePath(): String {
        return imagePath
    }

    /**
     * Refills the form from an earlier application and also sets the hidden fields that the
     * getters return.
     */
    @SuppressLint("SetTextI18n")
    override  fun fillForm(info: CodeStatusModel.DataBean.LocationCodeApplyBean) {
        findViewById<TextView>(R.id.tv_Reason).text = "原因:${info.checkDes}"
        findViewById<EditText>(R.id.et_name).setText(info.name)
        findViewById<EditText>(R.id.et_cardnumber).setText(info.idCard)
        findViewById<TextView>(R.id.tvArea).text = info.placeType
        findViewById<EditText>(R.id.et_areaname).setText(info.placeName)
        findViewById<TextView>(R.id.tvAddress).text = info.regionName
        findViewById<EditText>(R.id.etAddress).setText(info.detailAddress)
        // Ticks the agreement box, so isAgreed is true for a refilled form.
        findViewById<CheckBox>(R.id.cb_check).isChecked = true
        editable = false
        GlideUtils.load(this, findViewById<ImageView>(R.id.ivImg), info.businessLicenseImg)
        findViewById<ConstraintLayout>(R.id.layoutImg).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutAddImg).visibility = View.GONE

        lon = info.lon
        lat = info.lat
        regionName = info.placeType
        // Stores the existing license image reference so getImagePath returns it until the user
        // deletes or replaces it.
        imagePath = info.businessLicenseImg
        // Splits placeType on "-", e.g. "A-B" gives province "A" and city "B"; a value without "-"
        // makes cityid[1] throw.
        val cityid = info.placeType.split("-")
        province = cityid[0]
        city = cityid[1]
    }

    override fun isEditable(): Boolean {
        return editable
    }

    override fun showSubmitting(enable: Boolean) {
        if (enable) {
            showProgressDialog("提交中。。。", false)
        } else {
            dismissProgressDialog()
        }

    }

    /**
     * Switches to the under-review panel, hiding the form, the reason row and the confirm button.
     */
    override fun showVerifying() {
        findViewById<LinearLayout>(R.id.layoutStatus).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layoutAdd).visibility = View.GONE
        findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
        findViewById<TextView>(R.id.tvInVerify).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_default).visibility = View.GONE
        findViewById<View>(R.id.btnConfirm).visibility = View.GONE
        findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusbg)
    }

    override fun getProvince(): String {
        return province
    }

    override fun getCity(): String {
        return city
    }


    /**
     * The two result checks are independent; the image branch returns early only when nothing was
     * picked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList == null || selectList.isEmpty()) {
                return
            }
            GlideUtils.load(this, findViewById<ImageView>(R.id.ivImg), selectList[0].realPath)
            imagePath = selectList[0].realPath
            // Picking a new image makes the form editable again, even after fillForm.
            editable = true
            findViewById<ConstraintLayout>(R.id.layoutImg).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutAddImg).visibility = View.GONE
        }
        // The map picker signals success with result code 101, not RESULT_OK. Each extra is read
        // with !!, so a missing key throws.
        if (requestCode == 90 && resultCode == 101) {
            regionName = data!!.getStringExtra("addressInfo")!!
            address = data.getStringExtra("address")!!
            lat = data.getStringExtra("lat")!!
            // The longitude arrives under the key "long".
            lon = data.getStringExtra("long")!!
            findViewById<TextView>(R.id.tvAddress).text = address
        }

    }


    /**
     *
     * @return AMapLocationClientOption
     */
    private fun buildLocationOption(): AMapLocationClientOption {
        // Sets up a single high-accuracy fix with no reverse geocoding, because the address comes
        // from the POI search.
        val locationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        locationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否优先返回GPS定位结果
        locationOption.isGpsFirst = false
        //设置网络请求超时时间
        locationOption.httpTimeOut = 30000
        //设置定位间隔
        locationOption.interval = 6000
        //设置是否返回地址信息
        locationOption.isNeedAddress = false
        //设置是否只定位一次
        locationOption.isOnceLocation = true
        //设置单次定位是否取最新结果
        locationOption.isOnceLocationLatest = true
        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //设置是否使用传感器
        locationOption.isSensorEnable = true
        //设置是否开启wifi扫描
        locationOption.isWifiScan = true
        //设置是否使用缓存定位
        locationOption.isLocationCacheEnable = true
        //设置逆地理编码语言
        locationOption.geoLanguage =
            AMapLocationClientOption.GeoLanguage.DEFAULT
        // The protocol is set through a static call, so it applies to the AMap client as a whole
        // rather than to this option object.
        return locationOption
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // Building the client can throw; the exception is only printed.
        try {
            locationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        locationOption = buildLocationOption()
        //设置定位参数
        locationClient!!.setLocationOption(locationOption)
        //设置定位监听
        locationClient!!.setLocationListener(onLocationChanged)
        // Stops any request that is already running before starting a new one with the current
        // option.
        locationClient!!.stopLocation()
        locationClient!!.startLocation()
    }

    /**
     * 定位结果回调
     */
    private val onLocationChanged =
        AMapLocationListener { aMapLocation ->
            getLocationClient()!!.stopLocation()
            // The first fix stops the client, so searchPoi runs once for each startLocation call.
            locLongitude = aMapLocation.longitude.toString() + ""
            locLatitude = aMapLocation.latitude.toString() + ""
            searchPoi("", aMapLocation.latitude, aMapLocation.longitude)

        }

    /**
     * The location callback reaches the client through this getter.
     */
    fun getLocationClient(): AMapLocationClient? {
        return locationClient
    }

    /**
     * Stops and releases the client and drops the reference before the base class tears down.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    /**
     * Runs an asynchronous POI query with an empty keyword and type, here with an empty city code,
     * restricted to a 5000 m circle around the fix. It returns up to 50 results on page 0.
     */
    private fun searchPoi(
        cityCode: String,
        lat: Double,
        lon: Double
    ) {
        val query =
            PoiSearch.Query(cityCode, "", "")
        query.pageSize = 50
        query.pageNum = 0
        try {
            val search = PoiSearch(this, query)
            // The bound radius is in metres, centred on the raw fix.
            search.bound = PoiSearch.SearchBound(LatLonPoint(lat, lon), 5000)
            search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(poiResult: PoiResult?, i: Int) {
                    // Only the first POI is used; a null or empty result leaves the current fields
                    // unchanged.
                    if (poiResult != null && !poiResult.pois.isNullOrEmpty()) {
                        // The stored coordinates are the POI's, not the raw fix's, so they match
                        // the address shown.
                        this@ScanAddActivity.lon = poiResult.pois[0].latLonPoint.longitude.toString()
                        this@ScanAddActivity.lat = poiResult.pois[0].latLonPoint.latitude.toString()
                        // Joins the province, city and district names with "/"; this is the value
                        // getPlaceType returns.
                        regionName =
                            poiResult.pois[0].provinceName + "/" + poiResult.pois[0].cityName + "/" + poiResult.pois[0].adName
                        findViewById<TextView>(R.id.tvAddress).text = poiResult.pois[0].title
                        address = poiResult.pois[0].title
                    }
                }

                override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
            })
            search.searchPOIAsyn()
        } catch (e: Exception) {
        }
    }

}
