/*
 * Fills in the custom picker layout: it sets the title for the field being picked and wires its
 * cancel and confirm buttons to the activity's current pickerView.
 */
package com.cyvidex.coow.actaddguest

import android.view.View
import android.widget.TextView

import com.cyvidex.mss.R

import com.bigkoo.pickerview.listener.CustomListener

class DialogLayoutListener(val isSex: Boolean, val isIdType: Boolean, val isYesOrNo: Boolean, val activity: AddGuestActivity) : CustomListener {
    override fun customLayout(v: View) {
        val tvTagTitle = v.findViewById<TextView>(R.id.tvTagTitle)

        when {
            isSex -> {
                tvTagTitle.text = "选择性别"
            }
            isIdType -> {
                tvTagTitle.text = "选择证件类型"
            }
            isYesOrNo -> {
                tvTagTitle.text = "是否是星级访客"
            }
        }

        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
        // The helpers are in a companion object, so they get the activity passed in rather than
        // reading the listener's field.
        tvCancel.setOnClickListener { view -> onCancelClicked(activity, view) }
        tvConfirm.setOnClickListener { view -> onConfirmClicked(activity, view) }
    }

    companion object {
        private fun onCancelClicked(activity: AddGuestActivity, v: View) {
            activity.pickerView!!.dismiss()
        }

        private fun onConfirmClicked(activity: AddGuestActivity, v: View) {
            // returnData passes the wheel's current indices to the picker's
            // OnOptionsSelectListener, which here is OptionSelectListener, before the dialog
            // closes; cancel skips it, so the field keeps its old text.
            activity.pickerView!!.returnData()
            activity.pickerView!!.dismiss()
        }
    }
}
