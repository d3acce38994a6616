package com.cyvidex.coow.actcommunitypass

import android.os.Bundle
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.mss.R
import d.b.a.g.a
import d.b.a.k.b

class CommunityPassActivity : BaseTitleActivity<CommunityPassPresenter>(), CommunityPassView {

    private var picker: b<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_community_pass
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first house name is shown on entry, so the house list must hold at least one entry
        // here; index 0 is read without a check.
        findViewById<TextView>(R.id.tvHouseName).text = CurrentCommodityHouseModel.getHouseNameList()[0]
        findViewById<TextView>(R.id.tvHouseName).setOnClickListener { showHousePicker() }
    }

    override fun createPresenter(): CommunityPassPresenter = CommunityPassPresenter(this)

    private fun showHousePicker() {
        // option1 indexes the list read again from getHouseNameList(), so it must return the same
        // names in the same order as the list handed to the picker below.
        val builder = a(this) { option1, _, _, _ ->
            val houseName = CurrentCommodityHouseModel.getHouseNameList()[option1]
            findViewById<TextView>(R.id.tvHouseName).text = houseName
        }
        builder.b(18)
        builder.e(2f)
        builder.c(-15461355)
        builder.d(R.layout.dialog_chose_house) { view ->
            view.findViewById<TextView>(R.id.tvTagTitle).text = "选择社区"
            val cancelView = view.findViewById<TextView>(R.id.tvCancel)
            val confirmView = view.findViewById<TextView>(R.id.tvConfirm)
            cancelView.setOnClickListener { picker!!.f() }
            confirmView.setOnClickListener {
                picker!!.y()
                picker!!.f()
            }
        }
        builder.f(true)
        // The dialog buttons read picker when tapped, after this assignment, which is what lets
        // them use picker!!.
        picker = builder.a()

        picker!!.z(CurrentCommodityHouseModel.getHouseNameList())
        picker!!.u()
    }

    override fun getTitleText(): String = "社区通行证"
}
