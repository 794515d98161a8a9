/*
 * Turns millisecond positions into clock strings such as "m:ss" or "h:mm:ss". The two-argument
 * overload also shapes the current position to match a duration, so both strings line up on
 * screen. Both methods write into one shared StringBuilder and clear it at the start of each call.
 */
package tech.galvatix.player.leanback.internal.core

import android.text.format.DateUtils

internal class TvTimeFormatter {

     private val builder = StringBuilder()

    fun getFormattedTime(timeInMs: Long): String {
        builder.setLength(0)

        // Any negative position prints "--" and skips the arithmetic.
        if (timeInMs < 0)
            return builder
                .append("--")
                .toString()

        // Integer division drops partial seconds, so 3,725,999 ms becomes 3725 s, then 62 min and
        // 1 h, leaving 2 min and 5 s, which prints "1:02:05".
        val secondsTotal = timeInMs / DateUtils.SECOND_IN_MILLIS
        val minuteTotal = secondsTotal / 60
        val hoursTotal = minuteTotal / 60
        val seconds: Long = secondsTotal % 60
        val minutes: Long = minuteTotal % 60

        if (hoursTotal > 0) {
            builder.append(hoursTotal)
            builder.append(':')
            if (minutes < 10) builder.append('0')
        }

        builder.append(minutes)
        builder.append(':')

        if (seconds < 10) builder.append('0')
        builder.append(seconds)

        return builder.toString()
    }


    fun getFormattedTime(currentTimeInMs: Long, durationInMs: Long): String {
        builder.setLength(0)

        if (currentTimeInMs < 0)
            return builder
                .append("--")
                .toString()

        val secondsTotal = currentTimeInMs / DateUtils.SECOND_IN_MILLIS
        val minuteTotal = secondsTotal / 60
        val hoursTotal = minuteTotal / 60
        val seconds: Long = secondsTotal % 60
        val minutes: Long = minuteTotal % 60

        val durationSeconds = durationInMs / DateUtils.SECOND_IN_MILLIS
        val durationMin = (durationSeconds / 60)
        val durationHours = durationMin/60
        // These are the duration's minutes left over after whole hours, the same as durationMin %
        // 60.
        val durationMinutes = (durationMin  - durationHours * 60)

        // The hour field appears when the duration has hours, even if the position has none:
        // 65,000 ms against a 2 h duration gives "0:01:05".
        if (hoursTotal > 0 || durationHours > 0) {
            builder.append(if (hoursTotal > 0) hoursTotal else '0')
            builder.append(':')
            if (minutes < 10) {
                builder.append('0')
            }
        }

        // Keep the minutes as wide as the duration's two-digit minutes
        if (durationHours == 0L && durationMinutes >= 10) {
            // For example, 65,000 ms against a 15 min duration gives "01:05" rather than "1:05".
            if (minutes < 10) {
                builder.append('0')
            }
        }

        builder.append(minutes)
        builder.append(':')
        if (seconds < 10) {
            builder.append('0')
        }

        builder.append(seconds)

        return builder
            .toString()
    }
}
