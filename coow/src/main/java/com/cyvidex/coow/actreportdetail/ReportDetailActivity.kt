/*
 * Shows the details of one record: a general report when type is 1, or a repair request when type
 * is 2. The record is fetched by its "icId" through ReportDetailPresenter, which answers with
 * showReportDetail, or with hideLoadingAndFinish to close the screen. initData prepares a static
 * AMap view, the horizontal progress list and the row titles for the type. showReportDetail fills
 * the rows, optionally centers the map on a marker, and shows up to three thumbnails whose URLs
 * are kept for full-screen preview. The MapView's onCreate, onResume, onPause and onDestroy are
 * forwarded from the activity's own lifecycle callbacks.
 */
package com.cyvidex.coow.actreportdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.ReportDetailModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

import java.util.Collections

/*  报事详情，报修详情 */
class ReportDetailActivity : BaseTitleActivity<ReportDetailPresenter>(), ReportDetailView {
    /**
     * Fetched from the MapView only once, behind the null check in initData. It stays null if that
     * setup has not run, in which case the camera and marker calls in showReportDetail do nothing.
     */
    private var aMap: AMap? = null
    /**
     * Defaults to 1 until initData reads the "type" extra. showReportDetail branches on it, so a
     * result delivered before initData would be laid out as a report.
     */
    private var type: Int = 1

    /**
     * Puts the two extras that initView and initData read back: "icId" for the query and "type"
     * for the layout variant.
     */
    companion object Launcher {
        fun start(mActivity: Activity, icId: String, type: Int) {
            val intent = Intent(mActivity, ReportDetailActivity::class.java)
            intent.putExtra("icId", icId)
            intent.putExtra("type", type)
            mActivity.startActivity(intent)
        }
    }

    /**
     * Created in initData. showReportDetail calls setList on it, so a result that arrives before
     * initData would hit an uninitialized property.
     */
    private lateinit var timeAdapter: ReportDetailTimeAdapter
    /**
     * Filled in showReportDetail in split order; each thumbnail's click handler previews the URL
     * at its own index.
     */
    private val imageUrls = ArrayList<String>()

    /**
     * The progress dialog opened here stays up until the presenter replies through
     * showReportDetail or hideLoadingAndFinish, each of which dismisses it.
     */
    override fun initView() {
        val icId = intent.getStringExtra("icId")
        presenter.getReportDetail(icId)
        showProgressDialog("正在查询...", false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its map is read below; the
        // later lifecycle calls are forwarded in onResume, onPause and onDestroy.
        findViewById<MapView>(R.id.vMap).onCreate(savedInstanceState)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        timeAdapter = ReportDetailTimeAdapter()
        findViewById<RecyclerView>(R.id.time_recycle).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.time_recycle).adapter = timeAdapter

        if (aMap == null) {
            aMap = findViewById<MapView>(R.id.vMap).map
            aMap?.mapType = AMap.MAP_TYPE_NORMAL
            aMap?.isMyLocationEnabled = false // 隐藏定位蓝点

            //设置定位蓝点的Style
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(4)
            myLocationStyle.showMyLocation(false)
            aMap?.myLocationStyle = myLocationStyle

            // Zoom 20 is only the starting view; a record with coordinates later moves the camera
            // to zoom 18 on its point.
            val newPos = CameraUpdateFactory.zoomTo(20f)
            aMap?.moveCamera(newPos)

            // With every control and gesture turned off, the map acts as a fixed picture of the
            // location and cannot be panned or zoomed.
            val mUiSettings = aMap!!.uiSettings
            mUiSettings.isZoomControlsEnabled = false //控制是否显示缩放组件
            mUiSettings.isCompassEnabled = false //控制指南针是否显示
            mUiSettings.isScaleControlsEnabled = false //控制比例尺控件是否显示在地图上
            mUiSettings.setAllGesturesEnabled(false)//控制所有手势
            mUiSettings.logoPosition = 2
            mUiSettings.isMyLocationButtonEnabled = false // 定位按钮
            aMap!!.uiSettings.isZoomControlsEnabled = false //控制缩放按钮是否显示在地图上


        }

        //type  1:报事
        //type  2:报修详情
        type = intent.getIntExtra("type", 1)

        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_title).text = "报事状态"
                findViewById<TextView>(R.id.tv_title1).text = "报事单号"
                findViewById<TextView>(R.id.tv_title2).text = "报事类型"
                findViewById<TextView>(R.id.tv_title3).text = "报事标题"
                findViewById<TextView>(R.id.tv_title4).text = "发生时间"
                findViewById<TextView>(R.id.tv_title5).text = "报事地点"
                findViewById<TextView>(R.id.tv_title8).text = "报事内容"

