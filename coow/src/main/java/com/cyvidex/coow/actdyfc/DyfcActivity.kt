/*
 * Lists entries in a vertical RecyclerView backed by a DyfcAdapter whose data is set once in
 * initData. Tapping any entry opens DyfcDetailActivity.
 */
package com.cyvidex.coow.actdyfc

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.actdyfcdetail.DyfcDetailActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.DyfcAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_dyfc.*

class DyfcActivity : BaseTitleActivity<DyfcPresenter>(), DyfcView {



    private lateinit var dyfcAdapter: DyfcAdapter

    override fun createPresenter(): DyfcPresenter = DyfcPresenter(this)
    override fun getLayoutId(): Int = R.layout.activity_dyfc
    override fun getTitleText(): String = "党员足迹"
    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        mRecycleView.layoutManager = LinearLayoutManager(this)
        dyfcAdapter = DyfcAdapter()
        mRecycleView.adapter = dyfcAdapter


        // Three empty strings give the list three entries. None of them carries data, so the click
        // handler below ignores which one was tapped.
        val arrayList = ArrayList<String>()
        arrayList.add("")
        arrayList.add("")
        arrayList.add("")
        dyfcAdapter.setList(arrayList)

        // Every item starts the same DyfcDetailActivity with no extras, because the adapter, view
        // and position arguments are all discarded.
        dyfcAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(this, DyfcDetailActivity::class.java))
        }


    }
}
