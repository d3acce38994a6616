/*
 * Lists the residents of one house and lets the user switch houses, move a resident out, or open
 * per-resident slot and agreement screens. The presenter holds the selected addressId and yfzgz
 * and loads houses and residents; results come back through the FamilyPersonView callbacks. Each
 * refresh of srl, whether from a pull, onResume or a house pick, calls loadResidents, and
 * showResidents ends the refresh and replaces the list. A failed request closes the progress
 * dialog and reloads the residents.
 */
package com.cyvidex.coow.actfamily

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cyvidex.coow.actagreement.HouseAgreementActivity
import com.cyvidex.coow.actfamilyslot.FamilySlotActivity
import com.cyvidex.coow.actrerent.RerentActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.madapters.FamilyPersonAdapter
import com.cyvidex.coow.model.FamiylPersonModel
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.android.synthetic.main.activity_family_person.*

class FamilyPersonActivity : BaseTitleActivity<FamilyPersonPresenter>(), FamilyPersonView, View.OnClickListener,
    OnRefreshListener {
    // A new picker is built on each showHousePicker call. The custom layout's buttons reach it
    // through this field, which build() sets before show(), so they find it non-null.
    private var pickerView: OptionsPickerView<String>? = null


    override fun getLayoutId() = R.layout.activity_family_person
    override fun getTitleText(): String = "家庭成员"

    override fun createPresenter(): FamilyPersonPresenter = FamilyPersonPresenter(this)

    // Both states map to the base class's progress dialog, which is shown with the move-out text.
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog("迁出中...",false)
        } else {
            dismissProgressDialog()
        }
    }


    override fun initView() {
        presenter.loadHouses()
        // The house list is read right after loadHouses is called. With exactly one house the
        // arrow is hidden and tvHouseName gets no listener, so the picker cannot open; with zero
        // or several houses the arrow shows and the picker is enabled.
        if (CurrentCommodityHouseModel.getHouseNewNameList().size == 1) iv_down.visibility =
            View.GONE else {
            iv_down.visibility = View.VISIBLE
            tvHouseName.setOnClickListener(this)

        }


    }

    private lateinit var familyPersonAdapter: FamilyPersonAdapter


    override fun initData(bundle: Bundle?) {
        showTitleLine()
        srl.setOnRefreshListener(this)
        srl.setEnableLoadMore(false)
        btnConfirm.setOnClickListener(this)

        familyPersonAdapter = FamilyPersonAdapter()
        recycle_person.layoutManager = LinearLayoutManager(this)
        recycle_person.adapter = familyPersonAdapter

        // Only these three child ids fire the child-click listener below; taps elsewhere in a row
        // do nothing here.
        familyPersonAdapter.addChildClickViewIds(R.id.tvOut, R.id.tv_todaySlot, R.id.tv_agreement)

        familyPersonAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvOut -> {
                    // Move-out runs only from the positive button, using the icId of the row at
                    // the tapped position. Cancelling just closes the dialog.
                    val dialog = AlertDialog.Builder(context)
                        .setMessage("迁出后，将关闭当前人员的所有权限，您确定要迁出该人员吗？")
                        .setTitle("提醒")
                        .setCancelable(true)
                        .setNegativeButton(
                            "取消"
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("确定") { dialog, _ ->
                            presenter.icLineToMoveOutOrInResident(familyPersonAdapter.getItem(position).icId)
                            dialog.dismiss()
                        }.create()

                    dialog.show()
                }
                R.id.tv_todaySlot -> {
                    // The slot screen and the agreement screen receive the same five extras: the
                    // row's icId, sex, name and relation, plus the presenter's current addressId.
                    val intent = Intent()
                    intent.setClass(context, FamilySlotActivity::class.java)
                    intent.putExtra("icId", familyPersonAdapter.getItem(position).icId)
                    intent.putExtra("addressId", presenter.getAddressId())
                    intent.putExtra("sex", familyPersonAdapter.getItem(position).sex)
                    intent.putExtra("name", familyPersonAdapter.getItem(position).residentName)
                    intent.putExtra("gxname", familyPersonAdapter.getItem(position).relationWithHomeowner)
                    startActivity(intent)
                }
                R.id.tv_agreement -> {
                    val intent = Intent()
                    intent.setClass(context, HouseAgreementActivity::class.java)
                    intent.putExtra("icId", familyPersonAdapter.getItem(position).icId)
                    intent.putExtra("addressId", presenter.getAddressId())
                    intent.putExtra("sex", familyPersonAdapter.getItem(position).sex)
                    intent.putExtra("name", familyPersonAdapter.getItem(position).residentName)
                    intent.putExtra("gxname", familyPersonAdapter.getItem(position).relationWithHomeowner)
                    startActivity(intent)
                }
            }
        }
    }

    private fun showHousePicker() {
        // options1 indexes getHouseNewNameList while the picker shows getHouseNamegxList, so both
        // lists must share one order. For example, picking the third entry takes address,
        // address_id and yfzgz from index 2. An index with no entry returns without changing
        // anything.
        val builder = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            val result =
                CurrentCommodityHouseModel.getHouseNewNameList().getOrNull(options1)?.address
                    ?: return@OnOptionsSelectListener
            presenter.setAddressId(CurrentCommodityHouseModel.getHouseNewNameList()[options1].address_id)
            presenter.setYfzgz(CurrentCommodityHouseModel.getHouseNewNameList()[options1].yfzgz)
            setHouseName(result)
            // autoRefresh fires onRefresh, which reloads residents for the address just set.
            srl.autoRefresh()
        })
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(2.0f)
        builder.setTextColorCenter(-15461355)
        builder.setLayoutRes(R.layout.dialog_chose_house) { v ->
            v.findViewById<TextView>(R.id.tvTagTitle).text = "选择访问地址"
            val cancel = v.findViewById<TextView>(R.id.tvCancel)
            val confirm = v.findViewById<TextView>(R.id.tvConfirm)
            cancel.setOnClickListener {
                pickerView!!.dismiss()
            }
            confirm.setOnClickListener {
                // returnData delivers the current selection to the OnOptionsSelectListener above
                // before the picker closes.
                pickerView!!.returnData()
                pickerView!!.dismiss()

            }
        }
        builder.setOutSideCancelable(true)
        pickerView = builder.build<String>()

        // This is a single-level picker: only the first options list is supplied.
        pickerView!!.setPicker(CurrentCommodityHouseModel.getHouseNamegxList())
        pickerView!!.show()
    }

    override fun setHouseName(name: String) {
        tvHouseName.text = name
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadResidents()
    }

    override fun showResidents(info: List<FamiylPersonModel.DataBean.IcResidentsBean>) {
        // Ends the pull-refresh animation, then replaces the whole list with the new result.
        srl.finishRefresh()
        familyPersonAdapter.setList(info)

        LogUtil.d("onResult", info.toString())
    }

    override fun finishRefresh() {
        srl.finishRefresh()
    }

    // Fetches the resident list again after a failure.
    override fun onRequestFailed() {
        dismissProgressDialog()
        presenter.loadResidents()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvHouseName -> {
                showHousePicker()
            }

            R.id.btnConfirm -> {
                val intent = Intent()
                intent.setClass(this, RerentActivity::class.java)
                intent.putExtra("name", tvHouseName.text.toString())
                // RerentActivity gets the displayed house name, the presenter's addressId and a
                // fixed type of "1".
                intent.putExtra("id", presenter.getAddressId())
                intent.putExtra("type", "1")
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume loads residents on first display and reloads them after
        // returning from the slot, agreement or rerent screens.
        srl.autoRefresh()
    }
}
