package com.obridor.prayeralarm.util

import java.text.SimpleDateFormat
import java.util.Locale

object Utils {

    /**
     * The local time of day of the given instant as "HH:mm:ss".
     */
    fun convertMillisToTime(millis: Long): String =
        SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(millis)

    /**
     * "h:m:s" to millis as plain (h * 3600 + m * 60 + s) * 1000; parts may be negative or past 59.
     */
    fun convertTimeToMillis(time: String): Long {
        val parts = time.trim().split(":")
        val h = parts.getOrNull(0)?.trim()?.toLong() ?: 0L
        val m = parts.getOrNull(1)?.trim()?.toLong() ?: 0L
        val s = parts.getOrNull(2)?.trim()?.toLong() ?: 0L
        return (h * 3600 + m * 60 + s) * 1000
    }
}
