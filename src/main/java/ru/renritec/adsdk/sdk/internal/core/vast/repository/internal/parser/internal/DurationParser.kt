/*
 * Turns the text of a VAST Duration element into milliseconds using TimeParser's
 * minutes-and-seconds parsing.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.TimeParser

/**
 * Parser of the <Duration> element of a VAST document.
 */
internal class DurationParser : TimeParser() {

    @AnyThread
    fun parseDurationTime(time: String?): Ms? {
        // Only the last two colon fields count, so "01:02:03" gives 123000 ms; malformed text
        // gives null.
        return parseStringTimeToMs(time)
    }
}
