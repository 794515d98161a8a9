/*
 * Relays analytics player events to collectors of events through a shared flow, emitting each one
 * in its own coroutine on the given scope.
 */
package one.premier.features.player.analytics.common.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Шина событий плеера для аналитики.
 */
class AnalyticsPlayerEventBus(private val scope: CoroutineScope) {

    /**
     * Has no replay, so an event emitted while nobody collects is lost.
     */
    private val eventsFlow = MutableSharedFlow<PremierPlayerEvent>()
    val events: SharedFlow<PremierPlayerEvent> = eventsFlow.asSharedFlow()

    fun sendEvent(event: PremierPlayerEvent) {
        scope.launch {
            eventsFlow.emit(event)
        }
    }
}
