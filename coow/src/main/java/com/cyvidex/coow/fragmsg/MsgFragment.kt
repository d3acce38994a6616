/*
 * Message screen whose only setup is writing its title into tv_custom_title_name from initData.
 * MsgPresenter is built with the fragment as its view.
 */
package com.cyvidex.coow.fragmsg

import android.os.Bundle
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.fragment_message_center.*

class MsgFragment : BaseFragment<MsgPresenter>(), MsgView {

    override fun createPresenter(): MsgPresenter = MsgPresenter(this)

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        tv_custom_title_name.text = "消息"
    }

    override fun getLayoutId(): Int = R.layout.fragment_message_center

}
