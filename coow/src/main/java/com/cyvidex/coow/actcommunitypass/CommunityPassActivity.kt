/*
 * Shows a community pass screen whose house-name label starts with the first entry of
 * CurrentCommodityHouseModel.getHouseNameList() and, when tapped, opens an options picker over
 * that same list. The picker is built fresh on each tap and stored in picker so the custom dialog
 * layout's cancel and confirm buttons can reach it. Its selection callback writes the chosen name
 * back into the label.
 */
package com.cyvidex.coow.actcommunitypass

import android.os.Bundle
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.mss.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class CommunityPassActivity : BaseTitleActivity<CommunityPassPresenter>(), CommunityPassView {

    /**
     * Assigned by build() before show(), so the dialog buttons' listeners, which can only fire
     * while it is showing, find it non-null.
     */
    private var picker: OptionsPickerView<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_community_pass
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Indexing with [0] requires the house name list to hold at least one entry when the
        // screen opens.
        findViewById<TextView>(R.id.tvHouseName).text = CurrentCommodityHouseModel.getHouseNameList()[0]
        findViewById<TextView>(R.id.tvHouseName).setOnClickListener { showHousePicker() }
    }

    override fun createPresenter(): CommunityPassPresenter = CommunityPassPresenter(this)

    private fun showHousePicker() {
        // option1 is the position in the list given to setPicker, so it indexes back into
        // getHouseNameList() correctly only while that list keeps the same order.
        val builder = OptionsPickerBuilder(this) { option1, _, _, _ ->
            val houseName = CurrentCommodityHouseModel.getHouseNameList()[option1]
            findViewById<TextView>(R.id.tvHouseName).text = houseName
        }
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(2f)
        builder.setTextColorCenter(-15461355)
        builder.setLayoutRes(R.layout.dialog_chose_house) { view ->
            view.findViewById<TextView>(R.id.tvTagTitle).text = "选择社区"
            val cancelView = view.findViewById<TextView>(R.id.tvCancel)
            val confirmView = view.findViewById<TextView>(R.id.tvConfirm)
            cancelView.setOnClickListener { picker!!.dismiss() }
            confirmView.setOnClickListener {
                // returnData comes before dismiss so the current wheel position reaches the
                // callback above.
                picker!!.returnData()
                picker!!.dismiss()
            }
        }
        builder.setOutSideCancelable(true)
        picker = builder.build()

        picker!!.setPicker(CurrentCommodityHouseModel.getHouseNameList())
        picker!!.show()
    }

    override fun getTitleText(): String = "社区通行证"
}