                // Reports have no rows 6 and 7, so both rows and their views are removed. Repairs
                // keep them for address, visit time or location.
                findViewById<RelativeLayout>(R.id.layout_view6).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_view7).visibility = View.GONE

                findViewById<View>(R.id.view7).visibility = View.GONE
                findViewById<View>(R.id.view6).visibility = View.GONE

            }
            2 -> {
                findViewById<TextView>(R.id.tv_title).text = "报修状态"
                findViewById<TextView>(R.id.tv_title1).text = "报修单号"
                findViewById<TextView>(R.id.tv_title2).text = "报修类型"
                findViewById<TextView>(R.id.tv_title3).text = "故障类型"
                findViewById<TextView>(R.id.tv_title4).text = "联系人"
                findViewById<TextView>(R.id.tv_title5).text = "手机号码"
                findViewById<TextView>(R.id.tv_title7).text = "上门时间"
                findViewById<TextView>(R.id.tv_title8).text = "报修内容"
            }
        }

        //预览图片
        findViewById<ImageView>(R.id.iv_img1).setOnClickListener { view: View ->
            MediasActivity.start3(this, imageUrls[0])
        }
        // A tap on slot N reads imageUrls[N], so it needs at least N+1 URLs. Slots beyond the
        // loaded count are set INVISIBLE in showReportDetail, and INVISIBLE views take no taps.
        findViewById<ImageView>(R.id.iv_img2).setOnClickListener { view: View ->
            MediasActivity.start3(this, imageUrls[1])
        }
        findViewById<ImageView>(R.id.iv_img3).setOnClickListener { view: View ->
            MediasActivity.start3(this, imageUrls[2])
        }
    }

    /**
     * Used by the presenter to close the screen instead of showing a record, with the query dialog
     * removed first.
     */
    override fun hideLoadingAndFinish() {
        dismissProgressDialog()
        finish()
    }

    /**
     * Collections.reverse changes info.mapList itself, so the adapter and any other holder of that
     * list see the reversed order; for example, [a, b, c] is shown as c, b, a.
     */
    override fun showReportDetail(info: ReportDetailModel.DataBean) {

        dismissProgressDialog()


        Collections.reverse(info.mapList)
        timeAdapter.setList(info.mapList)

        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_info1).text = info.repair.reportNo
                findViewById<TextView>(R.id.tv_info2).text = info.repair.reportType
                findViewById<TextView>(R.id.tv_info3).text = info.repair.title
                findViewById<TextView>(R.id.tv_info4).text = info.repair.reportTime
                findViewById<TextView>(R.id.tv_info5).text = info.repair.address
                findViewById<TextView>(R.id.tv_info8).text = info.repair.des

                findViewById<MapView>(R.id.vMap).visibility = View.VISIBLE
                if (!TextUtils.isEmpty(info.repair.latitude) && !TextUtils.isEmpty(info.repair.longitude)) {
                    val latLng = LatLng(
                        info.repair.latitude.toDouble(),
                        info.repair.longitude.toDouble()
                    )
                    aMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            18f
                        )
                    )
                    //添加marker
                    val options = MarkerOptions()
                        .position(latLng)
                        .visible(true)

                    aMap?.addMarker(options)

                }
            }
            2 -> {
                // Only these two reportType values fill the detail rows. Any other value leaves
                // rows 1 to 8 with their layout defaults, while the timeline and thumbnails are
                // still filled.
                when (info.repair.reportType) {
                    "入室维修" -> {
                        findViewById<TextView>(R.id.tv_title7).text = "上门时间"
                        // An in-home repair has no site on the map, so the map is hidden. Row 6
                        // shows the user's own address and row 7 shows reportTime under the
                        // visit-time title.
                        findViewById<MapView>(R.id.vMap).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_info1).text = info.repair.reportNo
                        findViewById<TextView>(R.id.tv_info2).text = "入室维修"
                        findViewById<TextView>(R.id.tv_info3).text = info.repair.faultType
                        findViewById<TextView>(R.id.tv_info4).text = info.repair.reporterName
                        findViewById<TextView>(R.id.tv_info5).text = info.repair.reporterTel

                        findViewById<TextView>(R.id.tv_info6).text = info.repair.myAddress
                        findViewById<TextView>(R.id.tv_info7).text = info.repair.reportTime
                        findViewById<TextView>(R.id.tv_info8).text = info.repair.des
                    }
                    "公共区域" -> {
                        // For a public-area repair, row 7 is retitled as the repair location and
                        // shows the reported address, while the map marks its coordinates.
                        findViewById<TextView>(R.id.tv_title7).text = "报修地点"
                        findViewById<TextView>(R.id.tv_info1).text = info.repair.reportNo
                        findViewById<TextView>(R.id.tv_info2).text = "公共区域"
                        findViewById<TextView>(R.id.tv_info3).text = info.repair.faultType
                        findViewById<TextView>(R.id.tv_info4).text = info.repair.reporterName
                        findViewById<TextView>(R.id.tv_info5).text = info.repair.reporterTel
                        findViewById<TextView>(R.id.tv_info6).text = info.repair.myAddress
                        findViewById<MapView>(R.id.vMap).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_info7).text = info.repair.address
                        findViewById<TextView>(R.id.tv_info8).text = info.repair.des

                        //高德地图
                        if (!TextUtils.isEmpty(info.repair.latitude) && !TextUtils.isEmpty(
                                info.repair.longitude
                            )
                        ) {
                            val latLng = LatLng(
                                info.repair.latitude.toDouble(),
                                info.repair.longitude.toDouble()
                            )
                            aMap?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    latLng,
                                    18f
                                )
                            )
                            //添加marker
                            val options = MarkerOptions()
                                .position(latLng)
                                .visible(true)

                            aMap?.addMarker(options)

                        }

                    }
                }
            }
        }


        //缩略图
        if (info.repair.imgsOss != "") {
            // The ";"-separated list decides how many thumbnails appear; for example, "u1;u2"
            // splits into 2 parts, so slots 1 and 2 load and slot 3 is hidden. An empty string
            // skips this block, and more than three parts match no branch, so no thumbnail is set.
            val imgsStr = info.repair.imgsOss.split(";")
            when (imgsStr.size) {
                1 -> {
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img1), imgsStr[0], 10)
                    imageUrls.add(imgsStr[0])

                    findViewById<ImageView>(R.id.iv_img1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_img2).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_img3).visibility = View.INVISIBLE
                }
                2 -> {
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img1), imgsStr[0], 10)
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img2), imgsStr[1], 10)

                    imageUrls.add(imgsStr[0])
                    imageUrls.add(imgsStr[1])

                    findViewById<ImageView>(R.id.iv_img1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_img2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_img3).visibility = View.INVISIBLE

                }
                3 -> {
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img1), imgsStr[0], 10)
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img2), imgsStr[1], 10)
                    GlideUtils.loadRoundCorner(this, findViewById(R.id.iv_img3), imgsStr[2], 10)
                    imageUrls.add(imgsStr[0])
                    imageUrls.add(imgsStr[1])
                    imageUrls.add(imgsStr[2])

                    findViewById<ImageView>(R.id.iv_img1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_img2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_img3).visibility = View.VISIBLE

                }

            }
        }


    }

    override fun createPresenter(): ReportDetailPresenter {
        return ReportDetailPresenter(this)
    }

    /**
     * The MapView is released after the activity's own teardown, matching the onCreate forwarded
     * in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁地图
        findViewById<MapView>(R.id.vMap).onDestroy();
    }

    override fun onPause() {
        super.onPause()
        //暂停地图的绘制
        findViewById<MapView>(R.id.vMap).onPause();
    }

    override fun onResume() {
        super.onResume()
        //重新绘制加载地图
        findViewById<MapView>(R.id.vMap).onResume();
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_detail
    }

    override fun getTitleText(): String {
        return "记录"
    }
}
