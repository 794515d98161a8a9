package one.premier.features.player.analytics.stat.base.eventsource

import kotlinx.coroutines.flow.Flow

import one.premier.features.player.statanalytics.base.SourceEvent

/**
 * Источник событий плеера, от которых зависит аналитика плеера
 * и в которую эти самые события коллектится.
 */
interface PlayerEventsSource {
    /**
     * Collected by player analytics; implementations decide which events appear here.
     */
    val eventFlow: Flow<SourceEvent>
}
