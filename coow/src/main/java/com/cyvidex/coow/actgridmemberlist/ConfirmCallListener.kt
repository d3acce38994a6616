package com.cyvidex.coow.actgridmemberlist

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.cyvidex.coow.model.GridMemberModel

/** "确定" of the call dialog: opens the dialer with the grid worker's number. */
class ConfirmCallListener(private val adapter: GridPersonAdapter, private val item: GridMemberModel.DataBean.GridListBean.UserListBean) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        adapter.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile)))
    }
}
