/*
 * Shows either the signed-in account or a sign-in prompt on the account screen, and routes taps
 * from that screen to other screens. Every onResume asks MinePresenter to refresh the user info.
 * The presenter answers through showAccount or showLoggedOutState, and both rewrite tvName and
 * tvInfo. The two record rows open their activity only when UserDbModel.isLoginWithJump returns
 * true. The setting row opens SettingActivity with no such check.
 */
package com.cyvidex.coow.fragmine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvidex.coow.actfkrecored.FkRecordActivity
import com.cyvidex.coow.actmqmyrecord.PublicOpinionRecordActivity
import com.cyvidex.coow.actsetting.SettingActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment<MinePresenter>(), MineView, View.OnClickListener {

    // The fragment hands itself to MinePresenter as the view it reports back to.
    override fun createPresenter(): MinePresenter = MinePresenter(this)


    fun refreshUserInfo() {
        presenter.refreshUserInfo()
    }

    override fun showLoggedOutState() {
        tvName.text = "点击登录"
        tvInfo.text = "别做吃瓜群众啦,快登录!"
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        viewSetting.setOnClickListener(this)
        tvName.setOnClickListener(this)
        layoutsetting.setOnClickListener(this)
        layoutfk.setOnClickListener(this)
        layoutmqmy.setOnClickListener(this)
    }

    override fun showAccount(account: String) {
        tvName.text = account
        tvInfo.text = "欢迎使用生活小二!"
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvName -> {
                // Only the call's side effect matters here, because its boolean result is dropped.
                UserDbModel.isLoginWithJump(context)
            }
            R.id.layoutfk -> {
                if (UserDbModel.isLoginWithJump(context)) {
                    startActivity(Intent(context, FkRecordActivity::class.java))
                }
            }
            R.id.layoutmqmy -> {
                if (UserDbModel.isLoginWithJump(context)) {
                    startActivity(Intent(context, PublicOpinionRecordActivity::class.java))
                }
            }
            R.id.layoutsetting -> {
                // There is no login check, so settings open for logged-out users too.
                startActivity(Intent(context, SettingActivity::class.java))
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here, rather than once in initData, lets a login or logout made on another
        // screen show up when the user comes back.
        refreshUserInfo()
    }

}
