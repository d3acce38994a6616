package com.cyvidex.coow.actgridmemberlist

import android.content.DialogInterface

/** "取消" of the call dialog: closes it. */
class CancelCallListener(private val adapter: GridPersonAdapter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
