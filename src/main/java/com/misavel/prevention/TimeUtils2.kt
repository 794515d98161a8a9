package com.misavel.prevention

import android.os.SystemClock
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clock readings and date text in the given patterns (English names, default time zone).
 */
object TimeUtils2 {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun elapsedRealtimeMillis(): Long = SystemClock.elapsedRealtime()

    /** Wall-clock time of the last boot. */
    @JvmStatic
    fun bootTime(): Long = currentTimeMillis() - elapsedRealtimeMillis()

    @JvmStatic
    fun formatDate(epochMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(epochMillis))

    /** Null when the value does not match the pattern. */
    @JvmStatic
    fun parseDate(value: String, pattern: String): Long? =
        try {
            SimpleDateFormat(pattern, Locale.US).parse(value)?.time
        } catch (e: ParseException) {
            null
        }
}
