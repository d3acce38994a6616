/*
 * Fetches one notice by its id and pushes its fields to the screen, showing each missing text as
 * an empty string.
 */
package com.cyvidex.coow.actnoticedetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.coow.model.BaseActModel

/** One notice: its title, time, text and pictures (imgOss, ";"-separated). */
class NoticeDetailPresenter(view: NoticeDetailView) : BasePresenter<NoticeDetailView>(view) {
    private var icId = ""
    /**
     * Set by loadDetail before its request, so start does not ask for the same notice twice.
     */
    private var requested = false

    /** Loads the notice that loadDetail named, unless that already asked for it. */
    fun start() {
        if (!requested && icId.isNotEmpty()) loadDetail(icId)
    }

    fun loadDetail(icId: String) {
        this.icId = icId
        requested = true
        post("/co/notice/detail", mapOf("icId" to icId), NoticeDetailModel::class.java, { m ->
            val notice = m.data ?: return@post
            view.showTitle(notice.title ?: "")
            view.showTime(notice.publishTime ?: "")
            view.showContent(notice.content ?: "")
            // Splits on ";" and drops blank parts, so "a.jpg;;b.jpg;" gives two URLs. With none,
            // showImages is not called.
            val imgs = notice.imgOss?.split(";")?.filter { it.isNotBlank() } ?: emptyList()
            if (imgs.isNotEmpty()) view.showImages(imgs.toTypedArray())
        }, { })
    }

    class NoticeDetailModel : BaseActModel() {
        var data: AnnounceActModel.DataBean.InfoListBean? = null
    }
}
