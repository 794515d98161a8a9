/*
 * Turns a millisecond duration into clock text, adding an hours field only when the duration
 * reaches one hour.
 */
package ru.renritec.player.ui.utils.time

import java.util.concurrent.TimeUnit

interface PlayerUiTimeFormatter {
    fun format(timeMillis: Long): String

    companion object {
        val DEFAULT = object : PlayerUiTimeFormatter {
            override fun format(timeMillis: Long): String {
                val milliSeconds = timeMillis
                val hours = TimeUnit.MILLISECONDS.toHours(milliSeconds)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds)

                val withHours = hours > 0

                // Each field drops the whole units of the next larger field: 3 725 000 ms gives 1,
                // 62 - 60 = 2 and 3725 - 3720 = 5, formatted as 01:02:05; under an hour the hours
                // entry is null and removed, so 125 000 ms gives 02:05.
                val timeArguments: List<Number> = listOfNotNull(
                    hours.takeIf { withHours },
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes),
                )

                val zeros = if (withHours) "%02d:" else ""

                return zeros.plus("%02d:%02d")
                    .format(*timeArguments.toTypedArray())
            }
        }
    }
}
