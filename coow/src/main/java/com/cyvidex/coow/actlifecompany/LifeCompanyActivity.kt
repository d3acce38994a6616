/*
 * Shows a vertical list of payment companies. initData gives the RecyclerView a
 * LinearLayoutManager and a PaymentCompanyAdapter, then fills the adapter with a fixed list of
 * eight company names built in code. The presenter is not consulted for the list.
 */
package com.cyvidex.coow.actlifecompany

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.PaymentCompanyAdapter
import com.cyvidex.mss.R

class LifeCompanyActivity : BaseTitleActivity<LifeCompanyPresenter>(
), LifeCompanyView {
    /**
     * Assigned in initData. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var paymentCompanyAdatpter :PaymentCompanyAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_life_company
    }

    override fun getTitleText(): String? {
        return "选择缴费单位"
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager = LinearLayoutManager(this)
        paymentCompanyAdatpter = PaymentCompanyAdapter()
        findViewById<RecyclerView>(R.id.mRecycleView).adapter = paymentCompanyAdatpter
        // The names are hard-coded here and are not loaded from anywhere.
        val list = ArrayList<String>()
        list.add("泰州市水务有限公司")
        list.add("兴化自来水总公司")
        list.add("江苏省泰兴市自来水公司")
        list.add("泰州市姜城水务有限责任公司")
        list.add("泰州市永安自来水有限公司")
        list.add("泰州市高港自来水有限公司")
        list.add("陈苏顺和水务")
        list.add("靖江市华汇水务有限公司")
        // The adapter receives the filled list only after it is attached, so the rows appear when
        // setList runs.
        paymentCompanyAdatpter.setList(list)


    }

    override fun createPresenter(): LifeCompanyPresenter {
        return LifeCompanyPresenter(this)
    }

}
