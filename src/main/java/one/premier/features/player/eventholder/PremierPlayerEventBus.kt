/*
 * Broadcasts player events to current collectors of events; each send launches its emit on the
 * main dispatcher without waiting.
 */
package one.premier.features.player.eventholder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PremierPlayerEventBus {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * No replay or buffer: events sent while nothing collects are lost, and emit suspends until
     * collectors receive them.
     */
    private val eventFlow: MutableSharedFlow<PremierPlayerEvent> = MutableSharedFlow()
    val events: SharedFlow<PremierPlayerEvent> = eventFlow.asSharedFlow()


    fun sendEventToPlayer(premierPlayerEvent: PremierPlayerEvent) {
        scope.launch {
            eventFlow.emit(premierPlayerEvent)
        }
    }
}
