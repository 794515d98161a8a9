package ru.renritec.player.core.utls

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Timer dispatches [Unit] objects with interval [period] and wait interval
 * [initialDelay], and stops when flow collectors finish
 *
 * @param period is period in time between objects dispatching
 * @param initialDelay is time before dispatching first object
 *
 * @return endless [Flow] with ticks of type [Unit]
 */
internal fun tickerFlow(
    period: Duration,
    initialDelay: Duration = Duration.ZERO
): Flow<Unit> = flow {
    // With the default zero delay, the first tick is emitted immediately.
    delay(initialDelay)
    while (true) {
        // emit suspends until the collector handles the tick, so a slow collector stretches the
        // interval.
        emit(Unit)
        delay(period)
    }
}
