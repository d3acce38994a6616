/*
 * Shows a satisfaction-survey list: a vertical RecyclerView backed by a DegreeAdapter whose data
 * is set once in initData.
 */
package com.cyvidex.coow.actdegree

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.DegreeAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_degree.*

class DegreeActivity : BaseTitleActivity<DegreePresenter>(), DegreeView {
    override fun createPresenter(): DegreePresenter = DegreePresenter(this)
    override fun getLayoutId(): Int = R.layout.activity_degree
    override fun getTitleText(): String = "满意度调查"
    override fun initView() {
    }

    // This is lateinit and is assigned in initData, so reading it before that call throws.
    lateinit var degreeAdapter: DegreeAdapter
    override fun initData(bundle: Bundle?) {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        degreeAdapter = DegreeAdapter()
        mRecycleView.adapter = degreeAdapter


        // Twelve empty strings become the adapter's data, which gives twelve entries. The values
        // themselves carry nothing, so what each row shows is left to DegreeAdapter.
        val arrayList = ArrayList<String>()
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")

        degreeAdapter.setList(arrayList)
    }
}
