package com.cyvidex.coow.actowneropendoor

import android.os.Bundle
import android.widget.TextView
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
        // The first house is shown by default, so the house list must hold at least one entry
        // here. An empty list throws IndexOutOfBoundsException.
        val currentHouse = CurrentCommodityHouseModel.getHouseNameList()[0]
        tvHouseName.text = currentHouse
        clHouse.setOnClickListener {
            showHousePicker()
        }
    }

    override fun createPresenter(): OwnerOpenDoorPresenter = OwnerOpenDoorPresenter(this)

    override fun getTitleText(): String = "业主开门"

    // The dialog button listeners read this with !!, so it must be assigned before either button
    // is clicked.
    private var picker: d.b.a.k.b<String>? = null

    private fun showHousePicker() {
        val builder = d.b.a.g.a(this,
                d.b.a.i.e { options1, option2, options3, v ->
                    val location = CurrentCommodityHouseModel.getHouseNameList()[options1]
                    tvHouseName.text = location
                })
        builder.b(18)
        builder.e(2f)
        // toInt() is needed because 0xff141415 is larger than Int.MAX_VALUE, which makes the
        // literal a Long.
        builder.c(0xff141415.toInt())
        builder.d(R.layout.dialog_chose_house, d.b.a.i.a {
            it.findViewById<TextView>(R.id.tvTagTitle).text = "选择开门地址"
            val tvCancel = it.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = it.findViewById<TextView>(R.id.tvConfirm)
            tvCancel.setOnClickListener {
                picker!!.f()
            }
            tvConfirm.setOnClickListener {
                picker!!.y()
                picker!!.f()
            }
        })
        builder.f(true)

        picker = builder.a()
        picker!!.z(CurrentCommodityHouseModel.getHouseNameList())
        picker!!.u()
    }
}
