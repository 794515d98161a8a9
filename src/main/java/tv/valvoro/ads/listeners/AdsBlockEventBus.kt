/*
 * Sends ad block events to collectors of eventFlow. post launches the emit and returns at once.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdsBlockEventBus {
    /**
     * The last event is kept for new collectors, with one more slot buffered before emit suspends.
     */
    private val mutableFlow = MutableSharedFlow<AdsBlockEvent>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    val eventFlow: SharedFlow<AdsBlockEvent> = mutableFlow.asSharedFlow()

    fun post(event: AdsBlockEvent) {
        GlobalScope.launch { mutableFlow.emit(event) }
    }

    fun reset() {
        // Clears the kept event so the next collector starts empty.
        mutableFlow.resetReplayCache()
    }
}
