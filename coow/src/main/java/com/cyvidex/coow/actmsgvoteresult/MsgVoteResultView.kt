package com.cyvidex.coow.actmsgvoteresult

import com.cyvidex.coow.model.QueryMsgActModel.DataBean.SysMessageListBean

/** The vote results screen as its presenter sees it: p shows a page of messages. */
interface MsgVoteResultView {
    fun p(sysMessageList: List<SysMessageListBean?>, refresh: Boolean)
    fun showLoadFailed(msg: String, refresh: Boolean)
}
