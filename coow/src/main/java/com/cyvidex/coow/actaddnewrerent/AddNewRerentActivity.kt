/*
 * Registers a resident against a house. The house name and id arrive in the launching Intent, and
 * the presenter loads the relation types. The user then picks an ID card photo, a relation, a
 * lease end date and a contract photo. The card photo is compressed and handed to the presenter,
 * which answers through onIdCardResult to fill the identity fields. The getters report whatever
 * text the screen shows when the presenter's submit runs, and onSubmitSuccess closes the screen.
 * The pickers and the relation list are fields because their button callbacks and onTypesLoaded
 * run after they are created.
 */
package com.cyvidex.coow.actaddnewrerent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.IdCardModel
import com.cyvidex.coow.utils.BitmapUtil
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_addrerent.*
import java.io.File
import java.util.Calendar

class AddNewRerentActivity : BaseTitleActivity<AddNewRerentPresenter>(), AddNewRerentView, View.OnClickListener {
    /**
     * Request codes for the gallery picker. onActivityResult uses them to route the chosen image,
     * and any code other than cardRequestCode is treated as the contract photo.
     */
    private val cardRequestCode = 1
    private val houseRequestCode = 2
    private var relationPicker: OptionsPickerView<String>? = null
    private var timePicker: TimePickerView? = null
    /**
     * Filled by onTypesLoaded. While it is empty, the picker shows no options, and a confirm gets
     * null from getOrNull, so it only dismisses.
     */
    private var typeList = ArrayList<String>()//与房主的关系类型

    override fun createPresenter(): AddNewRerentPresenter {
        return AddNewRerentPresenter(this)
    }

    /**
     * ivAddCard and layout_firstAdd both open the ID card gallery, so either the thumbnail or the
     * empty-state layout starts it. btnConfirm leaves all checking and sending to the presenter.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_who -> {
                showRelationPicker()
            }
            R.id.layout_time -> {
                showTimePicker()
            }
            R.id.ivAddCard,
            R.id.layout_firstAdd -> {
                //选择身份证图片
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(cardRequestCode)
            }
            R.id.ivAddHT -> {
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(houseRequestCode)
            }
            R.id.btnConfirm -> {
                mPresenter.submit()
            }
        }
    }


    /**
     * 与房主的关系选择器
     */
    private fun showRelationPicker() {
        // The picker is rebuilt on every open, so it always reads the current typeList. This
        // callback runs when the custom confirm button calls returnData, and it does the dismiss
        // itself.
        val builder = OptionsPickerBuilder(activity) pick@{ options1, option2, options3, v ->
            val typeName = typeList.getOrNull(options1)
            if (typeName == null) {
                relationPicker!!.dismiss()
                return@pick
            }
            tv_reation.text = typeName
            // Only the tenant relation ("租客") shows the date and contract rows. Any other choice
            // hides them, including a switch away from tenant.
            if (typeName == "租客") {
                layout_time.visibility = View.VISIBLE
                layout_housecard.visibility = View.VISIBLE
            } else {
                layout_time.visibility = View.GONE
                layout_housecard.visibility = View.GONE
            }
            relationPicker!!.dismiss()
        }
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(0xFF141415.toInt())
                .setLayoutRes(R.layout.dialog_chose_house, object : CustomListener {

                    override fun customLayout(v: View) {
                        // The custom layout replaces the default buttons, so cancel and confirm
                        // must be wired here. Confirm calls returnData, which triggers the
                        // selection callback above.
                        v.findViewById<TextView>(R.id.tvTagTitle).text = "选择与房主的关系"
                        val cancelView = v.findViewById<TextView>(R.id.tvCancel)
                        val confirmView = v.findViewById<TextView>(R.id.tvConfirm)
                        cancelView.setOnClickListener {
                            relationPicker!!.dismiss()
                        }
                        confirmView.setOnClickListener {
                            relationPicker!!.returnData()
                        }
                    }
                })
                .setOutSideCancelable(true)

        // Assigned before show, so the button listeners, which dereference relationPicker with !!,
        // find it set when clicked.
        relationPicker = builder.build()
        relationPicker!!.setPicker(typeList)
        relationPicker!!.show()
    }


    /**
     * 选择租房日期
     */
    private fun showTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // set overwrites only year, month and day, so startDate keeps the current time of day. The
        // range therefore begins today.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        // A lease runs twenty years at most, so the end can be chosen up to twenty years from today.
        endDate.add(Calendar.YEAR, 20)

