package com.cyvidex.coow.fragmyhome

import com.cyvidex.coow.actmycmy.MyCommunityPresenter
import com.cyvidex.coow.base.ApiClient
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.IcBindIcActModel
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.model.VoteListActModel
import com.cyvidex.coow.player.PlayerStatus

/**
 * The home tab's presenter: the current community's name, its notices, votes and cameras from the server, the menu
 * grid's targets, and the car-pass and face-pass entries.
 */
class MyHomePresenter(view: MyHomeView) : BasePresenter<MyHomeView>(view) {
    /** The last state the camera preview reported. */
    var playerStatus = PlayerStatus.IDLE
        private set
    private var pending = 0

    /**
     * Reloads the community name, the notices and the votes; finishRefresh() once both answers are in. A signed-in user
     * without a current community gets the first community he is bound to.
     */
    fun refresh() {
        if (pending > 0) return
        val name = CurrentCommunityModel.getCommunityName()
        if (name.isNotEmpty() || !UserDbModel.isLogin()) {
            if (name.isNotEmpty()) view.updateCommunityName(name) else refreshCommunityName()
            loadHomeData()
            return
        }
        pending = 2
        view.showGettingBoundState()
        post("/co/community/mine", mapOf("userId" to UserDbModel.getUserId()), IcBindIcActModel::class.java,
            object : ApiClient.Callback<IcBindIcActModel> {
                override fun onSuccess(model: IcBindIcActModel) {
                    model.data?.myCommunityList?.firstOrNull()?.let { MyCommunityPresenter.saveCurrent(it) }
                    pending = 0
                    val bound = CurrentCommunityModel.getCommunityName()
                    if (bound.isNotEmpty()) view.updateCommunityName(bound) else refreshCommunityName()
                    loadHomeData()
                }

                override fun onFailure(msg: String) {
                    pending = 0
                    refreshCommunityName()
                    loadHomeData()
                }
            })
    }

    private fun loadHomeData() {
        pending = 2
        val partner = mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""))
        post("/co/notice/list", partner + mapOf("page" to 1, "pageSize" to NOTICE_COUNT),
            AnnounceActModel::class.java, object : ApiClient.Callback<AnnounceActModel> {
                override fun onSuccess(model: AnnounceActModel) {
                    view.showAnnouncements(model.data?.infoList ?: emptyList())
                    done()
                }

                override fun onFailure(msg: String) {
                    view.showAnnouncements(emptyList())
                    view.showToast(msg)
                    done()
                }
            })
        post("/co/vote/list", partner + mapOf("page" to 1, "pageSize" to VOTE_COUNT),
            VoteListActModel::class.java, object : ApiClient.Callback<VoteListActModel> {
                override fun onSuccess(model: VoteListActModel) {
                    view.showVotes(model.data?.voteList ?: emptyList())
                    done()
                }

                override fun onFailure(msg: String) {
                    done()
                }
            })
    }

    private fun done() {
        if (--pending == 0) view.finishRefresh()
    }

    /** The name of the community chosen on this device, or the "bind a community" prompt. */
    fun refreshCommunityName() {
        val name = CurrentCommunityModel.getCommunityName()
        if (name.isEmpty()) {
            view.showUnboundCommunity()
        } else {
            view.setTriangleVisible(true)
        }
    }

    /** Opens the screen of a menu entry ("全部": all services). */
    fun selectMenu(name: String) {
        val target = MENU_TARGETS[name]
        view.openActivity(target?.let { runCatching { Class.forName(it) }.getOrNull() })
    }

    /** Car pass: the whitelist when the user's application was approved, else the application form. */
    fun openCarPass() {
        view.showApplyStatusLoading()
        post("/co/car/applyStatus", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            StatusModel::class.java, object : ApiClient.Callback<StatusModel> {
                override fun onSuccess(model: StatusModel) {
                    view.retryLoad()
                    if (model.data?.status == "2") view.openVehicleWhitelist() else view.openApplyWhitelist()
                }

                override fun onFailure(msg: String) {
                    view.retryLoad()
                    view.showToast(msg)
                }
            })
    }

    /** Face pass: the stored face when the user has one, else the capture screen. */
    fun openFacePass() {
        view.showJumpingLoading()
        post("/co/face/status", mapOf("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            StatusModel::class.java, object : ApiClient.Callback<StatusModel> {
                override fun onSuccess(model: StatusModel) {
                    view.retryBinding()
                    val path = model.data?.path
                    if (path.isNullOrEmpty()) view.openFaceInput() else view.openFaceSuccess(path)
                }

                override fun onFailure(msg: String) {
                    view.retryBinding()
                    view.showToast(msg)
                }
            })
    }

    /** Loads the community's cameras for the preview strip. */
    fun startPlay() {
        playerStatus = PlayerStatus.LOADING
        post("/co/monitor/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: "")),
            MonitorPictureActModel::class.java, object : ApiClient.Callback<MonitorPictureActModel> {
                override fun onSuccess(model: MonitorPictureActModel) {
                    view.onMonitorPictures(model.data?.list ?: emptyList())
                }

                override fun onFailure(msg: String) {
                    playerStatus = PlayerStatus.FAILED
                }
            })
    }

    fun setPlayerStatus(status: PlayerStatus) {
        playerStatus = status
    }

    /** {"status": "0" none, "1" pending, "2" approved, "path": stored picture} */
    class StatusModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var status: String? = null
            var path: String? = null
        }
    }

    companion object {
        private const val NOTICE_COUNT = 5
        private const val VOTE_COUNT = 3

        /** The menu grid's entries and the screens they open (as in the all-services screen). */
        private val MENU_TARGETS = mapOf(
            "报事报修" to "com.cyvidex.coow.actrtr.ReportToRepairActivity",
            "物业缴费" to "com.cyvidex.coow.actpropertypay.PropertyPayActivity",
            "民情民意" to "com.cyvidex.coow.actmqmy.MqmyActivity",
            "访客管理" to "com.cyvidex.coow.actvisitormanage.VisitorManageActivity",
            "防范宣传" to "com.cyvidex.coow.actpreventivelist.PreventiveListActivity",
            "党员足迹" to "com.cyvidex.coow.actdyfc.DyfcActivity",
            "网格工作站" to "com.cyvidex.coow.actgridmemberlist.GridMemberListActivity",
            "全部" to "com.cyvidex.coow.actmoreservice.MoreServiceActivity"
        )
    }
}
