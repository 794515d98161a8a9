package valvovia

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

// Collects one of the merged flows into the channel; the last finished collector closes it.
class MergeFlowsLambda(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remainingConcurrency: AtomicInteger,
    private val channel: Channel<Any?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The counter starts at the number of concurrent collectors.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect(ChannelFlowCollector2(channel, index))
        } finally {
            // Only the collector that brings it to zero closes the channel. With three flows, the
            // third one to finish closes it.
            if (remainingConcurrency.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
