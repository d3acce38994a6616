/*
 * Lets the owner pick which house the door-open action targets, showing the first house name at
 * start and a wheel picker of all names on tapping the house row. initData fills the label and
 * wires the row click; showHousePicker builds a fresh picker each time, stores it in the picker
 * field and shows it. The dialog's custom buttons call back through that field, and confirming
 * makes the picker's select listener write the chosen name into the same label.
 */
package com.cyvidex.coow.actowneropendoor

import android.os.Bundle
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_owner_open_door.*

class OwnerOpenDoorActivity : BaseTitleActivity<OwnerOpenDoorPresenter>(), OwnerOpenDoorView{
    override fun getLayoutId(): Int {
        return R.layout.activity_owner_open_door
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Indexing [0] needs a non-empty house name list; the picker later reads indexes from that
        // same list.
        val currentHouse = CurrentCommodityHouseModel.getHouseNameList()[0]
        tvHouseName.text = currentHouse
        clHouse.setOnClickListener {
            showHousePicker()
        }
    }

    override fun createPresenter(): OwnerOpenDoorPresenter = OwnerOpenDoorPresenter(this)

    override fun getTitleText(): String = "业主开门"

    // Null until the first showHousePicker call and replaced on each later call; the dialog
    // buttons read it with !!, which works because it is assigned before show runs.
    private var picker: OptionsPickerView<String>? = null

    private fun showHousePicker() {
        val builder = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    val location = CurrentCommodityHouseModel.getHouseNameList()[options1]
                    tvHouseName.text = location
                })
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(2f)
        builder.setTextColorCenter(0xff141415.toInt())
        builder.setLayoutRes(R.layout.dialog_chose_house, CustomListener {
            it.findViewById<TextView>(R.id.tvTagTitle).text = "选择开门地址"
            val tvCancel = it.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = it.findViewById<TextView>(R.id.tvConfirm)
            tvCancel.setOnClickListener {
                picker!!.dismiss()
            }
            tvConfirm.setOnClickListener {
                // returnData makes the picker report its current selection to the
                // OnOptionsSelectListener, which updates tvHouseName before the dialog closes.
                picker!!.returnData()
                picker!!.dismiss()
            }
        })
        builder.setOutSideCancelable(true)

        picker = builder.build()
        picker!!.setPicker(CurrentCommodityHouseModel.getHouseNameList())
        picker!!.show()
    }
}
