package com.cyvidex.coow.actapplyrecord

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actapplydetail.ApplyDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ApplyRecordAdapter
import com.cyvidex.coow.model.CarRecordModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface ApplyRecordView {
    /**
     * Receives one page, empty when the response has no infoList. isRefresh is the refresh
     * argument of the load, so the screen can tell a first page from an appended one.
     */
    fun showList(list: List<CarRecordModel.DataBean.InfoListBean>, isRefresh: Boolean)
    fun showLoadFailed()
}
