package com.cyvidex.coow.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyvidex.coow.app.MyApplication
import java.io.File
import java.io.FileOutputStream

/** Picture files made small enough to upload. */
object BitmapUtil {

    /**
     * Writes a JPEG of the picture at path, compressed by [BitmapUtils.compressImage] (about 150 KB at most), to the
     * cache folder and returns its path; the path unchanged when it can't be read.
     */
    @JvmStatic
    fun compressImage(path: String?): String {
        val source = path ?: return ""
        val bitmap = BitmapFactory.decodeFile(source) ?: return source
        val small = BitmapUtils.compressImage(bitmap) ?: return source
        val out = File(MyApplication.getAppContext().cacheDir, "upload_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(out).use { small.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return out.absolutePath
    }
}
