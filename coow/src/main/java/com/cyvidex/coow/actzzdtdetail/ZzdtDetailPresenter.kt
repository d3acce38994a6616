package com.cyvidex.coow.actzzdtdetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.ZzSwListActModel

/** One village news entry: its title, time, text and pictures (imgOss, ";"-separated). */
class ZzdtDetailPresenter(view: ZzdtDetailView) : BasePresenter<ZzdtDetailView>(view) {
    private var icId = ""
    private var requested = false

    /** Loads the entry that fetchDetail named, unless that already asked for it. */
    fun loadDetail() {
        if (!requested && icId.isNotEmpty()) fetchDetail(icId)
    }

    fun fetchDetail(icId: String) {
        this.icId = icId
        requested = true
        post("/co/village/dynamic/detail", mapOf("icId" to icId), VillageDynamicModel::class.java, { m ->
            val entry = m.data ?: return@post
            view.showTitle(entry.title)
            view.showTime(entry.createTime)
            view.showContent(entry.content)
            view.showImages(entry.imgOss?.split(";")?.filter { it.isNotBlank() }?.toTypedArray() ?: emptyArray())
        }, { msg ->
            requested = false
            view.showToast(msg)
        })
    }

    class VillageDynamicModel : BaseActModel() {
        var data: ZzSwListActModel.DataBean.VillageDynamicListBean? = null
    }
}
