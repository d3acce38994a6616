package com.cyvidex.coow.actmsgauditnotice

import com.cyvidex.coow.model.QueryMsgActModel

/** The screen as its presenter sees it. */
interface MsgAuditView {
    fun showNotices(sysMessageList: List<QueryMsgActModel.DataBean.SysMessageListBean>, isRefresh: Boolean)
    fun showLoadFailed(msg: String, refresh: Boolean)
}
