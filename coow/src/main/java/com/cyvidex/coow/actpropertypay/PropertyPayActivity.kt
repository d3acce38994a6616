/*
 * Shows the "物业缴费" screen as a vertical list backed by a PropertyPayAdapter. initData creates and
 * attaches the adapter, and initView fills it. mAdapter is lateinit, so initView throws if it runs
 * before initData.
 */
package com.cyvidex.coow.actpropertypay

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.PropertyPayAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_property_pay.*

class PropertyPayActivity : BaseTitleActivity<PropertyPayPresenter>(), PropertyPayView {

    private lateinit var mAdapter: PropertyPayAdapter

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        mAdapter = PropertyPayAdapter() //创建适配器实例
        // Nested scrolling is turned off for the list.
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(context) //布局管理器设为垂直布局管理器
        rv.adapter = mAdapter //绑定适配
    }

    override fun initView() {
        val list = ArrayList<String>() //创建空列表
        // Each string is one row, so three rows are shown. The strings are all empty, so they
        // carry no content.
        list.add("")
        list.add("")
        list.add("")
        mAdapter.setList(list) //用于在适配器中设置数据列表的方法
    }

    override fun getTitleText(): String {
        return "物业缴费"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_pay
    }

    override fun createPresenter(): PropertyPayPresenter {
        return PropertyPayPresenter(this)
    }
}
