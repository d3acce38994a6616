/*
 * Runs the guest booking form, which collects a main visitor, a list of accompanying visitors, the
 * visit and leave times, a visit reason and an address, and hands them to
 * GuestAppointmentPresenter through the GuestAppointmentView getters when confirm is tapped. A
 * visitor slot is chosen by position: -1 means the main visitor and 0 or more means that row of
 * the accompanying list. The same convention carries through presenter.queryStarVisitors, the
 * onStarVisitorsLoaded callback, the star visitor bottom sheet and the AddGuestActivity result.
 * Address and reason choices go through OptionsPickListener and PickerLayoutBinder, which read
 * optionsPickerDialog and write reasonIndex, so those two fields are internal.
 */
package com.cyvidex.coow.actguestappointment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvidex.coow.actaddguest.AddGuestActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.madapters.ChoseStarVisitorAdapter
import com.cyvidex.coow.madapters.GuestAccompanyAdapter
import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.QueryStarVisitorActModel.DataBean.VisitStarsListBean
import com.cyvidex.coow.visitorresult.VisitorResultActivity
import com.cyvidex.mss.R
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class GuestAppointmentActivity : BaseTitleActivity<GuestAppointmentPresenter>(), GuestAppointmentView,
    View.OnClickListener {


    override fun initView() {
    }

    /**
     * Holds the accompanying visitors, and its data list is what getAccompanyList hands to the
     * presenter. It is created in initData, so every click path that touches it depends on
     * initData having run.
     */
    private lateinit var mAccompanyAdapter: GuestAccompanyAdapter
    /**
     * Replaced by a new dialog on each showStarVisitorSheet call, and the item click handlers
     * dismiss whichever sheet is current.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Recreated with every sheet, so onStarVisitorsLoaded must build the sheet before it fills
     * this adapter.
     */
    private lateinit var mChoseStarVisitorAdapter: ChoseStarVisitorAdapter

    //时间选择器
    private var timePickerDialog: TimePickerView? = null

    //自定义选择器
    internal var optionsPickerDialog: OptionsPickerView<String>? = null

    /**
     * Used for both AddGuestActivity launches that expect a result, and onActivityResult ignores
     * any other code.
     */
    private val requestCode = 0x001

    //原因索引
    internal var reasonIndex: Int = 1

    override fun createPresenter(): GuestAppointmentPresenter = GuestAppointmentPresenter(this)

    /**
     * Lets OptionsPickListener push the picked address values into the presenter.
     */
    internal fun getAppointmentPresenter(): GuestAppointmentPresenter = presenter

    /**
     * Builds a new options picker on every call. When both flags are false, it shows with no data
     * set.
     */
    private fun showHouseOrReasonPicker(isHouse: Boolean = false, isReason: Boolean = false) {
        optionsPickerDialog = OptionsPickerBuilder(this, OptionsPickListener(isHouse, this, isReason)).apply {
            setContentTextSize(18)
            setLineSpacingMultiplier(2f)
            setTextColorCenter(-15461355)
            setLayoutRes(R.layout.dialog_chose_house, PickerLayoutBinder(isHouse, isReason, this@GuestAppointmentActivity))
            setOutSideCancelable(true)
        }.build()
        // OptionsPickListener uses the chosen index on both getHouseNameList and getHouseList, so
        // these two lists must stay in the same order.
        if (isHouse) {
            optionsPickerDialog!!.setPicker(CurrentCommodityHouseModel.getHouseNameList())
        } else if (isReason) {
            optionsPickerDialog!!.setPicker(Constants.LIST_VISIT_REASON)
        }
        optionsPickerDialog!!.show()
    }

    /**
     * Lets the user pick year, month, day, hour and minute, from now up to twenty years ahead. The
     * result is written as "yyyy-MM-dd HH:mm" into the visit or leave time field.
     */
    private fun showTimePicker(isVisitTime: Boolean = false, isLeaveTime: Boolean = false) {
        val selectedDate: Calendar = Calendar.getInstance(Locale.CHINA)
        val startDate: Calendar = Calendar.getInstance(Locale.CHINA)
        // Writes back the same year, month and day, and the time of day from getInstance stays as
        // it was, so the lower bound is the current moment.
        startDate.set(
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
        //时间选择器 ，自定义布局
        val endDate: Calendar = Calendar.getInstance(Locale.CHINA)
        // The end is twenty years after today.
        endDate.add(Calendar.YEAR, 20)
        // Runs when returnData is called from the confirm button. It rebuilds the text by hand,
        // with each part zero-padded to two digits.
        timePickerDialog = TimePickerBuilder(this) { date, _ ->
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                val year: Int = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, so a January pick gives 0 and is shown as "01".
                val month: Int = calendar.get(Calendar.MONTH) + 1
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                val minute: Int = calendar.get(Calendar.MINUTE) //分
                val Y: String = "$year-"
                // Pads below 10 with a leading zero, so 3 becomes "03-" and 12 becomes "12-"; the
                // same rule applies to day, hour and minute.
                val M: String = (if (month >= 10) month.toString() else "0$month").toString() + "-"
                val D: String = (if (day >= 10) day.toString() else "0$day").toString() + " "
                val H: String = (if (hour >= 10) hour.toString() else "0$hour").toString() + ":"
                val Min: String = (if (minute >= 10) minute.toString() else "0$minute").toString() + ""
                val sb = StringBuilder()
                sb.append(Y)
                sb.append(M)
                sb.append(D)
                sb.append(H)
                sb.append(Min)
                // The text set here is what getVisitTime and getLeaveTime later return to the
                // presenter.
                if (isVisitTime) {
                    findViewById<TextView>(R.id.tvEstimatedVisitTime).text =
                        sb.toString()
                } else if (isLeaveTime) {
                    findViewById<TextView>(R.id.tvEstimatedLeaveTime).text = sb.toString()
                }
        }.apply {
            //设置初始时间，需要根据这个去定位要滚动到的时间
            setContentTextSize(18)
            setDate(selectedDate)
            //设置有效日期区间,开始日期，结束日期
            setRangDate(startDate, endDate)
            // The lambda reads timePickerDialog when a button is clicked, not when the layout is
            // built, so it works once build() has returned and the field is assigned.
            setLayoutRes(R.layout.dialog_chose_open_time) { view ->
                val tvCancel: TextView = view.findViewById(R.id.tvCancel)
                val tvTitle: TextView = view.findViewById(R.id.tvTagTitle)
                val tvConfirm: TextView = view.findViewById(R.id.tvConfirm)
                if (isVisitTime) {
                    tvTitle.text = "选择预计来访时间"
                } else if (isLeaveTime) {
                    tvTitle.text = "选择预计离开时间"
                }
                tvCancel.setOnClickListener { v: View? -> timePickerDialog?.dismiss() }
                tvConfirm.setOnClickListener { v: View? ->
                    timePickerDialog?.returnData()
                    timePickerDialog?.dismiss()
                }
            }
            // The six flags are year, month, day, hour, minute and second. Seconds are hidden, so
            // the sixth label is never displayed.
            setType(booleanArrayOf(true, true, true, true, true, false))
            setLabel("年", "月", "日", "时", "分", "秒")
            setLineSpacingMultiplier(1.8f)
            setTextXOffset(0, 0, 0, 40, 0, -40)
            isCenterLabel(false)
            setTextColorCenter(-15461355)
            setItemVisibleCount(3)
        }.build()
        timePickerDialog?.show()
    }


    override fun showLoadingVisitors() {
        showProgressDialog("正在获取星级访客...", false)
    }

    /**
     * The sheet is shown first because it creates mChoseStarVisitorAdapter, and calling setList
     * before that would reach the previous adapter or an uninitialised one. The position passed in
     * decides which slot a tapped visitor fills.
     */
    override fun onStarVisitorsLoaded(position: Int, data: List<VisitStarsListBean>) {
        dismissProgressDialog()
        showStarVisitorSheet(position)
        if (bottomSheetDialog != null)
            mChoseStarVisitorAdapter.setList(data)
    }


    override fun showSubmitting() {
        showProgressDialog("正在提交...", false)
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Opens AddGuestActivity for the given row, and the edited person comes back through
     * onActivityResult with the same position.
     */
    override fun editAccompanyGuest(position: Int) {
        dismissProgressDialog()
        val intent = Intent(context, AddGuestActivity::class.java)
        intent.putExtra("position", position)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Waits 5000 ms on the Timer's own thread, then shows the toast, opens VisitorResultActivity
     * with cid and finishes. The timer is cancelled inside the task, so its thread ends after the
     * single run.
     */
    override fun onSubmitSuccess(cid: String) {
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                showToast("新增访客邀约成功")
                dismissProgressDialog()
                val intent = Intent(this@GuestAppointmentActivity, VisitorResultActivity::class.java)
                intent.putExtra("cid", cid)
                startActivity(intent)
                finish()
                timer.cancel()
            }
        }
        timer.schedule(task, 5000)
    }

    override fun initData(savedInstanceState:Bundle?) {
        findViewById<RecyclerView>(R.id.rvAccompany).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvAccompany).isNestedScrollingEnabled = false
        mAccompanyAdapter = GuestAccompanyAdapter()
        // Tapping a row's name opens the star visitor choice for that row, and the delete view
        // removes the row.
        mAccompanyAdapter.addChildClickViewIds(R.id.tvCompanyName, R.id.tvDelCompany)
        mAccompanyAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvCompanyName -> {
                    presenter.queryStarVisitors(position)
                }
                R.id.tvDelCompany -> {
                    mAccompanyAdapter.removeAt(position)
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvAccompany).adapter = mAccompanyAdapter
        findViewById<TextView>(R.id.tvAddCompany).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVisitPeople).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEstimatedVisitTime).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEstimatedLeaveTime).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVisitReason).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVisitAddress).setOnClickListener(this)
        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)

        // The optional "bean" extra from start() prefills the main visitor, so the user can skip
        // choosing one.
        val bean = intent.getSerializableExtra("bean") as VisitStarsListBean?
        if (bean != null) {
            val mainVisitor = AddGuestModel.VisitPersonListBean()
            mainVisitor.icId = bean.icId
            mainVisitor.tel = bean.tel
            mainVisitor.sex = bean.sex
            // "0" marks the main visitor and "1" an accompanying one, the same values the sheet
            // handler writes.
            mainVisitor.isEntourage = "0"
            mainVisitor.setIdType(bean.idType)
            mainVisitor.idCard = bean.idCard
            mainVisitor.carNum = bean.carNum
            mainVisitor.name = bean.name
            presenter.setMainVisitor(mainVisitor)
            findViewById<TextView>(R.id.tvVisitPeople).text = mainVisitor.name
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_guest_appointment

    override fun getTitleText(): String = "访客预约"
    //设置底部动画弹框
    private fun showStarVisitorSheet(position: Int) {
        bottomSheetDialog = BottomSheetDialog(context, R.style.TransparentDialog)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_chose_star_visitor, null)
        val rv: RecyclerView = view.findViewById(R.id.rv)
        val btnAddGuest: Button = view.findViewById(R.id.btnAddGuest)
        btnAddGuest.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            val intent = Intent(context, AddGuestActivity::class.java)
            intent.putExtra("position", position)
            startActivityForResult(intent, requestCode)
        }
        rv.layoutManager = LinearLayoutManager(context)
        mChoseStarVisitorAdapter = ChoseStarVisitorAdapter()
        mChoseStarVisitorAdapter.setOnItemClickListener { _, _, pos ->
            val visitorBean: VisitStarsListBean = mChoseStarVisitorAdapter.getItem(pos)!!
            // Updates the existing row object in place and then refreshes the list, so the row
            // count does not change.
            if (position >= 0) {
                val dataBean: AddGuestModel.VisitPersonListBean =
                    mAccompanyAdapter.getItem(position)!!
                //更新数据
                dataBean.name = visitorBean.name
                dataBean.carNum = visitorBean.carNum
                dataBean.idCard = visitorBean.idCard
                dataBean.setIdType(visitorBean.idType)
                dataBean.isEntourage = "1"
                dataBean.icId = visitorBean.icId
                dataBean.sex = visitorBean.sex
                dataBean.tel = visitorBean.tel
                mAccompanyAdapter.notifyDataSetChanged()
            } else {
                val mainVisitor = AddGuestModel.VisitPersonListBean()
                mainVisitor.name = visitorBean.name
                mainVisitor.carNum = visitorBean.carNum
                mainVisitor.idCard = visitorBean.idCard
                mainVisitor.setIdType(visitorBean.idType)
                mainVisitor.isEntourage = "0"
                mainVisitor.sex = visitorBean.sex
                mainVisitor.tel = visitorBean.tel
                mainVisitor.icId = visitorBean.icId
                presenter.setMainVisitor(mainVisitor)
                findViewById<TextView>(R.id.tvVisitPeople).text = mainVisitor.name
            }
            bottomSheetDialog!!.dismiss()
        }
        mChoseStarVisitorAdapter.addChildClickViewIds(R.id.ivEdit)
        // position1 is the tapped sheet row, kept apart from the outer position, which names the
        // form slot.
        mChoseStarVisitorAdapter.setOnItemChildClickListener { _, view, position1 ->
            if (view.id == R.id.ivEdit) {
                bottomSheetDialog!!.dismiss()
                val bean = mChoseStarVisitorAdapter.getItem(position1)
                val intent = Intent(context, AddGuestActivity::class.java)
                intent.putExtra("icId", bean!!.icId)
                intent.putExtra("bean", bean)
                // This uses plain startActivity, so edits made there do not come back into this
                // form.
                startActivity(intent)
            }
        }
        rv.adapter = mChoseStarVisitorAdapter
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setContentView(view)
        bottomSheetDialog!!.show()
    }

    /**
     * The parameter is named requestCode0 so it can be compared with the requestCode field. A
     * missing "position" extra reads as -1 and is treated as the main visitor.
     */
    override fun onActivityResult(requestCode0: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode0, resultCode, data)
        if (requestCode0 != requestCode || resultCode != RESULT_OK || data == null) return
        val index: Int = data.getIntExtra("position", -1)
        val mainVisitor : AddGuestModel.VisitPersonListBean =
            data.getSerializableExtra("bean") as AddGuestModel.VisitPersonListBean
        if (index == -1) {
            presenter.setMainVisitor(mainVisitor)
            findViewById<TextView>(R.id.tvVisitPeople).text = mainVisitor.name
        } else {
            // A null item skips the update. Otherwise each field of the returned person is copied
            // into the existing row, including its isEntourage value.
            val dataBean: AddGuestModel.VisitPersonListBean? = mAccompanyAdapter.getItem(index)
            if (dataBean != null) {
                //更新数据
                dataBean.tel = mainVisitor.tel
                dataBean.sex = mainVisitor.sex
                dataBean.setIdType(mainVisitor.getIdType())
                dataBean.idCard = mainVisitor.idCard
                dataBean.isEntourage = mainVisitor.isEntourage
                dataBean.name = mainVisitor.name
                dataBean.carNum = mainVisitor.carNum
                dataBean.icId = mainVisitor.icId
                mAccompanyAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The cast returns the adapter's own list rather than a copy, so rows added or removed later
     * show up in it.
     */
    override fun getAccompanyList(): ArrayList<AddGuestModel.VisitPersonListBean> {
        return mAccompanyAdapter.data as ArrayList<AddGuestModel.VisitPersonListBean>
    }

    override fun getReasonIndex(): String {
        return reasonIndex.toString()
    }

    /**
     * Returns whatever the field shows, either text set by the time picker or the layout's initial
     * text.
     */
    override fun getVisitTime(): String {
        return findViewById<TextView>(R.id.tvEstimatedVisitTime).text.toString()
    }

    override fun getLeaveTime(): String {
        return findViewById<TextView>(R.id.tvEstimatedLeaveTime).text.toString()
    }

    override fun getVisitAddress(): String {
        return findViewById<TextView>(R.id.tvVisitAddress).text.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvVisitPeople -> {
                // -1 tells the presenter, and later onStarVisitorsLoaded, that the main visitor
                // slot is being chosen.
                presenter.queryStarVisitors(-1)
            }
            R.id.tvVisitAddress -> {
                showHouseOrReasonPicker(true, false)
            }
            R.id.tvVisitReason -> {
                showHouseOrReasonPicker(false, true)
            }
            R.id.tvAddCompany -> {
                // Adds an empty row, which the user then fills by tapping its name field.
                mAccompanyAdapter.addData(AddGuestModel.VisitPersonListBean())
            }
            R.id.tvEstimatedVisitTime -> {
                showTimePicker(true, false)
            }
            R.id.tvEstimatedLeaveTime -> {
                showTimePicker(false, true)
            }
            R.id.btnConfirm -> {
                // The presenter gathers its values through this activity's getters.
                presenter.submit()
            }
        }
    }

    companion object {
        /**
         * A null bean opens an empty form; otherwise initData uses it as the main visitor.
         */
        fun start(activity: Activity, bean: VisitStarsListBean?) {
            val intent = Intent(activity, GuestAppointmentActivity::class.java)
            intent.putExtra("bean", bean)
            activity.startActivity(intent)
        }
    }

}
