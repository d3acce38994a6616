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

/** The screen as its presenter sees it. */
interface ReportMapView {

}
