/*
 * Loads one opinion by icId and spreads it over the view: its appeal, type icon and name, and
 * description pictures. The answer panel appears only when a handling result exists. setIcId must
 * come first, or an empty icId is sent. Both refresh indicators stop on success and on failure
 * alike.
 */
package com.cyvidex.coow.actmqmyrecorddetail

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.mss.R

/** One public-opinion report: the user's appeal, its pictures, and the community's answer when there is one. */
class RecordDetailPresenter(view: RecordDetailView) : BasePresenter<RecordDetailView>(view) {
    private var icId = ""

    fun setIcId(icId: String) {
        this.icId = icId
    }

    fun loadData() {
        post("/co/opinion/detail", mapOf("icId" to icId), DetailModel::class.java, { m ->
            view.stopRefreshing()
            view.finishRefresh()
            // The refresh has already stopped, so a reply without data changes nothing else.
            val d = m.data ?: return@post
            view.showMyAppeal(d.appeal)
            // A null or unknown type gives the first icon and an empty name.
            view.showVoteType(TYPE_ICONS[d.type] ?: R.drawable.ic_mqmy_record_type1, TYPE_NAMES[d.type] ?: "")
            view.showDescImages(split(d.imgsOss))
            if (d.handleResult.isNullOrEmpty()) {
                view.hideHandleResult()
            } else {
                view.showHandleResultPanel()
                // A missing attachment address or name is passed as an empty string.
                view.showHandleResult(d.handleResult!!, split(d.handleImgsOss), d.attachOss ?: "", d.attachName ?: "")
            }
        }, {
            view.stopRefreshing()
            view.finishRefresh()
        })
    }

    /**
     * Example: "a.jpg;;b.jpg; " gives [a.jpg, b.jpg]; null gives an empty list.
     */
    private fun split(s: String?) = ArrayList(s?.split(";")?.filter { it.isNotBlank() } ?: emptyList())

    class DetailModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var type: String? = null
            var appeal: String? = null
            var imgsOss: String? = null
            var handleResult: String? = null
            var handleImgsOss: String? = null
            var attachOss: String? = null
            var attachName: String? = null
        }
    }

    companion object {
        /** As the record list names them: "0" suggestion, "1" report, "2" help, "3" other. */
        private val TYPE_NAMES = mapOf("0" to "建议", "1" to "举报", "2" to "求助", "3" to "其他")
        private val TYPE_ICONS = mapOf("0" to R.drawable.ic_mqmy_record_type1, "1" to R.drawable.ic_mqmy_record_type2,
            "2" to R.drawable.ic_mqmy_record_type3, "3" to R.drawable.ic_mqmy_record_type4)
    }
}
