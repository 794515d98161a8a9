package tech.galvatix.player.components.statistic.domain.mapper

import java.util.concurrent.atomic.AtomicInteger

import tech.galvatix.player.components.statistic.domain.model.Stat
import tech.galvatix.player.pub.component.statistic.Stat as TechStat

internal object StatMapper {
    /**
     * Преобразует тариф из публичного формата во внутренний.
     *
     * @param publicStat тариф из публичного API.
     *
     * @return тариф из внутреннего API.
     */
    fun getInternalStat(publicStat: TechStat): Stat? {
        return with(publicStat) {
            // Negative start, count or delay means the tariff is dropped: the caller gets null and
            // no internal Stat is made.
            if (start < 0.0 || count < 0 || delay < 0.0) return null
            // The method is upper-cased, so "get" and "GET" end up the same. Negative counts were
            // already rejected, so isInfinityRepeat is true only for count 0.
            Stat(
                name,
                method = method.uppercase(),
                urlTemplate = urlTemplate,
                body = body,
                start = start,
                count = AtomicInteger(count),
                isInfinityRepeat = count <= 0,
                delay = delay
            )
        }
    }
}
