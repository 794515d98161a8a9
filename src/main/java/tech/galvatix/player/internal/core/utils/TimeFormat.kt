package tech.galvatix.player.internal.core.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object TimeFormat {

    /**
     * UTC keeps a millisecond length from being shifted by the device time zone.
     */
    private fun createFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).also { format ->
            format.timeZone = TimeZone.getTimeZone("UTC")
        }

    private val hourFormat: DateFormat by lazy { createFormat("H:mm:ss") }
    private val minuteFormat: DateFormat by lazy { createFormat("m:ss") }

    /**
     * Lengths from 0 up to but not including one hour use m:ss; negative values and values of one
     * hour or more use H:mm:ss, for example 3,600,000 ms gives 1:00:00.
     */
    fun forLength(time: Long): DateFormat =
        when (time) {
            // up to an hour only minutes and seconds are shown
            in 0 until Const.ONE_HOUR -> minuteFormat
            else -> hourFormat
        }
}
