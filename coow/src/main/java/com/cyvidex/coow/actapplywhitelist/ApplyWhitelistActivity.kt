/*
 * Collects a vehicle whitelist application: resident name and phone, a community role from the
 * first house, a plate number from two custom keyboard fields, a plate colour, one or more parking
 * lots, and photos of an ID card, a driving licence and, for tenants, a rental contract. Most
 * choices go to ApplyWhitelistPresenter through setters as soon as they are made. Parking lot IDs,
 * names and the plate number are instead exposed through the ApplyWhitelistView getters. Parking
 * lots load only when the bottom sheet is first opened, and the presenter answers through
 * showParkingLots. Submitting calls presenter.submit; on success VehicleWhitelistActivity opens
 * and this screen finishes.
 */
package com.cyvidex.coow.actapplywhitelist

import android.annotation.SuppressLint
import com.luck.picture.lib.config.PictureMimeType
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.PictureSelector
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Serves as the presenter's view and as the single click listener for every form control, and
 * onClick dispatches each tap by view id.
 */
class ApplyWhitelistActivity : BaseTitleActivity<ApplyWhitelistPresenter>(), ApplyWhitelistView, View.OnClickListener {
    // 颜色选择器
    private var carColorPickerView: OptionsPickerView<String>? = null

    // 车辆白名单申请-选择车牌颜色
    private fun showCarColorPicker() {
        // options1 indexes Constants.LIST_CAR_COLOR, the same list given to setPicker below, so
        // the row index maps straight to its entry; for example, row 2 gives the third colour,
        // which is shown and sent to the presenter.
        val pickerBuilder = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                val carColor = Constants.LIST_CAR_COLOR[options1]
                findViewById<TextView>(R.id.tvCarNumColor).text = carColor
                // 设置车牌颜色
                basePresenter.setCarColor(carColor)
            }
        })
        pickerBuilder.setContentTextSize(18)
        pickerBuilder.setLineSpacingMultiplier(2f)
        pickerBuilder.setTextColorCenter(-15461355)
        // The custom layout replaces the library's buttons, so confirm must call returnData to
        // fire onOptionsSelect before dismissing, and cancel only dismisses, leaving the earlier
        // colour in place. These listeners read carColorPickerView, which is assigned below before
        // the picker can be shown.
        pickerBuilder.setLayoutRes(R.layout.dialog_chose_house, object : CustomListener { // 设置自定义布局
            override fun customLayout(v: View) {
                val tvTagTitle = v.findViewById<TextView>(R.id.tvTagTitle)
                tvTagTitle.text = "选择车牌颜色"
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                tvCancel.setOnClickListener { carColorPickerView!!.dismiss() }
                tvConfirm.setOnClickListener {
                    carColorPickerView!!.returnData()
                    carColorPickerView!!.dismiss()
                }
            }
        })
        pickerBuilder.setOutSideCancelable(true)
        // A new picker is built on every tap of the colour row, replacing the previous instance.
        carColorPickerView = pickerBuilder.build()
        carColorPickerView!!.setPicker(Constants.LIST_CAR_COLOR)
        carColorPickerView!!.show()
    }

    // 车辆白名单申请-选择停车场（多选）
    private var parkingLotDialog: BottomSheetDialog? = null
    private var parkingLotAdapter: ChoseParkingLotAdapter? = null
    /**
     * The dialog is built only once; later calls return after re-showing it, so check states stay
     * on the ParkListBean objects and lots are never reloaded on reopening.
     */
    private fun showParkingLotDialog() {
        if (parkingLotDialog != null) {
            parkingLotDialog!!.show()
            return
        }
        parkingLotDialog = BottomSheetDialog(this.context, R.style.TransparentDialog)
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this.context).inflate(R.layout.dialog_chose_parking_lot, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvCancel.setOnClickListener { parkingLotDialog!!.dismiss() }
        rv.layoutManager = LinearLayoutManager(this.context)
        parkingLotAdapter = ChoseParkingLotAdapter()
        // Confirm joins the pName and pId of each checked lot with ';'. For example, lots A (id 3)
        // and B (id 7) give names "A;B" and ids "3;7". If none is checked, a toast is shown, the
        // dialog stays open and the earlier selection is kept.
        tvConfirm.setOnClickListener {
            var listNames = ""
            var houseNumbers = ""
            for (parkBean in parkList) {
                if (parkBean.isChecked) {
                    listNames += parkBean.pName + ";"
                    houseNumbers += parkBean.pId + ";"
                }
            }
            if (listNames == "") {
                showToast("请至少选择一个停车场")
                return@setOnClickListener
            }
            // Both strings had at least one ';' appended in the loop, so length - 1 never goes
            // below zero here.
            listNames = listNames.substring(0, listNames.length - 1) // 去除字符串最后一个分号
            parkingLotNames = listNames
            parkingLotIds = houseNumbers.substring(0, houseNumbers.length - 1) // 去除字符串最后一个分号
            houseNumbers.substring(0, houseNumbers.length - 1)
            findViewById<TextView>(R.id.tvParkingLot).text = listNames
            parkingLotDialog!!.dismiss()
        }
        rv.adapter = parkingLotAdapter
        // A tap flips isChecked on the bean itself; the adapter holds the same ParkListBean
        // objects as parkList, so this flag is what confirm reads. notifyDataSetChanged redraws
        // every row to show the new state.
        parkingLotAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            val data = parkingLotAdapter!!.getItem(position) as ParkListBean?
            data!!.isChecked = !(parkingLotAdapter!!.getItem(position) as ParkListBean).isChecked
            parkingLotAdapter!!.notifyDataSetChanged()
        }
        parkingLotDialog!!.setCanceledOnTouchOutside(true)
        parkingLotDialog!!.setCancelable(true)
        parkingLotDialog!!.setContentView(view)
        parkingLotDialog!!.show()
        // The request is made after show(), so the dialog is already showing when showParkingLots
        // checks isShowing.
        if (parkList.size == 0) {
            basePresenter.loadParkingLots()
        }
    }

    override fun initView() {}
    /**
     * Fills the read-only fields, pushes name and phone to the presenter before loadResidentInfo,
     * binds the two plate keyboards and routes all taps to onClick.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        // 设置姓名值
        findViewById<TextView>(R.id.tvName).setText(CurrentCommunityModel.getResidentName())
        basePresenter.setName(CurrentCommunityModel.getResidentName())
        basePresenter.setPhone(CurrentCommunityModel.getResidentPhone())
        basePresenter.loadResidentInfo()
        // 设置手机号码值
        findViewById<TextView>(R.id.tvMobile).setText(CurrentCommunityModel.getResidentPhone())
        // 设置社区角色值（默认设置第一个房屋的身份）
        if (CurrentCommodityHouseModel.getHouseList().size > 0) {
            // The role comes from the first house only. A role equal to "租客" (tenant) makes the
            // rental contract upload visible. With no houses, the presenter gets no house type and
            // the contract group keeps its layout visibility.
            findViewById<TextView>(R.id.tvSqgx).setText((CurrentCommodityHouseModel.getHouseList().get(0) as CurrentCommodityHouseModel).getYfzgz())
            basePresenter.setHouseType((CurrentCommodityHouseModel.getHouseList().get(0) as CurrentCommodityHouseModel).getYfzgz())
            // 如果是租客，则要求上传房屋租赁合同
            if ((CurrentCommodityHouseModel.getHouseList().get(0) as CurrentCommodityHouseModel).getYfzgz() == "租客") {
                findViewById<Group>(R.id.groupAddRentalContract).setVisibility(View.VISIBLE)
            } else {
                findViewById<Group>(R.id.groupAddRentalContract).setVisibility(View.GONE)
            }
        } else {
            findViewById<TextView>(R.id.tvSqgx).setText("暂无社区角色")
        }
        // The plate is split into two fields, each bound to its own keyboard container and
        // KeyboardView; this one passes true and the second passes false.
        findViewById<KeyBoardEditText>(R.id.kbet_car_num).setKeyboardType(findViewById<LinearLayout>(R.id.layout_main),  // 键盘视图
                findViewById<KeyboardView>(R.id.view_keyboard),  // 键盘
                true)
        // 车牌号键盘出现隐藏监听
        findViewById<KeyBoardEditText>(R.id.kbet_car_num).setOnKeyBoardStateChangeListener(object : KeyBoardEditText.OnKeyboardStateChangeListener {
            // Opening this keyboard hides the other field's keyboard, so at most one is open; the
            // border swaps to the checked shape and back on hide.
            override fun show() {
                findViewById<KeyBoardEditText>(R.id.kbet_car_num).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num_checked)
                findViewById<KeyBoardEditText>(R.id.kbet_num_rest).hide()
            }

            override fun hide() {
                findViewById<KeyBoardEditText>(R.id.kbet_car_num).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num)
            }
        })

        // 输入车牌号
        findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setActivity(this.activity)
        // Same pattern as the first field, with its own container, keyboard and close button, and
        // it also receives the activity.
        findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setKeyboardType(findViewById<LinearLayout>(R.id.layout_main2),  // 键盘视图
                findViewById<KeyboardView>(R.id.view_keyboard2),  // 键盘
                false)
        findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setOnKeyBoardStateChangeListener(object : KeyBoardEditText.OnKeyboardStateChangeListener {
            // Mirrors the first field's listener: showing here closes the first field's keyboard.
            override fun show() {
                findViewById<KeyBoardEditText>(R.id.kbet_num_rest).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num_checked)
                findViewById<KeyBoardEditText>(R.id.kbet_car_num).hide()
            }

            override fun hide() {
                findViewById<KeyBoardEditText>(R.id.kbet_num_rest).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num)
            }
        })
        findViewById<Button>(R.id.btn_close_keyboard).setOnClickListener(this)
        findViewById<Button>(R.id.btn_close_keyboard2).setOnClickListener(this)
        // 车辆白名单申请-选择停车场（多选）
        findViewById<ConstraintLayout>(R.id.clParkingLot).setOnClickListener(this)
        // 选择身份证
        findViewById<View>(R.id.viewAddIdCard).setOnClickListener(this)
        findViewById<View>(R.id.viewAddDrivingLicense).setOnClickListener(this)
        findViewById<View>(R.id.viewAddRentalContract).setOnClickListener(this)
        findViewById<Button>(R.id.btnReUploadIdCard).setOnClickListener(this)
        findViewById<Button>(R.id.btnReUploadDrivingLicense).setOnClickListener(this)
        findViewById<Button>(R.id.btnReUploadRentalContract).setOnClickListener(this)
        // 选择车牌颜色
        findViewById<ConstraintLayout>(R.id.clCarNumColor).setOnClickListener(this)

        // 提交申请
        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
    }

    /**
     * Results are applied only while the adapter exists and the dialog is showing; otherwise they
     * are dropped. A fresh list replaces parkList, so earlier check marks are lost on each load.
     */
    override fun showParkingLots(parkList: List<ParkListBean>) {
        if (parkingLotAdapter != null && parkingLotDialog != null && parkingLotDialog!!.isShowing) {
            this.parkList = ArrayList<ParkListBean>()
            this.parkList.addAll(parkList)
            parkingLotAdapter!!.setList(this.parkList)
        }
    }

    /**
     * Shared by the confirm handler, the adapter and showParkingLots; it is empty until the first
     * load.
     */
    private var parkList = ArrayList<ParkListBean>()
    /**
     * Semicolon-joined and empty until a parking lot confirmation succeeds; the next line holds
     * the matching IDs in the same order.
     */
    private var parkingLotNames = "" // 申请停车场名称
    private var parkingLotIds = "" // 申请停车场IDS

    /*********************************************** 图片选择请求码  */
    private val requestCodeIdCard = 1
    /**
     * These codes tell onActivityResult which document image the gallery result belongs to.
     */
    private val requestCodeDrivingLicense = 2
    private val requestCodeRentalContract = 3
    override fun createPresenter(): ApplyWhitelistPresenter {
        return ApplyWhitelistPresenter(this)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_apply_whitelist
    override fun getTitleText(): String
        = "车辆白名单申请"

    /**
     * The progress dialog is non-cancelable, so the user cannot act until onApplySuccess or
     * onApplyFailed dismisses it.
     */
    override fun showLoading() {
        showProgressDialog("申请中...", false)
    }

    /**
     * Opens the whitelist screen and finishes this one, so Back does not return to the submitted
     * form.
     */
    override fun onApplySuccess() {
        dismissProgressDialog()
        startActivity(Intent(context, VehicleWhitelistActivity::class.java))
        finish()
    }

    /**
     * Only clears the progress dialog; the form keeps every value so it can be submitted again.
     */
    override fun onApplyFailed() {
        dismissProgressDialog()
    }

    /**
     * Acts only on RESULT_OK with a non-empty selection. Since each gallery is limited to one
     * image, only selectList[0] is used. The "add" group becomes INVISIBLE rather than GONE, so it
     * keeps its space under the preview, which loads with a corner radius of 10.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList == null || selectList.isEmpty()) {
                return
            }
            if (requestCode == requestCodeIdCard) {
                findViewById<Group>(R.id.groupAddIdCard).setVisibility(View.INVISIBLE)
                findViewById<Group>(R.id.groupIdCard).setVisibility(View.VISIBLE)
                GlideUtils.loadRoundCorner(this, findViewById<ImageView>(R.id.ivIdCard), selectList[0].realPath, 10)
                basePresenter.setIdCardImage(selectList[0].realPath)
            } else if (requestCode == requestCodeDrivingLicense) {
                findViewById<Group>(R.id.groupAddDrivingLicense).setVisibility(View.INVISIBLE)
                findViewById<Group>(R.id.groupDrivingLicense).setVisibility(View.VISIBLE)
                GlideUtils.loadRoundCorner(this, findViewById<ImageView>(R.id.ivDrivingLicense), selectList[0].realPath, 10)
                basePresenter.setDrivingLicenseImage(selectList[0].realPath)
            } else if (requestCode == requestCodeRentalContract) {
                findViewById<Group>(R.id.groupAddRentalContract).setVisibility(View.INVISIBLE)
                findViewById<Group>(R.id.groupRentalContract).setVisibility(View.VISIBLE)
                GlideUtils.loadRoundCorner(this, findViewById<ImageView>(R.id.ivRentalContract), selectList[0].realPath, 10)
                basePresenter.setRentalContractImage(selectList[0].realPath)
            }
        }
    }

    /**
     * Returns the ';'-joined IDs set by the parking lot confirm handler, or "" if no selection was
     * confirmed.
     */
    override fun getParkingLotIds(): String {
        return parkingLotIds
    }

    override fun getParkingLotNames(): String {
        return parkingLotNames
    }

    override fun getCarNumber(): String {
        // Joins the two plate fields in order; for example, a first field "X" and a rest "12345"
        // give "X12345". The leading "" turns the field text into a String.
        return "" + findViewById<KeyBoardEditText>(R.id.kbet_car_num).text + findViewById<KeyBoardEditText>(R.id.kbet_num_rest).text
    }

    /**
     * The three image cases differ only in the request code, which routes the result in
     * onActivityResult; both the add tile and the re-upload button open the same gallery.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewAddRentalContract, R.id.btnReUploadRentalContract -> {
                val selectionModel = PictureSelector.create(this.activity).openGallery(PictureMimeType.ofImage())
                selectionModel.maxSelectNum(1)
                selectionModel.imageEngine(GlideEngine.createGlideEngine())
                selectionModel.forResult(requestCodeRentalContract)
            }
            R.id.viewAddDrivingLicense, R.id.btnReUploadDrivingLicense -> {
                val selectionModel = PictureSelector.create(this.activity).openGallery(PictureMimeType.ofImage())
                selectionModel.maxSelectNum(1)
                selectionModel.imageEngine(GlideEngine.createGlideEngine())
                selectionModel.forResult(requestCodeDrivingLicense)
            }
            R.id.viewAddIdCard, R.id.btnReUploadIdCard -> {
                val selectionModel = PictureSelector.create(this.activity).openGallery(PictureMimeType.ofImage())
                selectionModel.maxSelectNum(1)
                selectionModel.imageEngine(GlideEngine.createGlideEngine())
                selectionModel.forResult(requestCodeIdCard)
            }
            // The first tap builds the dialog and loads the lots; later taps only re-show it.
            R.id.clParkingLot -> showParkingLotDialog()
            R.id.clCarNumColor -> showCarColorPicker()
            // Each close button hides its own field's keyboard and does nothing when that keyboard
            // is already hidden.
            R.id.btn_close_keyboard -> if (findViewById<KeyBoardEditText>(R.id.kbet_car_num).isShowing) {
                findViewById<KeyBoardEditText>(R.id.kbet_car_num).hide()
            }
            R.id.btn_close_keyboard2 -> if (findViewById<KeyBoardEditText>(R.id.kbet_num_rest).isShowing) {
                findViewById<KeyBoardEditText>(R.id.kbet_num_rest).hide()
            }
            // Checking and sending the collected values is left to the presenter; this screen only
            // reacts through showLoading, onApplySuccess and onApplyFailed.
            R.id.btnConfirm -> basePresenter.submit()
            else -> {
            }
        }
    }
}
