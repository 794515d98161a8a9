/*
 * Handles a playback-started signal by marking the event holder's state as Playing, then emitting
 * a progress event built from the current playback info.
 */
package valvovia

import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder

internal class PlaybackStartedAction(
    private val source: PlayerEventsSourceImpl
) {
    /**
     * The Unit argument is ignored.
     */
    suspend operator fun invoke(value: Unit) {
        source.playerEventHolder
            .playerState = PlayerEventHolder.PlayerEventState.Playing
        source.emitEvent(PlayerSourceEvents.ProgressChanged(source.currentPlaybackInfo()))
    }
}