        //时间选择器
        val builder = TimePickerBuilder(activity) { date, v ->
            val dateSelect = date
            // Builds a year-MM-DD string. Calendar.MONTH is zero-based, hence the +1. Values under
            // 10 are padded, so month 2 and day 7 become 02 and 07.
            val c = Calendar.getInstance()
            c.time = dateSelect
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH) + 1
            val day = c.get(Calendar.DAY_OF_MONTH)
            var monthStr = ""
            var dayStr = ""
            monthStr = if (month < 10) {
                "0$month"
            } else {
                month.toString()
            }
            dayStr = if (day < 10) {
                "0$day"
            } else {
                day.toString()
            }
            tv_date.text = "$year-$monthStr-$dayStr"
        }.setContentTextSize(18).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.dialog_chose_open_time) { view ->
            val cancelView = view.findViewById<TextView>(R.id.tvCancel)
            val confirmView = view.findViewById<TextView>(R.id.tvConfirm)
            val tvTitle = view.findViewById<TextView>(R.id.tvTagTitle)

            tvTitle.text = "选择租房期限"
            cancelView.setOnClickListener {
                //取消时间弹窗
                timePicker?.dismiss()
            }
            // This selection callback does not dismiss, unlike the relation picker's, so confirm
            // dismisses right after returnData.
            confirmView.setOnClickListener {
                //点击确认按钮
                timePicker?.returnData()
                timePicker?.dismiss()
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false)).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setTextColorCenter(0xFF141415.toInt()).setItemVisibleCount(3)
        // Stored in timePicker so the button listeners, which run later, reach it through the safe
        // calls.
        timePicker = builder.build()
        timePicker?.show()
    }

    /**
     * Called after an ID card upload. It swaps the empty add layout for the recognised details.
     * Any sex value other than 男 gets the woman icon. 族 is appended to nation, so getRace later
     * returns the combined text.
     */
    override fun onIdCardResult(info: IdCardModel.DataBean.IdCardBean, imgOss: String) {
        dismissProgressDialog()
        layout_result.visibility = View.VISIBLE
        layout_firstAdd.visibility = View.GONE
        tv_name.text = info.name
        if (info.sex == "男") {
            ivSex.setImageResource(R.drawable.man)
        } else {
            ivSex.setImageResource(R.drawable.woman)
        }
        tv_race.text = info.nation + "族"
        tv_cardNum.text = info.card_num
        tv_address.text = info.address

    }


    /**
     * Each getter reads the view's current text. Identity fields hold the layout's initial text
     * until onIdCardResult fills them, and getDate changes only after a date is confirmed.
     */
    override fun getName(): String {
        return tv_name.text.toString()
    }

    override fun getAddress(): String {
        return tv_address.text.toString()
    }

    override fun getRace(): String {
        return tv_race.text.toString()
    }

    override fun getCardNum(): String {
        return tv_cardNum.text.toString()
    }

    override fun getMobile(): String {
        return et_mobile.text.toString()
    }

    override fun getRelation(): String {
        return tv_reation.text.toString()
    }

    override fun getDate(): String {
        return tv_date.text.toString()
    }

    override fun getHouseName(): String {
        return tvHouse.text.toString()
    }

    /**
     * Appends without clearing, so a repeated load adds its names after those already held.
     */
    override fun onTypesLoaded(list: List<BaseTypeModel.DataBean.ResBean>) {
        for (item in list) {
            this.typeList.add(item.name)
        }
    }

    override fun onSubmitSuccess() {
        dismissProgressDialog()
        finish()
    }

    /**
     * Only the first selected image is used, matching maxSelectNum(1).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList == null || selectList.isEmpty()) {
                LogUtil.d("onChooseImg", "返回空的图片数组")
                return
            }
            LogUtil.d("onChooseImg", selectList[0].realPath)
            // For the card, the thumbnail shows the original path while the compressed copy is
            // uploaded. For the contract, only the path goes to the presenter, and nothing is
            // uploaded here.
            if (requestCode == cardRequestCode) {
                GlideUtils.loadRoundCorner(this, ivAddCard, selectList[0].realPath, 10)
                val file = File(BitmapUtil.compressImage(selectList[0].realPath))
                mPresenter.uploadIdCard(file)
            } else {
                mPresenter.setContractImagePath(selectList[0].realPath)
                GlideUtils.loadRoundCorner(this, ivAddHT, selectList[0].realPath, 10)
            }
        } else {
            LogUtil.d("onChooseImg", "返回错误")
        }
    }


    /**
     * showQuerying and showSubmitting differ only in their message. hideLoading, onIdCardResult
     * and onSubmitSuccess all close that same dialog.
     */
    override fun showQuerying() {
        showProgressDialog("查询中...", false)
    }

    override fun showSubmitting() {
        showProgressDialog("提交中...", false)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * The Intent must carry the house name and id. The id goes only to the presenter, and the name
     * only to tvHouse, which getHouseName reads back.
     */
    override fun initView() {
        tvHouse.text = intent.getStringExtra("name")
        mPresenter.setHouseId(intent.getStringExtra("id"))
        //加载关系类型
        mPresenter.loadRelationTypes()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        layout_who.setOnClickListener(this)
        ivAddCard.setOnClickListener(this)
        layout_time.setOnClickListener(this)
        layout_firstAdd.setOnClickListener(this)
        ivAddCard.setOnClickListener(this)
        ivAddHT.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        // Html.fromHtml renders the font tags, so the tip's label and its body take different
        // colours.
        tv_tips.text = Html.fromHtml("<font color='#e43939'>温馨提示：</font><font color='#df9e73'>申请成功后，资料信息存入社区系统。</font>")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_addrerent
    }

    override fun getTitleText(): String {
        return "绑定/申请住户"
    }
}
