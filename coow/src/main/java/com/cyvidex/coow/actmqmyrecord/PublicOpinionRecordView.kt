/*
 * Lets the record presenter hand over one page of opinions, or a failure message, each with the
 * refresh flag of the request that produced it.
 */
package com.cyvidex.coow.actmqmyrecord

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cyvidex.coow.actmqmyrecorddetail.MqmyRecordDetailActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.PublicOpinionRecordAdapter
import com.cyvidex.coow.model.MqmyRecordActModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface PublicOpinionRecordView {
    /**
     * Receives an empty list when the reply has no opinionList.
     */
    fun showRecords( list: List<MqmyRecordActModel.DataBean.OpinionListBean>, isRefresh: Boolean )
    /**
     * The message comes from the failed request, and the page state was not marked as loaded.
     */
    fun showLoadFailed(msg: String, refresh: Boolean)
}
