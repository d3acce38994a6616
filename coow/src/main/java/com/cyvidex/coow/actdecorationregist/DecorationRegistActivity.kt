/*
 * Collects a decoration registration: address, opening date, new or old type, scope items, phone
 * and a remark. Each tap goes through onClick, either to a picker or to the presenter. The
 * presenter holds the type, scopes and address data and redraws through the view callbacks
 * (showNewHouseType, refreshScopes, showPhone and others). It reads the form text back through
 * getRemark, getOpenTime and getPhone. With a non-empty "icId" extra the presenter loads an
 * existing record; otherwise the phone is prefilled from the first stored CurrentCommunityModel.
 */
package com.cyvidex.coow.actdecorationregist

import android.app.Activity
import com.bigkoo.pickerview.builder.TimePickerBuilder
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
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

class DecorationRegistActivity : BaseTitleActivity<DecorationRegistPresenter>(), DecorationRegistView, View.OnClickListener {
    /**
     * Both pickers are kept as fields because their custom-layout buttons must call returnData and
     * dismiss on the built instance.
     */
    private var timePicker: TimePickerView? = null
    private var optionsPicker: OptionsPickerView<String>? = null
    /**
     * Display strings for the address picker, rebuilt on each open; entry i comes from the i-th
     * row that listAll returns for CurrentCommodityHouseModel.
     */
    private val addressList = ArrayList<String>()

    companion object Starter {
        // An empty icId sends initData to the new-record branch, the same as leaving the extra
        // out.
        fun launch(activity: Activity, icId: String) {
            val intent = Intent(activity, DecorationRegistActivity::class.java)
            intent.putExtra("icId", icId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_decoration_regist
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvDecorationAddress).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOpenTime).setOnClickListener(this)

        findViewById<View>(R.id.viewDecorationTypeNew).setOnClickListener(this)
        findViewById<View>(R.id.viewDecorationTypeOld).setOnClickListener(this)

        findViewById<View>(R.id.viewScope1).setOnClickListener(this)
        findViewById<View>(R.id.viewScope2).setOnClickListener(this)
        findViewById<View>(R.id.viewScope3).setOnClickListener(this)
        findViewById<View>(R.id.viewScope4).setOnClickListener(this)
        findViewById<View>(R.id.viewScope5).setOnClickListener(this)
        findViewById<View>(R.id.viewScope6).setOnClickListener(this)

        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)

