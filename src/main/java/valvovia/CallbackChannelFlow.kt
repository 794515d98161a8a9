/*
 * Turns a producer block into a channel-backed flow that requires the block to have closed its
 * channel by the time it returns. Fused operators get a fresh copy through create, and collectTo
 * checks the channel once the base collection has returned.
 */
@file:OptIn(InternalCoroutinesApi::class)

package valvovia

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackChannelFlow<T>(
    @JvmField val producer: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ProducerFlowBase<T>(
    producer,
    context,
    capacity,
    onBufferOverflow
) {
    /**
     * Builds the fused copy: the producer block is kept as is, and only the context, capacity and
     * overflow policy change.
     */
    public override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackChannelFlow(
        producer = producer,
        context = context,
        capacity = capacity,
        onBufferOverflow = onBufferOverflow
    )

    public override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // A channel that is still open for sending means the block returned without closing it, so
        // collection fails here.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
