/*
 * Sets the tracked playback position to zero when a video watch session ends; only the event's
 * arrival matters, not its contents.
 */
package valvovia

import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

internal class PlaybackSessionResetter(private val playbackInfoProvider: PlaybackInfoProvider

) {
    suspend fun reset(@Suppress("UNUSED_PARAMETER") event: PlayerSourceEvents.VideoWatchSessionEnded) = playbackInfoProvider.run {
        position = 0L
    }
}
