package com.cyvidex.coow.fragmine

/** The "mine" tab (MineFragment) as its presenter sees it. */
interface MineView {
    fun showLoggedOutState()
    fun showAccount(account: String)
}
