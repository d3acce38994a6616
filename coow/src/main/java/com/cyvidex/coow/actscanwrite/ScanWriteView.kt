/*
 * The scanned place screen as ScanWritePresenter uses it. It supplies the visitor's name and
 * health choice, and receives loading, the place, the result, or a request to close.
 */
package com.cyvidex.coow.actscanwrite

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeResultModel
import com.cyvidex.coow.model.ScanCodeDetailModel.DataBean.LocationCodeApplyBean
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface ScanWriteView {
    /**
     * true is sent as healthy "1", false as "0".
     */
    val isHealthChecked: Boolean
    fun showLoading(showLoading: Boolean)
    /**
     * Called when the submit reply carries no data.
     */
    fun finishPage()
    /**
     * A blank value stops submitRecord before any request.
     */
    fun getName(): String
    /**
     * Called when the submit reply carries data.
     */
    fun showResult(resultBean: CodeResultModel.DataBean)
    fun showLocationInfo(bean: LocationCodeApplyBean)
    fun showToast(msg: String)
}
