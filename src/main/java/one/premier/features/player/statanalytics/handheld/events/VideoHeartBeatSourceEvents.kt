/*
 * Defines a sealed family of heartbeat source events, with one case marking completed video
 * playback.
 */
package one.premier.features.player.statanalytics.handheld.events

import one.premier.features.player.statanalytics.base.SourceEvent

sealed class VideoHeartBeatSourceEvents : SourceEvent() {

    data object VideoCompleted : VideoHeartBeatSourceEvents()

}
