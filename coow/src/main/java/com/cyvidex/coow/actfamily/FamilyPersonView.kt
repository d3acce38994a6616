/*
 * The residents screen: a house name, its residents, refresh and loading state, request failures
 * and messages.
 */
package com.cyvidex.coow.actfamily

import com.cyvidex.coow.model.FamiylPersonModel

/** The screen as its presenter sees it. */
interface FamilyPersonView {
    fun showLoading(isLoading: Boolean)
    fun setHouseName(name: String)
    fun showResidents(info: List<FamiylPersonModel.DataBean.IcResidentsBean>)
    fun finishRefresh()
    fun onRequestFailed()
    fun showToast(msg: String)
}