        findViewById<EditText>(R.id.etMqmyContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only shows the length against 200, for example 37 characters gives "37/200"; this
            // watcher does not limit input.
            override fun afterTextChanged(s: Editable) {
                val textStr = s.toString()
                val textNum = textStr.length
                findViewById<TextView>(R.id.tvContentTextNum).text = "$textNum/200"
            }
        })

        // 获取传递过来的字段
        if (intent.hasExtra("icId") && !intent.getStringExtra("icId").isNullOrEmpty()) {
            // The condition has already ensured a non-empty value, so the ?: "" fallback serves
            // only the nullable type.
            val icId = intent.getStringExtra("icId")
            presenter.loadDecorationInfo(icId ?: "")
        } else {
            // 拿数据库的电话
            val model = com.orm.SugarRecord.first(CurrentCommunityModel::class.java)
            // first() gives null on an empty table, and the phone field is then left empty.
            findViewById<EditText>(R.id.etPhone).text =
                Editable.Factory.getInstance().newEditable(model?.resident_phone ?: "")
        }
    }

    override fun createPresenter(): DecorationRegistPresenter = DecorationRegistPresenter(this)

    private fun showAddressPicker() {
        // An index outside addressList ends the callback with no change to the label or the
        // presenter.
        val builder = OptionsPickerBuilder(this) pick@{ option1, _, _, _ ->
            val address = addressList.getOrNull(option1) ?: return@pick
            findViewById<TextView>(R.id.tvDecorationAddress).text = address
            // 根据选中的房屋设置地址信息
            val list: List<CurrentCommodityHouseModel>? = com.orm.SugarRecord.listAll(CurrentCommodityHouseModel::class.java)
            if (!list.isNullOrEmpty()) {
                // Takes the row at the picked index, which matches only if the table has not
                // changed since the picker was built.
                val model: CurrentCommodityHouseModel = list[option1]
                presenter.setAddressId(model.address_id)
                presenter.setAddress(model.address)
                presenter.setYfzgz(model.yfzgz)
            }
        }
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(1.8f)
        builder.setTextColorCenter(-15461355)
        builder.setLayoutRes(R.layout.dialog_chose_house) { view ->
            val cancelView = view.findViewById<TextView>(R.id.tvCancel)
            val confirmView = view.findViewById<TextView>(R.id.tvConfirm)
            cancelView.setOnClickListener { optionsPicker!!.dismiss() }
            confirmView.setOnClickListener {
                optionsPicker!!.returnData()
                optionsPicker!!.dismiss()
            }
        }
        builder.setOutSideCancelable(true)
        optionsPicker = builder.build()

        // Cleared so that opening the picker again does not append a second copy of every address.
        addressList.clear()

        val list: List<CurrentCommodityHouseModel>? = com.orm.SugarRecord.listAll(CurrentCommodityHouseModel::class.java)
        if (!list.isNullOrEmpty()) {
            // Adds one entry per house row, in the same order that the selection callback reads
            // them back.
            for (item in list) {
                val address = item.address
                addressList.add(address)
            }
        }

        optionsPicker!!.setPicker(addressList)
        optionsPicker!!.show()  // 弹出选择器
    }

    private fun showTimePicker() {
        val startDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        // Kotlin's indexed set maps to Calendar.set(year, month, day), copying today's date into
        // selectedDate, so the selectable range starts today.
        selectedDate[startDate[Calendar.YEAR], startDate[Calendar.MONTH]] = startDate[Calendar.DAY_OF_MONTH]
        val endDate = Calendar.getInstance()
        // The end is twenty years after today.
        endDate.add(Calendar.YEAR, 20)
        val builder = TimePickerBuilder(this) { date, v -> onTimeSelected(date, v) }
        builder.setContentTextSize(18)
        // The wheels open on today's date.
        builder.setDate(startDate)
        // Dates before today or more than twenty years ahead cannot be picked.
        builder.setRangDate(selectedDate, endDate)
        builder.setLayoutRes(R.layout.dialog_chose_open_time) { v -> bindTimeDialog(v) }
        // Shows only the year, month and day wheels, so the hour, minute and second labels and
        // offsets do not show.
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        builder.setLineSpacingMultiplier(1.8f)
        builder.setTextXOffset(0, 0, 0, 40, 0, -40)
        builder.isCenterLabel(false)
        builder.setTextColorCenter(-15461355)
        builder.setItemVisibleCount(3)
        timePicker = builder.build()

        timePicker?.show()
    }

    /** 绑定时间选择器*/
    private fun bindTimeDialog(v: View) {
        val cancelView = v.findViewById<TextView>(R.id.tvCancel)
        val confirmView = v.findViewById<TextView>(R.id.tvConfirm)

        cancelView.setOnClickListener { notUsed -> cancelTimePicker() }
        confirmView.setOnClickListener { notUsed -> confirmTimePicker() }
    }

    // 选择时间
    private fun onTimeSelected(date: Date, v: View?) {
        val c = Calendar.getInstance()
        c.time = date
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH) + 1
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        val mounthStr = if (month >= 10) "$month" else "0$month"
        val dayStr = if (day >= 10) "$day" else "0$day"
        val tvOpenTime = findViewById<TextView>(R.id.tvOpenTime)
        tvOpenTime.text = "$year-$mounthStr-$dayStr"
    }

    private fun cancelTimePicker() {
        timePicker?.dismiss()
    }

    private fun confirmTimePicker() {
        // returnData must come before dismiss, or the selection never reaches onTimeSelected.
        timePicker?.returnData()
        timePicker?.dismiss()
    }

    /*提交中*/
    override fun showSubmitting() {
        showProgressDialog("正在提交...", false)
    }

    /**
     * Ends the screen once the presenter reports that its submit step is done.
     */
    override fun dismissAndFinish() {
        dismissProgressDialog()
        finish()
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun getTitleText(): String = "装修登记"

    /**
     * Replaces the whole field with an Editable built from the given string.
     */
    override fun showPhone(phone: String) {
        findViewById<EditText>(R.id.etPhone).text = Editable.Factory.getInstance().newEditable(phone)
    }

    override fun showAddress(address: String) {
        findViewById<TextView>(R.id.tvDecorationAddress).text = address
    }

    override fun showRemark(remark: String) {
        findViewById<EditText>(R.id.etMqmyContent).text = Editable.Factory.getInstance().newEditable(remark)
    }

    /**
     * Marks the old-house option and shows the scope section, so scopes can only be picked for
     * this type; the presenter holds the choice, and this method only draws it.
     */
    override fun showOldHouseType() {
        findViewById<ImageView>(R.id.ivDecorationTypeOld).setImageResource(R.drawable.ic_report_type_checked)
        findViewById<TextView>(R.id.tvDecorationTypeOld).setTextColor(ContextCompat.getColor(context, R.color.six_three))

        findViewById<ImageView>(R.id.ivDecorationTypeNew).setImageResource(R.drawable.ic_report_type_uncheck)
        findViewById<TextView>(R.id.tvDecorationTypeNew).setTextColor(ContextCompat.getColor(context, R.color.six_nine))

        findViewById<ConstraintLayout>(R.id.clDecorationScope).visibility = View.VISIBLE
    }

    /**
     * Marks the new-house option and hides the scope section; scopes the presenter already holds
     * are not cleared here.
     */
    override fun showNewHouseType() {
        findViewById<ImageView>(R.id.ivDecorationTypeNew).setImageResource(R.drawable.ic_report_type_checked)
        findViewById<TextView>(R.id.tvDecorationTypeNew).setTextColor(ContextCompat.getColor(context, R.color.six_three))

        findViewById<ImageView>(R.id.ivDecorationTypeOld).setImageResource(R.drawable.ic_report_type_uncheck)
        findViewById<TextView>(R.id.tvDecorationTypeOld).setTextColor(ContextCompat.getColor(context, R.color.six_nine))

        findViewById<ConstraintLayout>(R.id.clDecorationScope).visibility = View.GONE
    }

    /**
     * Redraws from presenter.selectedScopes(): all six icons are reset first, then each returned
     * label lights its icon. Unknown labels are ignored, and a repeated label marks the same icon
     * again.
     */
    override fun refreshScopes() {
        // 清除全部选中状态
        findViewById<ImageView>(R.id.ivScope1).setImageResource(R.drawable.ic_parking_lot_unselected)
        findViewById<ImageView>(R.id.ivScope2).setImageResource(R.drawable.ic_parking_lot_unselected)
        findViewById<ImageView>(R.id.ivScope3).setImageResource(R.drawable.ic_parking_lot_unselected)
        findViewById<ImageView>(R.id.ivScope4).setImageResource(R.drawable.ic_parking_lot_unselected)
        findViewById<ImageView>(R.id.ivScope5).setImageResource(R.drawable.ic_parking_lot_unselected)
        findViewById<ImageView>(R.id.ivScope6).setImageResource(R.drawable.ic_parking_lot_unselected)

        val scopes = presenter.selectedScopes()

        for (scope in scopes) {
            when (scope) {
                "厨房" -> {
                    findViewById<ImageView>(R.id.ivScope1).setImageResource(R.drawable.ic_parking_lot_selected)
                }
                "卫生间" -> {
                    findViewById<ImageView>(R.id.ivScope2).setImageResource(R.drawable.ic_parking_lot_selected)
                }
                "阳台" -> {
                    findViewById<ImageView>(R.id.ivScope3).setImageResource(R.drawable.ic_parking_lot_selected)
                }
                "露台" -> {
                    findViewById<ImageView>(R.id.ivScope4).setImageResource(R.drawable.ic_parking_lot_selected)
                }
                "卧室客厅" -> {
                    findViewById<ImageView>(R.id.ivScope5).setImageResource(R.drawable.ic_parking_lot_selected)
                }
                "餐厅" -> {
                    findViewById<ImageView>(R.id.ivScope6).setImageResource(R.drawable.ic_parking_lot_selected)
                }
            }
        }
    }

    /**
     * Each getter reads the field's text at call time, so the presenter sees edits made just
     * before submitting.
     */
    override fun getRemark(): String = findViewById<EditText>(R.id.etMqmyContent).text.toString()

    /**
     * Returns whatever the label shows: a picked date, one set by showScheduleDate, or the label's
     * text from before any date was set.
     */
    override fun getOpenTime(): String = findViewById<TextView>(R.id.tvOpenTime).text.toString()

    override fun getPhone(): String = findViewById<EditText>(R.id.etPhone).text.toString()

    /**
     * Routes every registered click. The scope cases pass the label text as the key, and
     * refreshScopes must match that key.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDecorationAddress -> {
                showAddressPicker()
            }
            R.id.tvOpenTime -> {
                showTimePicker()
            }

            // The text of tvScope1 through tvScope6 must equal the strings that refreshScopes
            // compares against, or a selected scope never shows as checked.
            R.id.viewScope1 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope1).text.toString())
            }
            R.id.viewScope2 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope2).text.toString())
            }
            R.id.viewScope3 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope3).text.toString())
            }
            R.id.viewScope4 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope4).text.toString())
            }
            R.id.viewScope5 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope5).text.toString())
            }
            R.id.viewScope6 -> {
                presenter.selectScope(findViewById<TextView>(R.id.tvScope6).text.toString())
            }

            // "0" stands for the new-house type and "1" for the old-house type, as sent to the
            // presenter.
            R.id.viewDecorationTypeNew -> {
                presenter.setDecorationType("0")
            }
            R.id.viewDecorationTypeOld -> {
                presenter.setDecorationType("1")
            }

            // The presenter collects the form through getRemark, getOpenTime and getPhone together
            // with the state it already holds.
            R.id.btnConfirm -> {
                presenter.submit()
            }
        }
    }

    /**
     * Writes into the same label as onTimeSelected, so a loaded date can be replaced by picking a
     * new one.
     */
    override fun showScheduleDate(scheduleDate: String) {
        findViewById<TextView>(R.id.tvOpenTime).text = scheduleDate
    }
}
