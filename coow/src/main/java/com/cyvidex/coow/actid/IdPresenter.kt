/*
 * Fills the e-ID screen from the server for the stored user. loadUserInfo sends two independent
 * requests. The verified-info reply sets the head image, name, province, sex and verification
 * label and ends the refresh. The face check's success or failure picks the collected state or the
 * hint. loadQrCode fetches the same info again and draws its id_code as a black-and-white bitmap.
 * VerifiedInfoModel, Data and User mirror the reply's nesting.
 */
package com.cyvidex.coow.actid

import android.graphics.Bitmap
import android.graphics.Color
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The user's e-ID: who they are, whether their name is verified and their face collected, and the code's QR. */
class IdPresenter(view: IdView) : BasePresenter<IdView>(view) {

    /**
     * A missing stored user id is sent as an empty string.
     */
    private fun userId() = UserDbModel.getUserId() ?: ""

    fun loadUserInfo() {
        post("/api/getVerifiedInfoById", mapOf("user_id" to userId()), VerifiedInfoModel::class.java, { m ->
            view.finishRefresh()
            // The refresh has already ended, so a reply without a user leaves the shown fields as
            // they were.
            val user = m.data?.user ?: return@post
            view.showHeadImage(user.img ?: "")
            // A non-empty user_name wins; otherwise name is used, then an empty string.
            view.showUserName(if (!user.user_name.isNullOrEmpty()) user.user_name!! else user.name ?: "")
            view.showProvince(user.address ?: "")
            // Only the code "1" gives true; any other or null value gives false.
            view.showSex("1" == user.sex)
            view.showVerifyState(if ("1" == user.name_isauthentic) "已认证" else "立即认证")
        }, { view.finishRefresh() })
        post("/api/checkHasFaceById", mapOf("user_id" to userId()), BaseActModel::class.java,
            { view.showFaceCollected() }, { view.showFaceDifferentHint() })
    }

    /** The QR of the e-ID's code, 255 dp square. */
    fun loadQrCode() {
        post("/api/getVerifiedInfoById", mapOf("user_id" to userId()), VerifiedInfoModel::class.java, { m ->
            val code = m.data?.user?.id_code
            // A null or empty code shows nothing; only a failed request passes null to showQrCode.
            if (code.isNullOrEmpty()) return@post
            // Example: density 2.0 gives 510 pixels per side.
            val size = (255 * view.getContext().resources.displayMetrics.density).toInt()
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
            // Pixels run row by row, so at size 510 index 515 is x 5, y 1.
            val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
            view.showQrCode(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
        }, { view.showQrCode(null) })
    }

    class VerifiedInfoModel : BaseActModel() {
        var data: Data? = null
    }

    class Data {
        var user: User? = null
    }

    class User {
        var user_name: String? = null
        var name: String? = null
        var img: String? = null
        var sex: String? = null
        var address: String? = null
        var name_isauthentic: String? = null
        var id_code: String? = null
    }
}
