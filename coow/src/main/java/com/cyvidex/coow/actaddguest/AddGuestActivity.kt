/*
 * Shows a form for adding or editing one guest and hands its submission to an AddGuestPresenter.
 * Launch extras give the presenter an icId and a position, and an optional bean fills the form.
 * The getter overrides read the presenter's input straight from the views. The presenter's
 * callbacks show or dismiss a progress dialog and may finish the screen. Sex, ID type and
 * star-visitor status are chosen in a picker from showPicker, whose DialogLayoutListener and
 * OptionSelectListener reach back into this activity through pickerView and findViewById.
 */
package com.cyvidex.coow.actaddguest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.AddGuestModel
import com.cyvidex.coow.model.QueryParkingLotsActModel
import com.cyvidex.coow.model.QueryStarVisitorActModel
import com.cyvidex.coow.widgets.KeyBoardEditText
import com.cyvidex.mss.R

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class AddGuestActivity : BaseTitleActivity<AddGuestPresenter>(), AddGuestView, View.OnClickListener {

    /**
     * Holds the picker most recently built by showPicker; only this class assigns it, and
     * DialogLayoutListener dereferences it with !!, which works because showPicker assigns it
     * before calling show().
     */
    var pickerView: OptionsPickerView<String>? = null
        private set

    override fun onFailure() {
        this.dismissProgressDialog()
    }

    override fun initView() {
    }

    /**
     * Copies the optional launch extras into the presenter and the form, then wires the two plate
     * keyboards and the click targets; a bare intent leaves an empty form.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (intent.hasExtra("icId")) {
            // A null or empty icId is skipped, so the presenter is never given an empty id from
            // here.
            if (!intent.getStringExtra("icId").isNullOrEmpty()) {
                this.presenter.setIcId(intent.getStringExtra("icId") ?: "")
            }
        }
        if (intent.hasExtra("position")) {
            // The -1 default is returned only when the extra exists but is not an Int, since
            // hasExtra was already checked.
            this.presenter.setPosition(intent.getIntExtra("position", -1))
        }
        if (intent.hasExtra("bean")) {
            // The cast throws if the extra is missing its value or is another type.
            val bean = intent.getSerializableExtra("bean") as QueryStarVisitorActModel.DataBean.VisitStarsListBean
            this.findViewById<EditText>(R.id.etName).setText(Editable.Factory.getInstance().newEditable(bean.name))
            // Only a sex of "0" gives the first label; any other value, null included, shows the
            // second; the ID type works the same with "1".
            this.findViewById<TextView>(R.id.tvSex).text = if ("0" == bean.sex) "男" else "女"
            this.findViewById<EditText>(R.id.etMobile).setText(Editable.Factory.getInstance().newEditable(bean.tel))
            this.findViewById<TextView>(R.id.tvIdType).text = if ("1" == bean.idType) "护照" else "身份证"
            // A null idCard becomes an empty field rather than failing.
            this.findViewById<EditText>(R.id.etIdNum).setText(Editable.Factory.getInstance().newEditable(bean.idCard ?: ""))
            // Split the plate number: first character, then the remainder
            if (bean.carNum != null && bean.carNum!!.isNotEmpty()) {
                // Example: a plate "AB123" puts "A" in the first box and "B123" in the second; a
                // one-character plate leaves the second box empty, since subSequence(1, 1) is "".
                this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).setText(Editable.Factory.getInstance().newEditable(bean.carNum!![0].toString()))
                this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setText(Editable.Factory.getInstance().newEditable(bean.carNum!!.subSequence(1, bean.carNum!!.length).toString()))
            }
        }

        // Each plate box has its own layout and keyboard view; the listeners swap the box
        // background to mark the active one.
        this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).setKeyboardType(this.findViewById(R.id.layout_main), this.findViewById(R.id.view_keyboard), true)
        this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).setOnKeyBoardStateChangeListener(object : KeyBoardEditText.OnKeyboardStateChangeListener {
            override fun hide() {
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_car_num).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num)
            }

            override fun show() {
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_car_num).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num_checked)
                // Hiding the other box's keyboard keeps at most one keyboard on screen.
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).hide()
            }

        })
        this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setActivity(activity)
        this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setKeyboardType(this.findViewById(R.id.layout_main2), this.findViewById(R.id.view_keyboard2), false)
        this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).setOnKeyBoardStateChangeListener(object : KeyBoardEditText.OnKeyboardStateChangeListener {
            override fun hide() {
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num)
            }

            override fun show() {
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).background = ContextCompat.getDrawable(context, R.drawable.shape_car_num_checked)
                this@AddGuestActivity.findViewById<KeyBoardEditText>(R.id.kbet_car_num).hide()
            }

        })
        this.findViewById<TextView>(R.id.tvSex).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvIdType).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvParkingLot).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvIsStarVisitor).setOnClickListener(this)
        this.findViewById<Button>(R.id.btn_close_keyboard).setOnClickListener(this)
        this.findViewById<Button>(R.id.btn_close_keyboard2).setOnClickListener(this)
        this.findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
    }

    override fun createPresenter(): AddGuestPresenter {
        return AddGuestPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_guest
    }

    override fun getTitleText(): String {
        return "添加人员"
    }

    override fun getName(): String {
        return this.findViewById<EditText>(R.id.etName).text.toString()
    }

    /**
     * Returns the displayed label, not the "0"/"1" code held in the bean.
     */
    override fun getSex(): String {
        return this.findViewById<TextView>(R.id.tvSex).text.toString()
    }

    override fun getMobile(): String {
        return this.findViewById<EditText>(R.id.etMobile).text.toString()
    }

    override fun getIdType(): String {
        return this.findViewById<TextView>(R.id.tvIdType).text.toString()
    }

    override fun getIdNum(): String {
        return this.findViewById<EditText>(R.id.etIdNum).text.toString()
    }

    override fun getIsStarVisitor(): String {
        return this.findViewById<TextView>(R.id.tvIsStarVisitor).text.toString()
    }

    /**
     * Joins the two boxes back into one plate, reversing the split done in initData.
     */
    override fun getCarNum(): String {
        return ("" + this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).text
                + this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).text)
    }

    override fun onParkingLotsLoaded(parkList: List<QueryParkingLotsActModel.DataBean.ParkListBean>) {

    }

    override fun showAddingDialog() {
        this.showProgressDialog("正在新增...", false)
    }

    override fun showSubmittingDialog() {
        this.showProgressDialog("正在提交...", false)
    }

    override fun onSubmitSuccess() {
        this.dismissProgressDialog()
        this.finish()
    }

    override fun onError() {
        this.dismissProgressDialog()
    }

    override fun showDeletingDialog() {
        this.showProgressDialog("正在删除...", false)
    }

    override fun onDeleteSuccess() {
        this.dismissProgressDialog()
        this.finish()
    }

    override fun hideLoading() {
        this.dismissProgressDialog()
    }

    /**
     * Sends the bean back with RESULT_OK under the same "bean" and "position" keys that initData
     * reads.
     */
    override fun returnResult(position: Int, bean: AddGuestModel.VisitPersonListBean) {
        dismissProgressDialog()
        val intent = Intent()
        intent.putExtra("bean", bean)
        intent.putExtra("position", position)
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // Submission is handed entirely to the presenter; this activity only answers its
                // callbacks.
                presenter.submit()
            }
            R.id.btn_close_keyboard -> {
                // The isShowing check makes the close button do nothing when that keyboard is
                // already hidden.
                if (this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).isShowing) {
                    this.findViewById<KeyBoardEditText>(R.id.kbet_car_num).hide()
                }
            }
            R.id.btn_close_keyboard2 -> {
                if (this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).isShowing) {
                    this.findViewById<KeyBoardEditText>(R.id.kbet_num_rest).hide()
                }
            }
            R.id.tvSex -> {
                this.showPicker(true, false, false)
            }
            R.id.tvIdType -> {
                this.showPicker(false, true, false)
            }
            R.id.tvIsStarVisitor -> {
                this.showPicker(false, false, true)
            }
            R.id.tvParkingLot -> {
                // Unlike the other choice fields, parking lots are not picked locally but
                // requested from the presenter.
                this.presenter.loadParkingLots()
            }
        }
    }

    /**
     * Builds a new picker on every tap and replaces pickerView. Callers set exactly one flag. The
     * same flags go to both listeners, so the title, the list and the target TextView stay
     * matched. If several were set, the first true one in isSex, isIdType, isYesOrNo order would
     * win in all three places.
     */
    private fun showPicker(isSex: Boolean, isIdType: Boolean, isYesOrNo: Boolean) {
        val builder = OptionsPickerBuilder(this, OptionSelectListener(isSex, this, isIdType, isYesOrNo))
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(2.0f)
        // In Kotlin 0xff141415 is a Long literal because it exceeds Int.MAX_VALUE, so toInt() is
        // needed to get the ARGB color int.
        builder.setTextColorCenter(0xff141415.toInt())
        builder.setLayoutRes(R.layout.dialog_chose_house, DialogLayoutListener(isSex, isIdType, isYesOrNo, this))
        builder.setOutSideCancelable(true)
        this.pickerView = builder.build()

        // With no flag set, no list would be given and the picker would show empty.
        when {
            isSex -> {
                this.pickerView!!.setPicker(Constants.LIST_SEX)
            }
            isIdType -> {
                this.pickerView!!.setPicker(Constants.LIST_ID_TYPE)
            }
            isYesOrNo -> {
                this.pickerView!!.setPicker(Constants.LIST_YES_OR_NO)
            }
        }

        this.pickerView!!.show()
    }
}
