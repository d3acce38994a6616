package com.cyvidex.coow.utils

import android.os.AsyncTask
import android.widget.TextView
import java.io.File
import java.util.Locale

/** Adds up the sizes of the files under the given folders and shows the total (e.g. "1.25MB") in the text view. */
@Suppress("DEPRECATION")
class GetDiskCacheSizeTask(private val textView: TextView) : AsyncTask<File, Long, Long>() {

    override fun doInBackground(vararg dirs: File): Long = dirs.sumOf { size(it) }

    override fun onPostExecute(result: Long) {
        textView.text = format(result)
    }

    private fun size(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { size(it) } ?: 0L else file.length()

    companion object {
        @JvmStatic
        fun format(bytes: Long): String = when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024))
        }
    }
}
