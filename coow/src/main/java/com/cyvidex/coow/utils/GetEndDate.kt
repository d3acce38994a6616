package com.cyvidex.coow.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The end of a visit: its start time plus its duration in hours, in the start time's own format. */
object GetEndDate {
    private val FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")

    /** The start time unchanged when it can't be read. */
    @JvmStatic
    fun getEndDate(startTime: String?, durationHours: Int): String {
        val start = startTime ?: return ""
        for (pattern in FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }
            val date = runCatching { format.parse(start) }.getOrNull() ?: continue
            val c = Calendar.getInstance().apply { time = date; add(Calendar.HOUR_OF_DAY, durationHours) }
            return format.format(c.time)
        }
        return start
    }
}
