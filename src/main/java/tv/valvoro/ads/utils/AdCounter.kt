/*
 * Keeps process-wide atomic counts of ad requests and ad plays that any thread can increment, read
 * or reset.
 */
package tv.valvoro.ads.utils

import java.util.concurrent.atomic.AtomicInteger

object AdCounter {
    private val playAdCounter = AtomicInteger(0)
    private val requestAdCounter = AtomicInteger(0)

    val playAdCount get() = playAdCounter.get()
    val requestAdCount get() = requestAdCounter.get()

    fun onAdPlay() {
        playAdCounter.incrementAndGet()
    }

    fun onAdRequest() {
        requestAdCounter.incrementAndGet()
    }

    /**
     * The pair is not reset atomically, so a concurrent reader may see only one counter zeroed.
     */
    fun resetCounters() {
        playAdCounter.set(0)
        requestAdCounter.set(0)
    }
}
