/*
 * Fills the options picker's layout by setting a title for address or reason mode and wiring its
 * buttons. Confirm calls returnData, which fires OptionsPickListener, and then dismisses. The
 * buttons read activity.optionsPickerDialog when clicked, which works only after build() has
 * returned and showHouseOrReasonPicker has assigned that field.
 */
package com.cyvidex.coow.actguestappointment

import android.view.View
import android.widget.TextView
import com.cyvidex.mss.R
import com.bigkoo.pickerview.listener.CustomListener

class PickerLayoutBinder(private val isHouse:Boolean, private val isReason:Boolean,private val activity: GuestAppointmentActivity) : CustomListener{
    override fun customLayout(v: View) {

        val tvTitle: TextView = v.findViewById(R.id.tvTagTitle)
        if (isHouse) {
            tvTitle.text = "选择访问地址"
        } else if (isReason) {
            tvTitle.text = "选择来访事由"
        }
        val tvCancel: TextView = v.findViewById(R.id.tvCancel)
        val tvConfirm: TextView = v.findViewById(R.id.tvConfirm)
        tvCancel.setOnClickListener { activity.optionsPickerDialog!!.dismiss() }
        tvConfirm.setOnClickListener {
            activity.optionsPickerDialog!!.returnData()
            activity.optionsPickerDialog!!.dismiss()
        }
    }
}
