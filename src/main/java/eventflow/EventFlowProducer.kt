/*
 * Makes the producer's own scope the batcher's sink, then suspends until the channel closes and
 * flushes once more at that point.
 */
package eventflow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@OptIn(ExperimentalCoroutinesApi::class)
class EventFlowProducer(private val batcher: EventBatcher) {

    suspend fun ProducerScope<Any>.produce() {
        val sink = ChannelSink(this)
        batcher.sink = sink

        awaitClose { batcher.flush() }
    }
}
