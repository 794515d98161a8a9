/*
 * Turns a subscriber count into sharing commands. Any subscriber starts sharing at once. With no
 * subscribers it waits out the expiration delay, then stops, and optionally pauses before
 * resetting the replay cache.
 */
package valvovia

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingCommand.START
import kotlinx.coroutines.flow.SharingCommand.STOP
import kotlinx.coroutines.flow.SharingCommand.STOP_AND_RESET_REPLAY_CACHE

internal class SharingCommandCollector(private val timeouts: SharingTimeouts) :
    suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<SharingCommand>,
        subscriptionCount: Int,
    ) {
        val cacheTimeout = timeouts.cacheTimeout
        if (subscriptionCount > 0) {
            collector.emit(START)
        } else {
            delay(timeouts.replayCacheExpiration)
            // A non-positive timeout resets the replay cache right away, without a separate STOP.
            if (cacheTimeout > 0) {
                collector.emit(STOP)
                // Example: with cacheTimeout 5000, STOP is emitted, and the reset follows 5000 ms
                // later.
                delay(cacheTimeout)
            }
            collector.emit(STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
