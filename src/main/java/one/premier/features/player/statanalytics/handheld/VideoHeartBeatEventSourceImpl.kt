/*
 * Emits heartbeat source events through a shared flow. onVideoCompleted launches the emission in
 * the given scope so callers need not suspend. eventFlow drops consecutive duplicates, so a second
 * completion in a row is not delivered again to the same collector. With no replay, events emitted
 * while nothing collects are lost.
 */
package one.premier.features.player.statanalytics.handheld

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.eventsource.PlayerEventsSource
import one.premier.features.player.statanalytics.handheld.events.VideoHeartBeatSourceEvents

class VideoHeartBeatEventSourceImpl(private val scope: CoroutineScope) : PlayerEventsSource {
    internal val events = MutableSharedFlow<VideoHeartBeatSourceEvents>()
    override val eventFlow: Flow<SourceEvent> = events.distinctUntilChanged()

    fun onVideoCompleted() {
        val event = VideoHeartBeatSourceEvents.VideoCompleted
        scope.launch { events.emit(event) }
    }
}
