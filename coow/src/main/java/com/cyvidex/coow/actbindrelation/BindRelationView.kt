/*
 * Lets a presenter read the binding form and report back without touching Android views. The get
 * methods hand it the typed name, card number, phone, address, race and address entries. The three
 * show...Loading methods each mark a different request in flight. The show, render and on methods
 * deliver the results: identity card and application details, verify status, relation types and
 * address choices.
 */
package com.cyvidex.coow.actbindrelation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.AddressSelectAdapter
import com.cyvidex.coow.madapters.ChoseAddAddressAdapter
import com.cyvidex.coow.model.AddressBean
import com.cyvidex.coow.model.AddressInfoBean
import com.cyvidex.coow.model.AddressType
import com.cyvidex.coow.model.ApplyModel
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.BindInfoModel
import com.cyvidex.coow.model.IdCardModel
import com.cyvidex.coow.model.VerifyStatusModel
import com.cyvidex.coow.utils.BitmapUtil
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.coow.utils.WindowManagerUtils
import com.cyvidex.mss.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.ArrayList
import java.util.Calendar

/** The screen as its presenter sees it. */
interface BindRelationView {
    /**
     * The address entries the form currently holds, read as a list.
     */
    fun getAddressInfoList(): List<AddressInfoBean>
    /**
     * Receives loaded address choices, with type passed along beside them.
     */
    fun onAddressListLoaded( list: ArrayList<AddressType>, type: String )
    fun getRace(): String
    /**
     * Reports an application that is still waiting to be verified.
     */
    fun onWaitingForVerify()
    fun showError(msg: String)
    /**
     * Takes no argument, so the screen shows the outcome from what it already has.
     */
    fun showBindResult()
    fun getAddress2(): String
    fun hideLoading()
    fun getPhone2(): String
    /**
     * Takes the same verify status type as showVerifyStatus; the two are separate entry points.
     */
    fun renderVerifyStatus(info: VerifyStatusModel.DataBean)
    fun showIdCardInfo(info: IdCardModel.DataBean.IdCardBean)
    fun showApplyInfo(info: ApplyModel.DataBean.InfoBean)
    fun showVerifyStatus(info: VerifyStatusModel.DataBean)
    fun showQueryLoading()
    fun showApplyingLoading()
    fun showBindingLoading()
    /**
     * Receives the relation types the user can choose from.
     */
    fun onRelationsLoaded(info: List<BaseTypeModel.DataBean.ResBean>)
    fun getCardNum(): String
    /**
     * The counterpart of showVerifyStatus when there is no record to show.
     */
    fun showNoVerifyRecord()
    fun getName2(): String
}
