/*
 * Shows the "物业热线" screen from activity_property_phone. initData and initView are empty, so the
 * static layout is all it displays, with a PropertyPhonePresenter bound to it.
 */
package com.cyvidex.coow.actpropertyphone

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class PropertyPhoneActivity : BaseTitleActivity<PropertyPhonePresenter>(), PropertyPhoneView {
    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {

    }

    override fun getTitleText(): String {
        return "物业热线"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_phone
    }

    override fun createPresenter(): PropertyPhonePresenter {
        return PropertyPhonePresenter(this)
    }
}
