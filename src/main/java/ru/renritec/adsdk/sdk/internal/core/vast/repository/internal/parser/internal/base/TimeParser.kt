package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import java.util.concurrent.TimeUnit

/**
 * Basic parser of the duration of ads.
 */
internal abstract class TimeParser {

    /**
     * Time parsing. Takes the last two ":"-separated parts of the string as [<mm>:<ss>].
     * @param time Time string.
     * @return Time in milliseconds (null if unable to parse).
     */
    @AnyThread
    fun parseStringTimeToMs(time: String?): Ms? {
        if (time.isNullOrBlank()) return null

        return try {
            // Splitting the reversed string means only the last two parts are read. For "1:02:03"
            // that is 3 s + 2 min = 123 000 ms, with the hour ignored.
            val splitList = time.reversed().splitToSequence(
                delimiters = arrayOf(":"),
                ignoreCase = true
            ).take(2)
            val iterator = splitList.iterator()
            val seconds = iterator.next().reversed().takePayload()?.toLong()?.takeIf { it >= 0 }
                ?: return null
            // Without a ':' this next() throws. Negative or fractional values also fail, and all
            // of these end as null.
            val minutes = iterator.next().reversed().takePayload()?.toLong()?.takeIf { it >= 0 }
                ?: return null
            Ms(
                TimeUnit.SECONDS.toMillis(seconds).plus(TimeUnit.MINUTES.toMillis(minutes))
            )
        } catch (e: Exception) {
            null
        }
    }
}
