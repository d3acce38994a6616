package com.cyvidex.coow.actswgkdetail

import com.cyvidex.coow.actzzdtdetail.ZzdtDetailPresenter.VillageDynamicModel
import com.cyvidex.coow.base.BasePresenter

/** One entry of the affairs made public: its title, time, text and pictures. */
class SwgkDetailPresenter(view: SwgkDetailView) : BasePresenter<SwgkDetailView>(view) {
    private var icId = ""
    private var requested = false

    /** Loads the entry that loadDetail named, unless that already asked for it. */
    fun loadNotice() {
        if (!requested && icId.isNotEmpty()) loadDetail(icId)
    }

    fun loadDetail(icId: String) {
        this.icId = icId
        requested = true
        post("/co/village/dynamic/detail", mapOf("icId" to icId), VillageDynamicModel::class.java, { m ->
            val entry = m.data ?: return@post
            view.showNoticeTitle(entry.title ?: "")
            view.showNoticeTime(entry.createTime ?: "")
            view.showNoticeContent(entry.content ?: "")
            view.showImages(entry.imgOss?.split(";")?.filter { it.isNotBlank() }?.toTypedArray() ?: emptyArray())
        }, { msg ->
            requested = false
            view.showToast(msg)
        })
    }
}
