/*
 * ApplyWhitelistPresenter reads the car number and the parking lot ids and names only at submit,
 * and sends them as the strings returned. showParkingLots gets the loaded list, which is empty
 * when the response has none. showLoading precedes the apply request, after which onApplySuccess
 * or onApplyFailed runs, the latter followed by a toast with the server's message.
 */
package com.cyvidex.coow.actapplywhitelist

import android.annotation.SuppressLint
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvidex.coow.actvehiclewhitelist.VehicleWhitelistActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.madapters.ChoseParkingLotAdapter
import com.cyvidex.coow.model.QueryParkingLotsActModel.DataBean.ParkListBean
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.widgets.KeyBoardEditText
import com.cyvidex.mss.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The screen as its presenter sees it. */
interface ApplyWhitelistView {
    fun showParkingLots(parkList: List<ParkListBean>)
    fun showLoading()
    fun onApplySuccess()
    fun onApplyFailed()
    /**
     * An empty string stops submit with 请选择停车场; any other value is sent unchanged as parkIds.
     */
    fun getParkingLotIds(): String
    /**
     * Sent as parkNames without any check.
     */
    fun getParkingLotNames(): String
    /**
     * A blank value stops submit; otherwise it is sent untrimmed.
     */
    fun getCarNumber(): String
    fun showToast(msg: String)
}
