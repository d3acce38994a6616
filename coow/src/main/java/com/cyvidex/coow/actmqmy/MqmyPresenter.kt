/*
 * Checks the opinion form and then uploads its non-empty picture paths one at a time as Base64.
 * The returned addresses are collected, and the opinion is posted with them joined by semicolons.
 * The chain's progress lives in names: its size is the index of the next file, and when it equals
 * the file count the opinion is sent. Any read or upload failure stops the chain without sending.
 */
package com.cyvidex.coow.actmqmy

import android.util.Base64
import com.cyvidex.coow.actreport.ReportPresenter.UploadModel
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import java.io.File

/** A public opinion (民情民意): its kind and text are checked, its pictures uploaded, then it is sent. */
class MqmyPresenter(view: MqmyView) : BasePresenter<MqmyView>(view) {

    fun submit(form: MqmyView) {
        // The type code is the chosen text's index in TYPES; text not in the list gives -1.
        val type = TYPES.indexOf(form.getType())
        if (type < 0) {
            form.resetTypeHint()
            form.showToast("请选择类型")
            return
        }
        if (form.getContent().trim().isEmpty()) {
            form.showToast("请输入内容")
            return
        }
        form.showSubmitting()
        // With no pictures the list is empty, so upload sends at once with an empty imgs.
        upload(form.getImgList().filter { it.isNotEmpty() }, ArrayList(), type.toString(), form.getContent().trim())
    }

    private fun upload(files: List<String>, names: ArrayList<String>, type: String, appeal: String) {
        if (names.size == files.size) {
            post("/co/opinion/submit", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
                "type" to type, "appeal" to appeal, "imgs" to names.joinToString(";")), BaseActModel::class.java, {
                view.showToast("提交成功")
                view.onSubmitSuccess()
            }, { msg ->
                view.onSubmitError()
                view.showToast(msg)
            })
            return
        }
        // Example: with 3 files and 1 name collected, files[1] is next.
        val file = File(files[names.size])
        // An unreadable file gives null instead of throwing.
        val img = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrNull()
        if (img == null) {
            view.onUploadError()
            view.showToast("图片读取失败")
            return
        }
        post("/co/report/uploadImg", mapOf("name" to file.name, "img" to img), UploadModel::class.java, { m ->
            names.add(m.data?.url ?: "")
            upload(files, names, type, appeal)
        }, { msg ->
            view.onUploadError()
            view.showToast(msg)
        })
    }

    companion object {
        /** The kinds in the type sheet, in the order of their codes "0".."3" (as the record list shows them). */
        private val TYPES = listOf("建议", "举报", "求助", "其他")
    }
}
