/*
 * Publishes AdProcessingEvent values to any number of collectors through one shared flow: post
 * hands each event to a new coroutine, and reset drops the remembered last event.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdProcessingEventBus {

    /**
     * With a replay of 1, a collector that subscribes late still receives the most recent event.
     */
    private val mutableEventFlow = MutableSharedFlow<AdProcessingEvent>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    val eventFlow: SharedFlow<AdProcessingEvent> = mutableEventFlow.asSharedFlow()

    fun post(event: AdProcessingEvent) {
        GlobalScope.launch {
            mutableEventFlow.emit(event)
        }
    }

    /**
     * Stops new collectors from receiving a stale event but leaves events already buffered for
     * current collectors alone.
     */
    fun reset() {
        mutableEventFlow.resetReplayCache()
    }
}
