/*
 * Maps a public Stat to the internal model, or returns null when start, count or delay is
 * negative. The request method is upper-cased, and count is wrapped in an AtomicInteger.
 */
package tech.galvatix.player.internal.feature.statistics.domain.mapper

import java.util.concurrent.atomic.AtomicInteger

import tech.galvatix.player.pub.component.statistic.Stat

internal object StatMapper {
    fun getInternalStat(publicStat: Stat): tech.galvatix.player.internal.feature.statistics.domain.model.Stat? {
        // Negative values are rejected here, so a count that reaches the mapping is never
        // negative.
        if (publicStat.start < 0.0 || publicStat.count < 0 || publicStat.delay < 0.0) {
            return null
        }
        return with(publicStat) {
            // For example, count 3 gives a counter of 3 that does not repeat forever, while count
            // 0 sets isInfinityRepeat.
            tech.galvatix.player.internal.feature.statistics.domain.model.Stat(
                name = name,
                urlTemplate = urlTemplate,
                start = start,
                delay = delay,
                body = body,
                method = method.uppercase(),
                count = AtomicInteger(publicStat.count),
                isInfinityRepeat = (publicStat.count <= 0)
            )
        }
    }
}
