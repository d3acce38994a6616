/*
 * Lists the calls NoticeListPresenter makes on the notice list screen after each page request.
 */
package com.cyvidex.coow.actnoticelist

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actnoticedetail.NoticeDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.NoticeAdapter
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface NoticeListView {
    /**
     * When refresh is true, the items start from the first page. The list is empty when the
     * response has no data.
     */
    fun showList(infoList: List<AnnounceActModel.DataBean.InfoListBean>, refresh: Boolean)
    /**
     * The presenter's page counter moves only on success, so a retry asks for the same page again.
     */
    fun showLoadFailed(msg: String, refresh: Boolean)
}
