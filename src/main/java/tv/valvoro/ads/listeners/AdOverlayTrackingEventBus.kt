/*
 * Broadcasts overlay tracking events to collectors; reset drops the replayed event.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdOverlayTrackingEventBus {
    /**
     * Late collectors receive the most recent event first.
     */
    private val mutableEvents = MutableSharedFlow<AdOverlayTrackingEvent>(replay = 1, extraBufferCapacity = 1)
    val eventFlow: SharedFlow<AdOverlayTrackingEvent> = mutableEvents.asSharedFlow()
    fun post(event: AdOverlayTrackingEvent) {
        // Emits in a new coroutine, so post returns before delivery.
        GlobalScope.launch {
            mutableEvents.emit(event)
        }
    }
    fun reset() {
        mutableEvents.resetReplayCache()
    }
}
