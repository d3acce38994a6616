/*
 * Applies the option picked in the address or reason picker. In house mode, the index selects both
 * the displayed name and the house whose address_id and yfzgz go to the presenter, so the two
 * house lists must share their order. In reason mode, the index is stored in reasonIndex for
 * submission. option2 and options3 are ignored, since only one column is set.
 */
package com.cyvidex.coow.actguestappointment

import android.view.View
import android.widget.TextView
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.mss.R
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class OptionsPickListener(
    private val isHouse: Boolean,
    private val activity: GuestAppointmentActivity,
    private val isReason: Boolean
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) { //返回的分别是选中的选项索引
        if (isHouse) {
            val v1 = CurrentCommodityHouseModel.getHouseNameList()[options1]
            activity.getAppointmentPresenter().setAddressId(
                (CurrentCommodityHouseModel.getHouseList()[options1]).address_id
            )
                activity.getAppointmentPresenter().setYfzgz(
                    (CurrentCommodityHouseModel.getHouseList()[options1]).yfzgz
                )
            activity.findViewById<TextView>(R.id.tvVisitAddress).setText(v1)
        } else if (isReason) {
            val v1 = Constants.LIST_VISIT_REASON[options1]
            // The index itself is submitted, not the text, so reordering
            // Constants.LIST_VISIT_REASON changes what each choice sends.
            activity.reasonIndex = options1
            activity.findViewById<TextView>(R.id.tvVisitReason).setText(v1)
        }
    }

}
