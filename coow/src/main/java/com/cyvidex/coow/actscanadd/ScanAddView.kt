/*
 * The application form screen as ScanAddPresenter uses it. The string getters supply the fields
 * that submit checks and posts. isAgreed and isEditable gate sending. fillForm, showSubmitting,
 * showVerifying and showToast carry results back.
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
import com.cyvidex.coow.actreportmap.ReportMapActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.utils.PopupAreaUtil
import com.cyvidex.mss.R
import com.luck.picture.lib.entity.LocalMedia

/** The screen as its presenter sees it. */
interface ScanAddView {
    /**
     * A blank value here counts as missing, and submit stops with a message.
     */
    fun getName(): String
    fun getIdCard(): String
    fun getAreaName(): String
    fun getAddress(): String
    fun getPlaceType(): String
    /**
     * Lat, lon, province and city are sent as given. Blank values are not rejected.
     */
    fun getLat(): String
    fun getLon(): String
    fun isAgreed(): Boolean
    /**
     * Required, and also used to build the licence picture value that is sent.
     */
    fun getImagePath(): String
    fun fillForm(info: CodeStatusModel.DataBean.LocationCodeApplyBean)
    /**
     * Returning false makes submit return at once with no message.
     */
    fun isEditable(): Boolean
    /**
     * Called with true before the request and false after either outcome.
     */
    fun showSubmitting(enable: Boolean)
    /**
     * Called only after the application was accepted.
     */
    fun showVerifying()
    fun getProvince(): String
    fun getCity(): String
    fun showToast(msg: String)
}
