/*
 * Orders ad injections by ascending start timestamp, so a sorted list runs from earliest to
 * latest; equal starts compare as 0.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.api.entries.AdInjection

class PlayerAdManagerImplStartMidRollComparator : Comparator<AdInjection> {
    override fun compare(first: AdInjection, second: AdInjection): Int {
        return compareValues(first.startTimestampMs, second.startTimestampMs)
    }
}
