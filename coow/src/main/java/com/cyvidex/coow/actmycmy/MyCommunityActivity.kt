/*
 * Lists the user's communities in a pull-to-refresh RecyclerView and offers a button to bind
 * another. presenter.e is called on every onResume and on pull-down. w2 replaces the adapter
 * contents, dropping null entries, and stops the spinner. Tapping a row passes that item to
 * presenter.d, and D closes the screen.
 */
package com.cyvidex.coow.actmycmy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MyCommunityAdapter
import com.cyvidex.coow.model.IcBindIcActModel.DataBean.MyCommunityListBean
import com.cyvidex.mss.R

/**
 * 我的社区
 */
class MyCommunityActivity : BaseTitleActivity<MyCommunityPresenter>(), MyCommunityView,
    View.OnClickListener {
    override fun getLayoutId(): Int
        = R.layout.activity_my_community
    override fun getTitleText(): String
        = "我的社区"

    /**
     * Only calls finish(), so no result is set for the screen that opened this one.
     */
    override fun D() {
        finish()
    }

    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        mAdapter = MyCommunityAdapter()
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            presenter.d(mAdapter.getItem(
                position
            ))
        })
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(ContextCompat.getColor(context, R.color.home_main_green))
        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { presenter.e() }
        findViewById<Button>(R.id.btn_bind_community).setOnClickListener(this)
    }

    override fun createPresenter(): MyCommunityPresenter {
        return MyCommunityPresenter(this)
    }

    override fun onClick(v: View) {
        // ChoseCommunityActivity is started without asking for a result; the list is refreshed by
        // onResume when the user returns.
        if (v.id == R.id.btn_bind_community) { //绑定新的社区
            startActivity(Intent(context, ChoseCommunityActivity::class.java))
        }
    }

    /**
     * Reloading here rather than in initData fetches the list again each time the screen comes
     * back to the front, including the first display after onCreate.
     */
    override fun onResume() {
        super.onResume()
        presenter.e()
    }

    override fun w2(commodityList: List<MyCommunityListBean?>) {
        // setList replaces every row, so an empty list clears the screen. The spinner is stopped
        // whether the reload came from a pull-down or from onResume.
        mAdapter.setList(commodityList.filterNotNull())
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
    }

    /**
     * This is assigned in initData; if w2 or the click listener read it before then, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MyCommunityAdapter
}
