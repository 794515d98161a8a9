/*
 * Contract for any source that exposes player analytics source events as a flow.
 */
package one.premier.features.player.statanalytics.base.eventsource

import kotlinx.coroutines.flow.Flow

import one.premier.features.player.statanalytics.base.SourceEvent

interface PlayerEventsSource {
    val eventFlow: Flow<SourceEvent>
}
