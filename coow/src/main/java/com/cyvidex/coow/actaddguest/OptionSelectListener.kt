/*
 * Writes the confirmed picker choice into the activity's matching TextView. It looks up options1
 * in the same Constants list that showPicker loaded into the picker, so the index stays in range.
 * The options2, options3 and v parameters go unused.
 */
package com.cyvidex.coow.actaddguest

import android.view.View
import android.widget.TextView

import com.cyvidex.coow.constant.Constants
import com.cyvidex.mss.R

import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class OptionSelectListener(val isSex: Boolean, val activity: AddGuestActivity, val isIdType: Boolean, val isYesOrNo: Boolean) : OnOptionsSelectListener {
    /**
     * Only the first wheel matters, because showPicker loads a single list.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when {
            isSex -> {
                activity.findViewById<TextView>(R.id.tvSex).text = Constants.LIST_SEX[options1]
            }
            isIdType -> {
                activity.findViewById<TextView>(R.id.tvIdType).text = Constants.LIST_ID_TYPE[options1]
            }
            isYesOrNo -> {
                activity.findViewById<TextView>(R.id.tvIsStarVisitor).text = Constants.LIST_YES_OR_NO[options1]
            }
        }
    }
}
