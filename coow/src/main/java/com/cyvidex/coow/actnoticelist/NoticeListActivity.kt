/*
 * Shows notices as a paged list. initView and swipe-to-refresh ask the presenter for the first
 * page, and reaching the end of the list asks for the next. The presenter answers through showList
 * or showLoadFailed, passing back the same refresh flag. A refresh result replaces the rows, and a
 * load-more result appends them.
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
import kotlinx.android.synthetic.main.activity_notice_list.*

class NoticeListActivity : BaseTitleActivity<NoticeListPresenter>(), NoticeListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    override fun showList(infoList: List<AnnounceActModel.DataBean.InfoListBean>, refresh: Boolean) {
        srl.isRefreshing = false
        noticeAdapter.loadMoreModule.isEnableLoadMore = true
        if (refresh) {
            noticeAdapter.setList(infoList)
        } else {
            noticeAdapter.addData(infoList)
        }
        // A page shorter than 20 rows ends paging: 15 rows calls loadMoreEnd and no more requests
        // follow, while exactly 20 calls loadMoreComplete, so a last page of exactly 20 costs one
        // more request that returns fewer.
        if (infoList.size < 20) {
            noticeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            noticeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        // A failed refresh leaves the load-more state as it was.
        if (!refresh) {
            noticeAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_notice_list

    override fun onLoadMore() {
        presenter.loadNotices(false)
    }

    override fun getTitleText(): String = "公告通知"
    override fun initView() {
        presenter.loadNotices(true)
    }

    override fun onRefresh() {
        presenter.loadNotices(true)
    }

    private lateinit var noticeAdapter: NoticeAdapter
    // noticeAdapter must be assigned here before showList or showLoadFailed run, because reading
    // the lateinit field earlier throws.
    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        srl.setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        srl.setOnRefreshListener(this)

        rv.layoutManager = LinearLayoutManager(context)
        noticeAdapter = NoticeAdapter()
        noticeAdapter.loadMoreModule.isEnableLoadMore = true
        noticeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        noticeAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more starts on its own when the end is reached, but not when the first page does
        // not fill the screen.
        noticeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        noticeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A null item is skipped; otherwise its icId is passed to the detail screen, which
                // reads it as the "icId" extra.
                noticeAdapter.getItem(position)?.apply {
                    NoticeDetailActivity.of(this@NoticeListActivity.activity, icId)
                }
            }
        })
        rv.adapter = noticeAdapter
    }


    override fun createPresenter(): NoticeListPresenter? = NoticeListPresenter(this)
}
