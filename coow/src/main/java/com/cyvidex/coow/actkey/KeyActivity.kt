/*
 * Supplies the layout, the title text and a KeyPresenter to BaseTitleActivity. Both initView and
 * initData are empty, so no further setup happens on this screen.
 */
package com.cyvidex.coow.actkey

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class KeyActivity : BaseTitleActivity<KeyPresenter>(
), KeyView {

    override fun getLayoutId(): Int {
        return R.layout.activity_key
    }

    override fun getTitleText(): String? {
        return "钥匙托管"
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun createPresenter(): KeyPresenter {
        return KeyPresenter(this)
    }

}
