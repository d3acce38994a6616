/*
 * Shows a vertical RecyclerView list through FzzxAdapter and opens FzzxDetailActivity when a row
 * is tapped. The overrides give BaseTitleActivity its presenter, layout and title, and initData
 * does all the setup.
 */
package com.cyvidex.coow.actfzzx

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvidex.coow.actfzzxdetail.FzzxDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.FzzxAdapter
import com.cyvidex.mss.R

class FzzxActivity : BaseTitleActivity<FzzxPresenter>(), FzzxView {

    override fun createPresenter(): FzzxPresenter {
        return FzzxPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fzzx
    }

    /**
     * Assigned in initData; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var fzzxAdapter: FzzxAdapter

    override fun getTitleText(): String {
        return "法制资讯"
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager = LinearLayoutManager(this)
        fzzxAdapter = FzzxAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).adapter = fzzxAdapter

        // Three empty strings give the adapter three rows; what each row shows is up to
        // FzzxAdapter.
        val dataL = mutableListOf<String>("", "", "")
        fzzxAdapter.setList(dataL)

        // The position is not read, so every row opens the same detail screen and the Intent
        // carries no extras.
        fzzxAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            startActivity(Intent(this, FzzxDetailActivity::class.java))
        }

    }
}
