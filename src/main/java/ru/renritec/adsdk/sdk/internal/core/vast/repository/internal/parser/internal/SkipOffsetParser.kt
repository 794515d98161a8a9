package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.base.TimeParser

/**
 * Parser of the skip offset of an ad.
 * For ads longer than a minute the offset is capped at one minute;
 * otherwise an offset that is not less than the ad duration is ignored.
 */
internal class SkipOffsetParser : TimeParser() {

    @AnyThread
    fun parseSkipOffsetTime(time: String?, duration: Ms): Ms? {
        // A missing or unparseable offset becomes Long.MAX_VALUE. A 90 s ad then still gets a 60
        // 000 ms offset, while a 30 s ad gets none.
        val offset = parseStringTimeToMs(time) ?: Long.MAX_VALUE.asMs()
        // по умолчанию берется значение skip, но если оно больше чем минута,
        // то можно минуту вставить
        return if (duration.value > 60_000L) {
            minOf(offset.value, 60_000L)
                .asMs()
        } else {
            // An offset equal to or beyond the duration could never be reached, so it is dropped.
            // For example, 40 s on a 30 s ad gives null.
            offset.takeIf { it < duration }
        }
    }
}
