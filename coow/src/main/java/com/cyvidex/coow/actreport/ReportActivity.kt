/*
 * Runs the screen for filing either a general report or a home or public repair request, and
 * collects its fields for ReportPresenter. The presenter gets the launch type in initData and then
 * calls back show*View, show*RepairType and onDictionaryLoaded to set up the layout. Wheel pickers
 * (time and options) and two map screens write their choices into views and fields. The fields
 * double as caches, so that switching repair mode can put each mode's text back into the views the
 * two modes share. On submit, the presenter reads everything back through the get* methods. The
 * image list belongs to the presenter and always ends with an empty-string "add" tile that the
 * adapter shows.
 */
package com.cyvidex.coow.actreport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cyvidex.coow.actreportmap.ReportMapActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.madapters.MqmyImgAdapter
import com.cyvidex.coow.model.BaseDictionaryModel
import com.cyvidex.coow.utils.GDLocationUtil
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.mss.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReportActivity : BaseTitleActivity<ReportPresenter?>(), ReportView, View.OnClickListener {
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Is built in initData over the presenter's own image list and used in initView and
     * onActivityResult, so initView depends on initData having run first.
     */
    private lateinit var imgAdapter: MqmyImgAdapter

    /**
     * Holds the index picked in the report-type wheel plus one, so the first entry gives 1.
     */
    private var reportType = 0
    /**
     * Holds the address_id of the house picked in the house wheel.
     */
    private var houseId = ""
    /**
     * Holds the pid of the subcategory picked in the two-level home-repair fault wheel.
     */
    private var faultPid: String = ""
    /**
     * Holds the public-repair fault index plus one, as a string, so index 2 gives "3".
     */
    private var faultTypeId: String = ""
    /**
     * Parallel to faultSubNames: faultSubNames[i] lists the subcategory names of
     * faultCategoryNames[i], which is the shape the two-level picker expects.
     */
    private val faultCategoryNames = ArrayList<String>()
    private val faultSubNames = ArrayList<MutableList<String>>()

    /**
     * Is replaced in onDictionaryLoaded and indexed by picker positions in ReportChoiceListener,
     * so it must stay in the same order as the two name lists.
     */
    private var dictionary = BaseDictionaryModel.DataBean()
    /**
     * Both pickers are kept in fields because the buttons of their custom layouts dismiss them or
     * ask them to return data, and those buttons are wired up before build() returns.
     */
    private var dialog: TimePickerView? = null
    private var optionsPicker: OptionsPickerView<String>? = null
    /**
     * Coordinates are kept as strings; they start empty, get a device location fix in initView and
     * are overwritten by any map pick.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * These four hold each repair mode's text, so that switching mode can refill the shared
     * tv_home_time and tv_fault_type rows.
     */
    private var homeAddress = ""
    private var homeTime = ""
    private var faultDetail = ""
    private var faultTypeName = ""


    companion object Launcher {
        /**
         * The "type" extra is read in initData with a default of 0.
         */
        fun start(oldActivity: Activity, type: Int) {
            val intent = Intent(oldActivity, ReportActivity::class.java)
            intent.putExtra("type", type)
            oldActivity.startActivity(intent)
        }
    }

    /**
     * Only one flag is expected to be true, and happenTime is checked first; if both are false,
     * the chosen time is stored nowhere.
     */
    private fun showTimePicker(happenTime: Boolean, homeTime: Boolean) {
        val selectedDate = Calendar.getInstance(Locale.CHINA)
        val startDate = Calendar.getInstance(Locale.CHINA)
        // Sets the start to today's year, month and day, so no earlier day can be chosen. The end
        // is twenty years after today.
        startDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] = selectedDate[Calendar.DATE]
        val endDate = Calendar.getInstance(Locale.CHINA)
        endDate.add(Calendar.YEAR, 20)
        // Runs when confirm calls returnData; it builds "year/MM/dd HH:mm" with zero padding. For
        // example, month 3, day 7, hour 9 and minute 5 become "03", "07", "09" and "05".
        val builder = TimePickerBuilder(this) { date: Date?, v: View? ->
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from zero, so one is added to get the calendar month.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DATE]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val time =
                year.toString() + "/" + (if (month >= 10) month.toString() else "0$month") + "/" + (if (day >= 10) day.toString() else "0$day") + " " + (if (hour >= 10) hour.toString() else "0$hour") + ":" + if (minute >= 10) minute.toString() else "0$minute"
            if (happenTime) { //发生时间
                findViewById<TextView>(R.id.tv_happen_time).text = time
            } else if (homeTime) { //上门时间
                findViewById<TextView>(R.id.tv_home_time).text = time
                // Only the home-visit time is cached, because showHomeRepairType must restore it;
                // the happen time lives only in its view.
                this.homeTime = time
            }
        }
        builder.setContentTextSize(18) //滚轮文字大小
        builder.setDate(selectedDate)
        builder.setRangDate(startDate, endDate)
        // The cancel and confirm handlers read the dialog field when clicked, by which time the
        // dialog has been assigned, so they act on the picker being built here.
        builder.setLayoutRes(R.layout.dialog_chose_open_time) { v: View ->
            val tv_cancel = v.findViewById<TextView>(R.id.tvCancel)
            val tag_title = v.findViewById<TextView>(R.id.tvTagTitle)
            val tv_confirm = v.findViewById<TextView>(R.id.tvConfirm)
            if (happenTime) { //发生时间
                tag_title.text = "选择发生时间"
            } else if (homeTime) { //上门时间
                tag_title.text = "选择上门时间"
            }
            tv_cancel.setOnClickListener { v2: View? -> dialog?.dismiss() }
            tv_confirm.setOnClickListener { v1: View? ->
                dialog?.returnData()
                dialog?.dismiss()
            }
        }
        // Shows the year, month, day, hour and minute wheels and hides the seconds wheel.
        builder.setType(booleanArrayOf(true, true, true, true, true, false)) //分别对应年月日时分秒
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        builder.setLineSpacingMultiplier(1.8f) //设置间距倍数
        builder.setTextXOffset(0, 0, 0, 40, 0, -40)
        builder.isCenterLabel(false)
        builder.setTextColorCenter(-15461355)
        // Shows three rows per wheel.
        builder.setItemVisibleCount(3)
        dialog = builder.build()
        dialog?.show()
    }

    /**
     * Exactly one flag should be true; they are checked in parameter order, and if all are false
     * the picker is shown with no data.
     */
    private fun showChoiceDialog(
        houseType: Boolean, reportType: Boolean,
        faultCategory: Boolean,
        faultType: Boolean
    ) {
        val builder = OptionsPickerBuilder(
            this,
            ReportChoiceListener(houseType, this, reportType, faultCategory, faultType)
        )
        builder.setContentTextSize(18) //滚轮文字大小
        builder.setLineSpacingMultiplier(2f) //设置间距倍数
        builder.setTextColorCenter(-15461355)
        builder.setLayoutRes(
            R.layout.dialog_chose_house,
            ReportLayoutListener(houseType, reportType, faultCategory, faultType, this)
        )
        builder.setOutSideCancelable(true)
        optionsPicker = builder.build()
        if (houseType) { //切换地址
            // The picked index is later mapped to getHouseallNameList() at the same position, so
            // both house lists must stay aligned.
            optionsPicker!!.setPicker(CurrentCommodityHouseModel.getHouseNameList())
        } else if (reportType) { //报事类型
            optionsPicker!!.setPicker(Constants.LIST_REPROT_TYPE)
        } else if (faultCategory) { //故障类型
            // Links the two wheels: the second wheel shows faultSubNames at the first wheel's
            // index. Both lists stay empty until onDictionaryLoaded has run.
            optionsPicker!!.setPicker(faultCategoryNames, faultSubNames)
        } else if (faultType) {
            optionsPicker!!.setPicker(Constants.LIST_FAULT_TYPE)
        }
        optionsPicker!!.show()
    }

    /**
     * Marks home repair as chosen, labels the shared row as the visit time, and puts back the
     * cached visit time and fault detail so that earlier choices in this mode reappear.
     */
    override fun showHomeRepairType() {
        findViewById<ImageView>(R.id.iv_type_home_check_state)
            .setImageResource(R.drawable.ic_report_type_checked)
        findViewById<TextView>(R.id.tv_type_home)
            .setTextColor(ContextCompat.getColor(context, R.color.six_three))
        findViewById<ImageView>(R.id.iv_type_public_check_state)
            .setImageResource(R.drawable.ic_report_type_uncheck)
        findViewById<TextView>(R.id.tv_type_public)
            .setTextColor(ContextCompat.getColor(context, R.color.six_nine))
        findViewById<TextView>(R.id.tvTagHomeTime).text = "上门时间"
        //设置图标
        findViewById<ImageView>(R.id.imageView3).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageView33).visibility = View.GONE
        //设置填写内容
        findViewById<TextView>(R.id.tv_home_time).text = homeTime
        findViewById<TextView>(R.id.tv_fault_type).text = faultDetail
    }

    /**
     * Walks dictionary.res in order and appends to both name lists, so picker position i maps back
     * to res[i] and position j to its childrenList[j]; a null name throws through the !!.
     */
    override fun onDictionaryLoaded(dictionary: BaseDictionaryModel.DataBean) {
        this.dictionary = dictionary
        for (faultCategory in dictionary.res) {
            faultCategoryNames.add(faultCategory.name!!)
            val tempSubNames: MutableList<String> = ArrayList()
            for (subFault in faultCategory.childrenList) {
                tempSubNames.add(subFault.name!!)
            }
            faultSubNames.add(tempSubNames)
        }
    }

    protected override fun initView() {
        // The location callback comes later; until it arrives, getLatitude and getLongitude return
        // empty strings.
        GDLocationUtil.getCurrentLocation(activity) { aMapLocation ->
            longitude = aMapLocation.longitude.toString()
            latitude = aMapLocation.latitude.toString()
        }
        presenter!!.loadHouseInfo()
        // Adds the empty-string sentinel that the adapter shows as the "add image" tile.
        presenter!!.imageList().add("")
        imgAdapter.setList(presenter!!.imageList())
    }

    /**
     * General-report mode shows the cl_thing block and hides the repair block, and relabels the
     * content field.
     */
    override fun showReportTypeView() {
        setTitle2("我要报事")
        findViewById<TextView>(R.id.tv_tag_content).text = "报事内容"
        findViewById<EditText>(R.id.et_report_content).hint = "请输入报事内容"
        findViewById<ConstraintLayout>(R.id.cl_thing).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_repair).visibility = View.GONE
    }

    override fun getLongitude() = longitude

    /**
     * Mirrors showHomeRepairType: here the shared row becomes the repair location, and it gets
     * back the cached address and fault type name.
     */
    override fun showPublicRepairType() {
        findViewById<ImageView>(R.id.iv_type_public_check_state)
            .setImageResource(R.drawable.ic_report_type_checked)
        findViewById<TextView>(R.id.tv_type_public)
            .setTextColor(ContextCompat.getColor(context, R.color.six_three))
        findViewById<ImageView>(R.id.iv_type_home_check_state)
            .setImageResource(R.drawable.ic_report_type_uncheck)
        findViewById<TextView>(R.id.tv_type_home)
            .setTextColor(ContextCompat.getColor(context, R.color.six_nine))
        findViewById<TextView>(R.id.tvTagHomeTime).text = "报事地点"
        findViewById<ImageView>(R.id.imageView3).visibility = View.GONE
        findViewById<ImageView>(R.id.imageView33).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_home_time).text = homeAddress
        findViewById<TextView>(R.id.tv_fault_type).text = faultTypeName
    }

    override fun getLatitude() = latitude

    override fun getReportContent(): String {
        return findViewById<EditText>(R.id.et_report_content).text.toString()
    }

    protected override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        // Hands the launch type to the presenter before any view is wired, defaulting to 0 when no
        // extra was sent.
        presenter!!.reportType = getIntent().getIntExtra("type", 0)
        findViewById<EditText>(R.id.et_report_content).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the typed length against 200; "abc" gives "3/200". Nothing here stops input
            // past 200.
            override fun afterTextChanged(s: Editable?) {
                val content = if (s != null) s.toString() else ""
                findViewById<TextView>(R.id.tv_content_length).text =
                    content.length.toString() + "/200"
            }
        })

        //图片添加
        findViewById<RecyclerView>(R.id.rvImgs).isNestedScrollingEnabled = false
        // Four columns, which matches the limit of three images plus the add tile.
        findViewById<RecyclerView>(R.id.rvImgs).setLayoutManager(
            GridLayoutManager(
                context,
                4
            )
        )
        // The adapter shares the presenter's list object, so adding to or removing from that list
        // followed by a notify call is enough to update the grid.
        imgAdapter = MqmyImgAdapter(presenter!!.imageList())
        imgAdapter.addChildClickViewIds(R.id.ivDelImg)
        imgAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the empty-string add tile opens the gallery; tapping an image does nothing.
                val url = adapter.getItem(position) as String
                if (url.isEmpty()) {
                    // A size of 4 means three images plus the tile.
                    if (presenter!!.imageList().size == 4) {
                        showToast("最多可上传3张图片!")
                        return
                    }
                    val model = PictureSelector.create(activity).openGallery(
                        PictureMimeType.ofAll()
                    )
                    // Limits the pick to the free slots: one image plus the tile gives size 2, so
                    // 2 more may be chosen, for 3 in all.
                    model.maxSelectNum(4 - presenter!!.imageList().size)
                    model.loadImageEngine(GlideEngine.createGlideEngine())
                    // The result comes back in onActivityResult under CHOOSE_REQUEST.
                    model.forResult(PictureConfig.CHOOSE_REQUEST)
                }
            }
        })
        imgAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ivDelImg -> {
                        // Removes the entry at the tapped position from the shared list and
                        // redraws the whole grid.
                        presenter!!.imageList().removeAt(position)
                        imgAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvImgs).setAdapter(imgAdapter)

        //点击事件
        findViewById<View>(R.id.viewRepairPublic).setOnClickListener(this)
        findViewById<View>(R.id.viewRepairHome).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fault_type).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_home_time).setOnClickListener(this)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_thing_type).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_happen_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_thing_location).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_my_house).setOnClickListener(this)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        showProgressDialog("正在提交...", false)
    }

    /**
     * Ends the screen after a successful submit.
     */
    override fun onSubmitSuccess() {
        dismissProgressDialog()
        showToast("提交成功")
        finish()
    }

    /**
     * 接收选择图片和选择地址的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three results are handled: gallery images, a report location (request 99) and a public
        // repair location (request 98). The map screen answers with result code 101 and the extras
        // "address", "lat" and "long".
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) { //相册按钮选择图片返回
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList == null || selectList.isEmpty()) return
            // Takes the sentinel out, appends the chosen paths and adds the sentinel back, so the
            // add tile stays last.
            presenter!!.imageList().remove("")
            for (localMedia in selectList) {
                presenter!!.imageList().add(localMedia.realPath)
            }
            presenter!!.imageList().add("")
            imgAdapter.notifyDataSetChanged()
        }
        if (requestCode == 99 && resultCode == 101) { //选择地址
            val address = findViewById<TextView>(R.id.tv_thing_location)
            address.text = data!!.getStringExtra("address")
            // A missing "lat" or "long" extra throws through the !!.
            latitude = data.getStringExtra("lat")!!
            longitude = data.getStringExtra("long")!!
        }
        if (requestCode == 98 && resultCode == 101) { //选择地址
            val address = findViewById<TextView>(R.id.tv_home_time)
            address.text = data!!.getStringExtra("address")
            // The address is also cached so that showPublicRepairType can restore it after a mode
            // switch.
            homeAddress = data.getStringExtra("address")!!
            latitude = data.getStringExtra("lat")!!
            longitude = data.getStringExtra("long")!!
        }
    }

    /**
     * Returns whatever the shared fault row shows, either the home "category——sub" text or the
     * public fault name.
     */
    override fun getFaultType() = findViewById<TextView>(R.id.tv_fault_type).text.toString()

    /**
     * When getCurrentType() is 0 the report location view is read; otherwise the shared
     * tv_home_time row is read, whichever of address or time it shows in the current repair mode.
     */
    override fun getPlace() = if (presenter!!.getCurrentType() == 0) {
        findViewById<TextView>(R.id.tv_thing_location).text.toString()
    } else {
        findViewById<TextView>(R.id.tv_home_time).text.toString()
    }

    /**
     * Same split as getPlace: the report happen time when the type is 0, otherwise the shared
     * tv_home_time row.
     */
    override fun getHappenTime() = if (presenter!!.getCurrentType() == 0) {
        findViewById<TextView>(R.id.tv_happen_time).text.toString()
    } else {
        findViewById<TextView>(R.id.tv_home_time).text.toString()
    }

    override fun getMyHouse() = findViewById<TextView>(R.id.tv_my_house).text.toString()

    override fun getName() = findViewById<EditText>(R.id.et_contact).text.toString()

    override fun getPhone() = findViewById<EditText>(R.id.et_phone).text.toString()

    override fun getThingType() = findViewById<TextView>(R.id.tv_thing_type).text.toString()

    override fun getThingTitle() = findViewById<EditText>(R.id.et_thing_title).text.toString()

    override fun getHouseText() = findViewById<TextView>(R.id.tv_my_house).text.toString()


    /**
     * Fields whose meaning depends on repair mode check presenter.typeCode(): "1" takes the public
     * path and any other value takes the home path.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_my_house -> { //选择地址
                showChoiceDialog(true, false, false, false)
            }
            R.id.tv_thing_location -> { //报事地点选择
                startActivityForResult(Intent(this, ReportMapActivity::class.java), 99)
            }
            R.id.tv_home_time -> {
                if (presenter!!.typeCode().equals("1")) { //公共维修地点选择
                    // Public repair picks a map location; the result arrives under request code
                    // 98.
                    startActivityForResult(Intent(this, ReportMapActivity::class.java), 98)
                } else {   //维修上门时间选择
                    showTimePicker(false, true)
                }
            }
            R.id.tv_thing_type -> { //选择报事类型
                showChoiceDialog(false, true, false, false)
            }
            R.id.tv_fault_type -> { //选择故障类型
                if (presenter!!.typeCode().equals("1")) { //公共维修故障类型
                    // Public repair uses the flat fault list, and home repair uses the two-level
                    // category list from the dictionary.
                    showChoiceDialog(false, false, false, true)
                } else { //家庭维修故障类型
                    showChoiceDialog(false, false, true, false)
                }
            }
            R.id.tv_happen_time -> { //选择发生时间
                showTimePicker(true, false)
            }
            R.id.viewRepairHome -> { //家庭维修
                // Passes the mode code "0" for home or "1" for public to the presenter, which owns
                // typeCode().
                presenter!!.selectRepairType("0")
            }
            R.id.viewRepairPublic -> { //公共维修
                presenter!!.selectRepairType("1")
            }
            R.id.btn_confirm -> { //提交按钮
                presenter!!.submit()
            }
        }
    }

    /**
     * Repair mode hides the general-report block and shows the repair block.
     */
    override fun showRepairView() {
        setTitle2("我要报修")
        findViewById<TextView>(R.id.tv_tag_content).text = "报修内容"
        findViewById<EditText>(R.id.et_report_content).hint = "请输入报修内容"
        findViewById<ConstraintLayout>(R.id.cl_thing).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_repair).visibility = View.VISIBLE
    }

    override fun getTitleText(): String {
        return "我要报修"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun createPresenter(): ReportPresenter {
        // Passes this activity as the ReportView the presenter calls back.
        return ReportPresenter(this)
    }

    /**
     * Turns picker indexes into screen state for whichever single flag was set when the picker was
     * built, writing the activity's private fields and views directly.
     */
    private class ReportChoiceListener(
        private val houseType: Boolean, private val activity: ReportActivity,
        private val reportType: Boolean,
        private val faultCategory: Boolean,
        private val faultType1: Boolean
    ) : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
            if (houseType) { //地址选择
                // options1 indexes the same house lists that the picker was filled from in
                // showChoiceDialog.
                val houseName = CurrentCommodityHouseModel.getHouseNameList()[options1]
                activity.findViewById<TextView>(R.id.tv_my_house).text =
                    houseName
                val houseId = CurrentCommodityHouseModel.getHouseallNameList()[options1].address_id
                activity.houseId = houseId!!
            } else if (reportType) { //报事类型
                val typeName = Constants.LIST_REPROT_TYPE[options1]
                activity.reportType = options1 + 1
                activity.findViewById<TextView>(R.id.tv_thing_type).text = typeName
            } else if (faultCategory) { //故障类型
                // Joins category and subcategory names with "——", for example "A——B", and caches
                // the result for showHomeRepairType.
                val typeName = activity.faultCategoryNames[options1] + "——" + activity.faultSubNames[options1][option2]
                activity.faultDetail = typeName
                // Reads the pid from the same res and childrenList positions that produced the two
                // name lists; a null res or childrenList throws.
                activity.faultPid = activity.dictionary.res!![options1].childrenList!![option2].pid.toString()
                activity.findViewById<TextView>(R.id.tv_fault_type).text = typeName
            } else if (faultType1) {
                val typeName = Constants.LIST_FAULT_TYPE[options1]
                activity.faultTypeName = typeName
                activity.faultTypeId = (options1 + 1).toString()
                activity.findViewById<TextView>(R.id.tv_fault_type).text = typeName
            }
        }
    }

    /**
     * Fills the custom picker layout: it titles the dialog by flag, with both fault flags sharing
     * one title. Confirm calls returnData, which fires ReportChoiceListener, and then dismisses
     * the picker.
     */
    private class ReportLayoutListener(
        private val houseType: Boolean,
        private val reportType: Boolean,
        private val faultCategory: Boolean,
        private val faultType: Boolean,
        private val activity: ReportActivity
    ) : CustomListener {
        override fun customLayout(v: View) {
            val tagTitle: TextView = v.findViewById<TextView>(R.id.tvTagTitle)
            if (houseType) { //地址选择
                tagTitle.text = "选择访问地址"
            } else if (reportType) { //报事类型
                tagTitle.text = "选择报事类型"
            } else if (faultCategory || faultType) {
                tagTitle.text = "选择故障类型"
            }
            val tvCancel: TextView = v.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm: TextView = v.findViewById<TextView>(R.id.tvConfirm)
            // optionsPicker is read at click time; by then showChoiceDialog has assigned it after
            // build().
            tvCancel.setOnClickListener { activity.optionsPicker!!.dismiss() }
            tvConfirm.setOnClickListener { view: View? ->
                activity.optionsPicker!!.returnData()
                activity.optionsPicker!!.dismiss()
            }
        }
    }
}
