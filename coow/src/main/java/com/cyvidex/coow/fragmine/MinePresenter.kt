package com.cyvidex.coow.fragmine

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel

/** The "mine" tab's presenter: the signed-in account (masked), or the logged-out prompt. */
class MinePresenter(view: MineView) : BasePresenter<MineView>(view) {

    fun refreshUserInfo() {
        val v = view ?: return
        if (UserDbModel.isLogin()) v.showAccount(UserDbModel.getmSecAccount()) else v.showLoggedOutState()
    }
}
