/*
 * Drives the place-code application form. resetStatus fetches the user's earlier application and
 * has the view refill the form with it. submit reads every field from the view, checks the
 * required ones in a fixed order and posts them with the status the caller passes. The view is
 * both the source of the values and the target of progress, success and error feedback.
 */
package com.cyvidex.coow.actscanadd

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.CodeStatusModel

/**
 * The place-code application form (status "-1": none yet, "0": being verified, "2": refused and to be sent again).
 */
class ScanAddPresenter(view: ScanAddView) : BasePresenter<ScanAddView>(view) {

    /** A refused application: its earlier values fill the form again. */
    fun resetStatus() {
        // A reply with no application leaves the form as it is, and a failed request is ignored.
        post("/co/placeCode/status", mapOf("userId" to UserDbModel.getUserId()), CodeStatusModel::class.java,
            { m -> m.data?.locationCodeApply?.let { view.fillForm(it) } }, { })
    }

    fun submit(status: String) {
        // Everything sent is read from this view at the moment of submit.
        val v = view ?: return
        // A form the view reports as not editable is never checked or sent.
        if (!v.isEditable()) return
        // Only the first missing field's message is shown. With the name filled but the ID number
        // blank, only the ID-number message appears and nothing is posted. Lat, lon, province and
        // city are not checked.
        val error = when {
            v.getName().isBlank() -> "请输入姓名"
            v.getIdCard().isBlank() -> "请输入身份证号"
            v.getAreaName().isBlank() -> "请输入场所名称"
            v.getAddress().isBlank() -> "请选择场所地址"
            v.getPlaceType().isBlank() -> "请选择场所类型"
            v.getImagePath().isBlank() -> "请上传营业执照"
            !v.isAgreed() -> "请阅读并同意相关协议"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        // Turned off again by both callbacks, so the submitting state never outlives the request.
        v.showSubmitting(true)
        // The status argument is sent unchanged, so the caller picks whether this is a first or a
        // repeated application.
        post("/co/placeCode/apply", mapOf("userId" to UserDbModel.getUserId(), "status" to status, "name" to v.getName(),
            "idCard" to v.getIdCard(), "placeName" to v.getAreaName(), "detailAddress" to v.getAddress(),
            "placeType" to v.getPlaceType(), "lat" to v.getLat(), "lon" to v.getLon(), "province" to v.getProvince(),
            "city" to v.getCity(), "businessLicenseImg" to picture(v.getImagePath())), BaseActModel::class.java, {
            view.showSubmitting(false)
            // Shown only after a successful reply.
            view.showVerifying()
        }, { msg ->
            view.showSubmitting(false)
            view.showToast(msg)
        })
    }
}
