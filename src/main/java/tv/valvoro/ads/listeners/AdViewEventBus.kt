/*
 * Sends ad view events to collectors of eventFlow.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdViewEventBus {
    /**
     * replay = 1 lets a late collector get the latest event, and one extra buffer slot is allowed
     * before emit suspends.
     */
    private val mutableFlow = MutableSharedFlow<AdViewEvent>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    val eventFlow: SharedFlow<AdViewEvent> = mutableFlow.asSharedFlow()

    fun post(event: AdViewEvent) {
        // post returns before the event is emitted.
        GlobalScope.launch { mutableFlow.emit(event) }
    }

    fun reset() {
        // After reset, new collectors get no earlier event.
        mutableFlow.resetReplayCache()
    }
}
