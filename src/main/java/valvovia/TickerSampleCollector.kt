/*
 * Samples a flow at a fixed period: a conflated producer keeps only the newest source value, and
 * each tick emits that value if one arrived since the last emission. The source completing closes
 * the channel, which cancels the ticker and sets the DONE sentinel that ends the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.selects.select

// Emits the latest value of [source] on every tick until the source completes.
public suspend fun <T : Any> CoroutineScope.TickerSampleCollector(
    periodMillis: Long,
    source: Flow<T>,
    collector: FlowCollector<T>
) {
    val values = produce<Any>(capacity = Channel.CONFLATED) { source.collect { send(it) } }
    var lastSample: Any? = null

    val tickerChannel = fixedPeriodTicker(periodMillis)

    while (lastSample !== DONE) {
        select<Unit> {
            values.onReceiveCatching { update ->
                if (update.isClosed) {
                    tickerChannel.cancel()
                    lastSample = DONE
                } else {
                    lastSample = update.getOrThrow()
                }
            }

            tickerChannel.onReceive {
                (lastSample as? T)?.let {
                    collector.emit(it)
                    // Clearing after emitting means a tick with no fresh value emits nothing
                    // instead of repeating the last one.
                    lastSample = null
                }
            }
        }
    }
}
