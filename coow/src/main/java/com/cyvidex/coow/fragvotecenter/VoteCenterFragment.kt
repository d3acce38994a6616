/*
 * Shows one vote type's list of votes and questionnaires, with pull-to-refresh and paged
 * load-more, and opens the matching detail screen on tap. initData copies voteType into
 * VoteCenterPresenter and builds the adapter. initView, refresh and load-more call
 * presenter.loadVoteList with true for a first page or false for the next page. The presenter
 * answers with showVoteList, which replaces or appends rows, or with showLoadFailed. A page size
 * of 20 decides whether more pages are offered.
 */
package com.cyvidex.coow.fragvotecenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actquestionnaire.QuestionNaireActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.VoteAdapter
import com.cyvidex.coow.model.VoteListActModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.layout_custom_list.*

class VoteCenterFragment(private val voteType: Int) : BaseFragment<VoteCenterPresenter>(), VoteCenterView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private lateinit var voteAdapter: VoteAdapter

    override fun createPresenter(): VoteCenterPresenter = VoteCenterPresenter(this)


    override fun initView() {
        // Shows the spinner for the first load; showVoteList or showLoadFailed stops it.
        srl.isRefreshing = true//开始加载圈圈转动
        presenter.loadVoteList(true)
    }

    override fun showVoteList(voteList: List<VoteListActModel.DataBean.VoteListBean>, isNewList: Boolean) {
        srl.isRefreshing = false
        voteAdapter.loadMoreModule.isEnableLoadMore = false //先关闭上拉加载
        if (isNewList) {
            voteAdapter.setList(voteList)
        } else {
            voteAdapter.addData(voteList)
        }
        voteAdapter.loadMoreModule.isEnableLoadMore = true
        // A page with fewer than 20 rows is taken as the last one. For example, 12 rows ends
        // paging with the no-more-data state, while exactly 20 rows leaves load-more ready for
        // another page, even if that next page turns out to be empty.
        if (voteList.size < 20) {
//显示上拉加载没有更多数据了
            voteAdapter.loadMoreModule.loadMoreEnd()
        } else {
            voteAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // The rows shown stay. A failed load-more offers a retry of the same page.
    override fun showLoadFailed(msg: String, refresh: Boolean) {
        showToast(msg)
        srl.isRefreshing = false
        // A failed refresh only stops the spinner, and the load-more state is left as it was.
        if (!refresh) {
            voteAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initData(bundle: Bundle?) {
        srl.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.home_main_green))
        srl.setOnRefreshListener(this)
        rv.layoutManager = LinearLayoutManager(context)
        // The presenter needs this before loadVoteList runs, so that it queries the voteType this
        // fragment was built with.
        presenter.voteType = voteType
        voteAdapter = VoteAdapter(true).apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@VoteCenterFragment)
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
        val onClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: VoteListActModel.DataBean.VoteListBean = voteAdapter.getItem(position)
                // Type "1" opens VoteDetailActivity. Any other value, null included, opens
                // QuestionNaireActivity. Both are given the item's icId.
                if ("1" == item.type) { //去投票详情
                    VoteDetailActivity.Launcher.start(requireContext(), item.icId)
                } else { //去问卷详情
                    QuestionNaireActivity.Launcher.start(requireContext(), item.icId)
                }
            }
        }
        voteAdapter.setOnItemClickListener(onClickListener)
        rv.adapter = voteAdapter
    }

    override fun getLayoutId(): Int = R.layout.layout_custom_list

    override fun onRefresh() {
        // Passing true restarts at the first page, and showVoteList then replaces the rows.
        presenter.loadVoteList(true);
    }

    override fun onLoadMore() {
        // Passing false asks for the next page, which showVoteList appends.
        presenter.loadVoteList(false);
    }
}
