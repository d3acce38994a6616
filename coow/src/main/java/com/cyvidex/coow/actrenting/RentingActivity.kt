/*
 * Screen for applying to renew a lease. It reads the lease identifiers from the launching intent,
 * lets the user pick an end date and one contract image, and hands each value to RentingPresenter,
 * which handles submission. The presenter calls back showLoading, hideLoading and
 * showSuccessAndFinish. The last of these closes the screen five seconds later through a Timer
 * that onDestroy cancels. The date picker is built again on every tap and kept in timePicker so
 * that the buttons of its custom layout can confirm or dismiss it.
 */
package com.cyvidex.coow.actrenting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 申请续租
 */
class RentingActivity : BaseTitleActivity<RentingPresenter>(), RentingView, View.OnClickListener {

    /**
     * The picker most recently built by showTimePicker. The cancel and confirm buttons of the
     * custom layout act on it, because they are wired before the builder returns it.
     */
    private var timePicker: TimePickerView? = null

    /**
     * The pending close-after-success timer. It is kept so that a repeat call or onDestroy can
     * cancel it before it fires.
     */
    private var successTimer: Timer? = null

    /**
     * Copies the "icId", "addressId" and "date" extras into the presenter; any missing extra is
     * passed on as null. The "date" extra is also shown in tvHouse.
     */
    override fun initView() {

        val speakerId = intent.getStringExtra("icId")
        presenter.setIcId(speakerId)

        val addressId = intent.getStringExtra("addressId")
        presenter.setAddressId(addressId)

        val addressName = intent.getStringExtra("date")
        presenter.setDate(addressName)

        findViewById<TextView>(R.id.tvHouse).text = intent.getStringExtra("date")
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.layout_time).setOnClickListener(this)
        findViewById<View>(R.id.viewAddRentalContract).setOnClickListener(this)
        findViewById<Button>(R.id.btnReUploadRentalContract).setOnClickListener(this)
        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_tips).text = Html.fromHtml("<font color='#e43939'>温馨提示：</font><font color='#df9e73'>租房到期将自动迁出小区(所有权限关闭)</font>")


    }

    override fun createPresenter(): RentingPresenter {
        return RentingPresenter(this)
    }

    /**
     * The toast, the progress dismissal and finish run 5000 ms after the call. The task runs on
     * the Timer's own thread, so the UI work is posted back with runOnUiThread.
     */
    override fun showSuccessAndFinish() {
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    showToast("申请成功")
                    dismissProgressDialog()
                    finish()
                }
            }
        }
        // Cancels any earlier timer so that two successes cannot schedule two finishes.
        successTimer?.cancel()
        val timer = Timer()
        successTimer = timer
        timer.schedule(task, 5000)
    }

    /**
     * Stops a pending close so that finish and the toast do not run after the activity is gone.
     */
    override fun onDestroy() {
        successTimer?.cancel()
        successTimer = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renting
    }

    override fun getTitleText(): String {
        return "申请续租"
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        showProgressDialog("提交中...", false)
    }

    /**
     * Handles the result of the gallery opened in onClick. A canceled result or an empty selection
     * leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data) ?: return
            if (selectList.isEmpty()) return

            // INVISIBLE, not GONE, keeps the add-contract group's space in the layout while the
            // preview group takes its place.
            findViewById<Group>(R.id.groupAddRentalContract).visibility = View.INVISIBLE
            findViewById<Group>(R.id.groupRentalContract).visibility = View.VISIBLE
            // Only the first item is used because the gallery allows a single selection. Its
            // realPath feeds both the rounded preview, with corner value 10, and the presenter.
            GlideUtils.loadRoundCorner(this, findViewById(R.id.ivRentalContract), selectList[0].realPath, 10)
            val filePath = selectList[0].realPath
            presenter.setContractPath(filePath)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Adding a contract and re-uploading one open the same single-image gallery with
            // request code 1, so a new pick replaces the previous path.
            R.id.btnReUploadRentalContract,
            R.id.viewAddRentalContract -> {
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(1)
            }
            R.id.btnConfirm -> presenter.submit()

            R.id.layout_time ->//选择有效期
                showTimePicker()
        }
    }

    /**
     * 弹出时间选择器
     */
    private fun showTimePicker() {
        val startDate = Calendar.getInstance()
        // This sets endDate to today's year, month and day, so the earliest selectable date is
        // today and the picker opens on today through setDate(startDate).
        val endDate = Calendar.getInstance()
        endDate[startDate[Calendar.YEAR], startDate[Calendar.MONTH]] =
            startDate[Calendar.DAY_OF_MONTH]

        val endDate2 = Calendar.getInstance()
        // A lease runs twenty years at most, so the end can be chosen up to twenty years from today.
        endDate2.add(Calendar.YEAR, 20)

        // The boolean array shows only the year, month and day wheels. Choosing a date reaches
        // onDateSelected only through returnData, which is called from the custom confirm button.
        val timePickerView =
            TimePickerBuilder(activity
        ) { date: Date, v: View? -> onDateSelected(date, v) }
            .setContentTextSize(18)
            .setDate(startDate)
            .setRangDate(endDate, endDate2)
            .setLayoutRes(R.layout.dialog_chose_open_time) { v: View -> initPickerLayout(v) }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.8f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setTextColorCenter(-15461355)
            .setItemVisibleCount(3)
            .build()

        timePicker = timePickerView
        timePickerView?.show()
    }

    /**
     * Formats the chosen date as year-month-day with two-digit month and day. The presenter then
     * receives the same text that is displayed in tv_date.
     */
    private fun onDateSelected(date: Date, v: View?) {
        //当前用户操作选中的当前时间
        val activeDate = Calendar.getInstance()
        activeDate.time = date
        val mYear = activeDate[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so a month index of 2 becomes 3 and is shown as "03"; day
        // 5 likewise becomes "05".
        val mMonth = activeDate[Calendar.MONTH]+1
        val mDay = activeDate[Calendar.DATE]

        var year = mYear.toString()
        var month = if (mMonth >= 10) mMonth.toString() else "0${mMonth}"
        var day = if (mDay >= 10) mDay.toString() else "0${mDay}"

        findViewById<TextView>(R.id.tv_date).setText("$year-$month-$day")

        presenter.setRentDate(findViewById<TextView>(R.id.tv_date).text.toString())
    }

    /**
     * Wires the buttons of dialog_chose_open_time in place of the picker's default title bar. This
     * runs inside the builder, before timePicker is assigned, but the clicks only read timePicker
     * later.
     */
    private fun initPickerLayout(rootView: View) {
        // 个人根据布局键值内容设置点击事件
        val cancel: TextView = rootView.findViewById(R.id.tvCancel)
        val confirm: TextView = rootView.findViewById(R.id.tvConfirm)
        val tagTitle: TextView = rootView.findViewById(R.id.tvTagTitle)
        tagTitle.setText("选择租房期限")
        cancel.setOnClickListener { v: View -> onPickerCancel(v) }
        confirm.setOnClickListener { v: View -> onPickerConfirm(v) }
    }

    private fun onPickerCancel(v: View) {
        timePicker?.dismiss()
    }

    /**
     * returnData must run before dismiss, because it passes the wheels' current date to
     * onDateSelected; dismissing alone, as cancel does, records nothing.
     */
    private fun onPickerConfirm(v: View) {
        timePicker?.returnData()
        timePicker?.dismiss()
    }
}
