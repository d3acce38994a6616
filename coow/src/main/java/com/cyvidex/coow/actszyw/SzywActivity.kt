/*
 * Shows a titled screen with a vertical RecyclerView backed by SzywAdapter, filled in initData
 * with a fixed list; SzywPresenter is created but this activity never calls it.
 */
package com.cyvidex.coow.actszyw

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.SzywAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_szyw.*

//时政要闻
class SzywActivity : BaseTitleActivity<SzywPresenter>(),SzywView {
    private lateinit var szywAdapter: SzywAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_szyw
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        // The layout manager and adapter are attached before setList, so the four rows are laid
        // out on the first pass.
        mRecycleView.layoutManager=LinearLayoutManager(this)
        szywAdapter= SzywAdapter()
        mRecycleView.adapter=szywAdapter
        // Four empty strings give the adapter exactly four rows; anything each row shows comes
        // from SzywAdapter, not from these values.
        val list= ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        szywAdapter.setList(list)
    }

    override fun createPresenter(): SzywPresenter? {
        return SzywPresenter(this)
    }
    override fun getTitleText(): String {
        return "时政要闻"
    }

}
