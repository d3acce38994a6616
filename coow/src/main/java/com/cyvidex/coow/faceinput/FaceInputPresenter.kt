/*
 * Writes a camera frame to a JPEG in the app's cache directory and uploads it as the face of the
 * signed-in user in the current community. savePicture runs off the main thread: it writes the
 * file, flipping the frame first when it is mirrored, then posts the path to the view on the main
 * looper. uploadFaceFile takes such a file, Base64-encodes it and posts it, with loading shown
 * until the server answers.
 */
package com.cyvidex.coow.faceinput

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.cyvidex.coow.app.MyApplication
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import java.io.File
import java.io.FileOutputStream

/** Face pass: the camera's picture is written to a file (flipped back when mirrored) and uploaded as the user's face. */
class FaceInputPresenter(view: FaceInputView) : BasePresenter<FaceInputView>(view) {

    /** Runs on the camera's worker thread; the screen hears of the file on the main thread. */
    fun savePicture(data: ByteArray, mirrored: Boolean) {
        // The millisecond timestamp in the name keeps one capture from overwriting an earlier one.
        val file = File(MyApplication.getAppContext().cacheDir, "face_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out ->
            val picture = if (mirrored) BitmapFactory.decodeByteArray(data, 0, data.size) else null
            if (picture == null) {
                out.write(data)
            } else {
                // preScale(-1, 1) mirrors the picture horizontally, which undoes the mirroring;
                // the result is re-encoded as JPEG at quality 90.
                val flip = Matrix().apply { preScale(-1f, 1f) }
                Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, flip, false)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
        }
        // use has closed the stream by this point, so the path reaches the view only after the
        // file is fully written.
        Handler(Looper.getMainLooper()).post { view?.onPhotoSaved(file.absolutePath) }
    }

    fun uploadFaceFile(file: File) {
        view?.setLoading(true)
        // A file that cannot be read is sent as an empty img string instead of stopping the
        // request.
        val img = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrDefault("")
        post("/co/face/upload", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "img" to img), BaseActModel::class.java, {
            view.setLoading(false)
            view.navigateToSuccess(file.absolutePath)
        }, { msg ->
            view.setLoading(false)
            view.showToast(msg)
        })
    }
}
