/*
 * Fetches an agreement's title and content by type and shows them. A failed request shows its
 * message instead.
 */
package com.cyvidex.coow.actsetting

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.BaseActModel

/** The agreement's current wording from the server ("1" privacy policy, "2" user agreement). */
class YsxyPresenter(view: YsxyView) : BasePresenter<YsxyView>(view) {

    fun loadAgreement(type: String) {
        // A missing title or content is shown as an empty string.
        post("/co/agreement", mapOf("type" to type), AgreementModel::class.java,
            { m -> view.showAgreement(m.data?.title ?: "", m.data?.content ?: "") }, { msg -> view.showToast(msg) })
    }

    /**
     * Reply shape for the agreement request, with title and content under data.
     */
    class AgreementModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var title: String? = null
            var content: String? = null
        }
    }
}
