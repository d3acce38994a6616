package com.cyvidex.coow.actmonitor

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.player.PlayerStatus

/**
 * The community's cameras: their list, the chosen camera (indexCode), its preview address from the server, and the
 * player's state. While a preview address is being fetched, the presenter is busy.
 */
class MonitorPresenter(view: MonitorView) : BasePresenter<MonitorView>(view) {
    private val pictures = ArrayList<MonitorPictureActModel.DataBean.ListBean>()
    private var indexCode = ""
    private var playUrl = ""
    private var playerStatus = PlayerStatus.IDLE
    private var busy = false
    private var surfaceReady = false

    fun getPictureList(): List<MonitorPictureActModel.DataBean.ListBean> = pictures
    fun getIndexCode(): String = indexCode
    fun setIndexCode(code: String) { indexCode = code }
    fun getPlayUrl(): String = playUrl
    fun getPlayerStatus(): PlayerStatus = playerStatus
    fun setPlayerStatus(status: PlayerStatus) { playerStatus = status }
    fun isBusy(): Boolean = busy

    /** The cameras; the first one is chosen when none is. */
    fun loadPictureList() {
        post("/co/monitor/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: "")),
            MonitorPictureActModel::class.java, { m ->
                pictures.clear()
                pictures.addAll(m.data?.list ?: emptyList())
                if (indexCode.isEmpty() && pictures.isNotEmpty()) indexCode = pictures[0].indexCode ?: ""
                view.setPictureList(pictures)
                view.updateCheckedState()
                if (indexCode.isNotEmpty()) startPreview(indexCode)
            }, { view.setPictureList(emptyList()) })
    }

    /** Fetches the camera's preview address, then plays it once the surface is there. */
    fun startPreview(code: String) {
        if (busy) return
        busy = true
        indexCode = code
        if (playerStatus == PlayerStatus.SUCCESS) view?.stopPlay()
        post("/co/monitor/previewUrl", mapOf("indexCode" to code), PreviewModel::class.java, { m ->
            busy = false
            playUrl = m.data?.url ?: ""
            view.updateCheckedState()
            if (surfaceReady) view.startPlay()
        }, {
            busy = false
            view.onCleared()
        })
    }

    /** The preview's surface exists: play what was fetched. */
    fun onSurfaceAvailable() {
        surfaceReady = true
        if (playUrl.isNotEmpty() && !busy) view?.startPlay()
    }

    class PreviewModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var url: String? = null
        }
    }
}
