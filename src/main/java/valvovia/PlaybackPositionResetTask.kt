package valvovia

import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

// Resets the tracked playback position when a video starts.
internal suspend fun resetPlaybackPosition(playbackInfoProvider: PlaybackInfoProvider, event: PlayerSourceEvents.VideoStarted) {
    playbackInfoProvider.position = 0L
}
