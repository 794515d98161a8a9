/*
 * Counts ad requests and played creatives in atomic integers, so increments from different threads
 * are not lost. The counts are exposed as strings keyed by their mustache placeholders until
 * resetCounters zeroes both.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger

import ru.welsavia.channelone.tv1player.url.Mustache

internal class AdCounter {
    private val creativeCount = AtomicInteger(0)
    private val adRequestCount = AtomicInteger(0)

    /**
     * The two counters are read separately, so a concurrent increment may fall between the reads.
     */
    fun getCounterValues(): MutableMap<Mustache, String?> {
        return mutableMapOf(
            Mustache.AD_REQUEST_NUM to adRequestCount.get().toString(),
            Mustache.CREATIVE_NUM to creativeCount.get().toString()
        )
    }

    fun onAdPlay() {
        creativeCount.incrementAndGet()
    }

    fun onAdRequest() {
        adRequestCount.incrementAndGet()
    }

    fun resetCounters() {
        creativeCount.set(0)
        adRequestCount.set(0)
    }
}
