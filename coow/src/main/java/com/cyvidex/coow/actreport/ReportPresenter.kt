/*
 * Runs the incident and repair report form. reportType picks the form and is set before
 * loadHouseInfo, while repairType picks the home or public-area fields. submit checks that form's
 * fields, uploads the non-empty pictures one after another, then posts the report with the names
 * the server returned. A failure along that chain hides the loading and shows a toast.
 */
package com.cyvidex.coow.actreport

import android.util.Base64
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.BaseDictionaryModel
import java.io.File

/**
 * Reporting an incident (reportType 0) or a repair (1; at home "0" or in a public area "1"): the form's checks, the
 * pictures' upload, then the report.
 */
class ReportPresenter(view: ReportView) : BasePresenter<ReportView>(view) {
    var reportType = 0
    private var repairType = "0"
    /**
     * submit skips empty entries, so the blank add tile is never uploaded.
     */
    private val images = ArrayList<String>()

    /** The picked pictures, the blank add tile last. */
    fun imageList() = images

    fun getCurrentType() = reportType

    /** The kind of repair: "0" at home, "1" in a public area. */
    fun typeCode() = repairType

    /** Shows the form of the kind; a repair starts at home and needs the community's fault types. */
    fun loadHouseInfo() {
        if (reportType == 0) {
            view.showReportTypeView()
            return
        }
        view.showRepairView()
        // Each time a repair form is shown, it resets to the home kind before the fault types
        // arrive.
        selectRepairType("0")
        post("/co/report/faultTypes", mapOf("icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            BaseDictionaryModel::class.java, { m -> m.data?.let { view.onDictionaryLoaded(it) } }, { msg -> view.showToast(msg) })
    }

    fun selectRepairType(code: String) {
        repairType = code
        // Any code other than "0" shows the public-area form.
        if (code == "0") view.showHomeRepairType() else view.showPublicRepairType()
    }

    /** The first empty or wrong field's message, or null. */
    private fun check(): String? = if (reportType == 0) when {
        view.getThingType().isEmpty() -> "请选择报事类型"
        view.getThingTitle().trim().isEmpty() -> "请输入报事标题"
        view.getHappenTime().isEmpty() -> "请选择发生时间"
        view.getPlace().isEmpty() -> "请选择报事地点"
        view.getReportContent().trim().isEmpty() -> "请输入报事内容"
        else -> null
    } else when {
        // A repair phone must be "1" followed by ten digits, so "1380013800" (ten digits in all)
        // fails here. The phone is not trimmed first.
        view.getMyHouse().isEmpty() -> "请选择房屋"
        view.getFaultType().isEmpty() -> "请选择故障类型"
        view.getName().trim().isEmpty() -> "请输入联系人"
        view.getPhone().isEmpty() -> "请输入手机号码"
        !view.getPhone().matches(Regex("1\\d{10}")) -> "请输入正确的手机号码"
        // Home repairs need the visit time and public repairs need the place. The other field is
        // not checked.
        repairType == "0" && view.getHappenTime().isEmpty() -> "请选择上门时间"
        repairType == "1" && view.getPlace().isEmpty() -> "请选择报修地点"
        view.getReportContent().trim().isEmpty() -> "请输入报修内容"
        else -> null
    }

    fun submit() {
        val error = check()
        if (error != null) {
            view.showToast(error)
            return
        }
        view.showLoading()
        upload(images.filter { it.isNotEmpty() }, ArrayList())
    }

    /** Uploads the pictures one by one, then sends the report with the names the server gave them. */
    private fun upload(files: List<String>, names: ArrayList<String>) {
        // names.size is the index of the next file. With no pictures this sends an empty imgs at
        // once. With two it uploads files[0], then files[1], then sends "a;b" in file order.
        if (names.size == files.size) {
            send(names.joinToString(";"))
            return
        }
        val file = File(files[names.size])
        // An unreadable file gives null here and stops the chain with a toast, so nothing is sent.
        val img = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrNull()
        if (img == null) {
            view.hideLoading()
            view.showToast("图片读取失败")
            return
        }
        // A missing url still adds an empty name, which keeps names aligned with files.
        post("/co/report/uploadImg", mapOf("name" to file.name, "img" to img), UploadModel::class.java, { m ->
            names.add(m.data?.url ?: "")
            upload(files, names)
        }, { msg ->
            view.hideLoading()
            view.showToast(msg)
        })
    }

    private fun send(imgs: String) {
        // Matches the house by its address text. With no match, addressId is sent as null.
        val house = CurrentCommodityHouseModel.getHouseallNameList().firstOrNull { it.address == view.getHouseText() }
        val params = mutableMapOf<String, Any?>("userId" to UserDbModel.getUserId(),
            "icPartnerId" to CurrentCommunityModel.getIcPartnerId(), "des" to view.getReportContent().trim(),
            "latitude" to view.getLatitude(), "longitude" to view.getLongitude(), "imgs" to imgs)
        // type "1" marks an incident and "2" a repair. For a repair, reportType is a label chosen
        // from repairType.
        if (reportType == 0) {
            params += mapOf("type" to "1", "reportType" to view.getThingType(), "title" to view.getThingTitle().trim(),
                "reportTime" to view.getHappenTime(), "address" to view.getPlace())
        } else {
            params += mapOf("type" to "2", "reportType" to if (repairType == "0") "入室维修" else "公共区域",
                "faultType" to view.getFaultType(), "myAddress" to view.getMyHouse(), "addressId" to house?.address_id,
                "reporterName" to view.getName().trim(), "reporterTel" to view.getPhone())
            // A home repair sends its visit time as reportTime and a public one sends its place as
            // address, never both.
            if (repairType == "0") params["reportTime"] = view.getHappenTime() else params["address"] = view.getPlace()
        }
        post("/co/report/submit", params, BaseActModel::class.java, { view.onSubmitSuccess() }, { msg ->
            view.hideLoading()
            view.showToast(msg)
        })
    }

    /**
     * The upload response. Only data.url is read from it.
     */
    class UploadModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var url: String? = null
        }
    }
}
