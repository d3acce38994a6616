package com.cyvidex.coow.actmsgfeedback

import com.cyvidex.coow.model.QueryMsgActModel

/** The screen as its presenter sees it. */
interface MsgFeedbackView {
    fun showMessages(sysMessageList: List<QueryMsgActModel.DataBean.SysMessageListBean>, refresh: Boolean)
    fun showLoadFailed(msg: String, refresh: Boolean)
}
