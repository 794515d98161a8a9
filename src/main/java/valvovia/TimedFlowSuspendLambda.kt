/*
 * Forwards each element of a flow to a collector but fails when any single wait for the next
 * element exceeds timeout. The flow runs in scope as a rendezvous channel, and each loop turn
 * selects between the channel's next result and a fresh timer, so the limit restarts per element
 * and does not count time spent in emit.
 */
package valvovia

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private suspend fun <T> Flow<T>.collectWithinTimeout(
    collector: FlowCollector<T>,
    timeout: Duration,
    scope: CoroutineScope,
) {
    // A zero or negative timeout fails before the flow starts; Duration.ZERO throws at once.
    if (timeout <= Duration.ZERO) {
        throw TimeoutCancellationException("Timed out immediately")
    }
    this.buffer(Channel.RENDEZVOUS).produceIn(scope).run {
        while (true) {
            // The select yields false only when the channel closed without error, which returns;
            // true loops for the next element.
            select<Boolean> {
                onReceiveCatching {
                    if (it.isSuccess) {
                        collector.emit(it.getOrThrow())
                        true
                    } else {
                        // a channel closed without a cause ends the collection
                        val cause = it.exceptionOrNull()
                        if (cause == null) {
                            false
                        } else {
                            throw cause
                        }
                    }
                }
                onTimeout(timeout) {
                    throw TimeoutCancellationException("Timed out waiting for $timeout")
                }
            }.takeIf { !it }?.let { return }
        }
    }
}
