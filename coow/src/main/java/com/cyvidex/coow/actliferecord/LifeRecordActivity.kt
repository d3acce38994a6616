/*
 * Shows the payment record list in a vertical RecyclerView under the title "缴费记录". The adapter is
 * created here with no items passed in. While it has nothing to show, the screen falls back on the
 * empty-state layout registered on the adapter.
 */
package com.cyvidex.coow.actliferecord

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.LifeRecordAdapter
import com.cyvidex.mss.R

class LifeRecordActivity : BaseTitleActivity<LifeRecordPresenter>(), LifeRecordView{




    override fun initView() {


    }
    /**
     * Assigned in initData, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var lifeRecordAdapter: LifeRecordAdapter

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager=LinearLayoutManager(this)
        lifeRecordAdapter = LifeRecordAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).adapter=lifeRecordAdapter
        // Registered after the adapter is attached; this is the view shown whenever the list has
        // no rows.
        lifeRecordAdapter.setEmptyView(R.layout.layout_life_empty_view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_life_record
    }

    override fun getTitleText(): String {
        return "缴费记录"
    }

    override fun createPresenter(): LifeRecordPresenter {
        return LifeRecordPresenter(this)
    }
}
