/*
 * Callbacks the home tab presenter drives: the community name or unbound prompt, notices, votes,
 * camera pictures, status loading around car and face pass, and navigation.
 */
package com.cyvidex.coow.fragmyhome

import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.model.VoteListActModel

/** What the home tab (MyHomeFragment) shows for its presenter. */
interface MyHomeView {
    fun showApplyStatusLoading()
    fun showUnboundCommunity()
    fun showAnnouncements(infoList: List<AnnounceActModel.DataBean.InfoListBean>)
    fun showVotes(voteList: List<VoteListActModel.DataBean.VoteListBean>)
    fun retryLoad()
    fun onMonitorPictures(list: List<MonitorPictureActModel.DataBean.ListBean>)
    /**
     * Called once per refresh, after both the notice and the vote answers, failed or not.
     */
    fun finishRefresh()
    fun setTriangleVisible(visible: Boolean)
    fun showGettingBoundState()
    fun showJumpingLoading()
    fun retryBinding()
    fun updateCommunityName(commodityName: String)
    fun openDecorationRegist()
    fun openVehicleWhitelist()
    fun openApplyWhitelist()
    fun openFaceInput()
    fun openDecorationReview(icId: String)
    fun openFaceSuccess(path: String)
    /**
     * clazz is null when the menu name has no target or its class cannot be loaded.
     */
    fun openActivity(clazz: Class<*>?)
    fun showToast(msg: String)
}
