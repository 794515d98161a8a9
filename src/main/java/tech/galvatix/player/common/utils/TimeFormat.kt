package tech.galvatix.player.common.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Utility class for creating time formatters of different types
 */
object TimeFormat {
    private val hoursFormat by lazy { createFormat("H:mm:ss") }
    private val minutesFormat by lazy { createFormat("m:ss") }

    /**
     * UTC stops the device time zone from shifting a millisecond length.
     */
    private fun createFormat(format: String) = SimpleDateFormat(format, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * @param time length in ms
     */
    fun forLength(time: Long): DateFormat {
        // Lengths from 0 up to but not including ONE_HOUR use m:ss; negative lengths and lengths
        // of ONE_HOUR or more use H:mm:ss.
        return when (time) {
            in 0 until Const.ONE_HOUR -> minutesFormat
            else -> hoursFormat
        }
    }
}
