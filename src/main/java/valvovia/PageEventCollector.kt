/*
 * Forwards each page event from an upstream flow into a paging producer channel. Mode 0 sends
 * directly, so the exception from a closed channel reaches the emitter. Any other mode silently
 * drops events that arrive after the channel has closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.paging.PageEvent
import androidx.paging.SimpleProducerScope

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class PageEventCollector<T : Any>(val producerScope: SimpleProducerScope<PageEvent<T>>, val mode: Int) : FlowCollector<PageEvent<T>> {
    override suspend fun emit(value: PageEvent<T>) {
        when (mode) {
            0 -> producerScope.send(value)
            else -> sendIgnoringClose(value)
        }
    }

    suspend fun sendIgnoringClose(event: PageEvent<T>) {
        try {
            producerScope.send(event)
        } catch (e: ClosedSendChannelException) {
            // Sending after the channel closed is ignored
        }
    }
}
