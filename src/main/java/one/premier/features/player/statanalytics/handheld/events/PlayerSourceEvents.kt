/*
 * Defines the closed set of player events, each a SourceEvent, for the handheld analytics code.
 * Because the hierarchy is sealed, a when over it can be exhaustive, and its data classes and
 * objects compare by value.
 */
package one.premier.features.player.statanalytics.handheld.events

import androidx.media3.common.MediaItem
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat

sealed class PlayerSourceEvents : SourceEvent() {
    data class PlayerLoaded(val viewId: String?, val options: List<Stat>?) : PlayerSourceEvents()
    data object VideoPlayCaptions : PlayerSourceEvents()
    data class MediaItemUpdated(val mediaItem: MediaItem?) : PlayerSourceEvents()
    /**
     * Nested sealed group of the three display modes, so a handler can match PlayerUiMode as a
     * whole or each mode on its own.
     */
    sealed class PlayerUiMode : PlayerSourceEvents() {
        data object Pip : PlayerUiMode()

        data object Standard : PlayerUiMode()

        data object Fullscreen : PlayerUiMode()
    }

    data object SuccessBuffering : PlayerSourceEvents()
    data class PlayPauseChanged(val isPlaying: Boolean) : PlayerSourceEvents()
    /**
     * Unlike PlayPauseChanged, this event also carries playback info with the new state.
     */
    data class PlayPauseChangedByUser(val isPlaying: Boolean, val playbackInfo: PlaybackInfo) : PlayerSourceEvents()
    data object PrevVideoClicked : PlayerSourceEvents()
    data object NextVideoClicked : PlayerSourceEvents()
    data object EpisodeClicked : PlayerSourceEvents()
    data object NextEpisodeClicked : PlayerSourceEvents()
    data object SeasonsClicked : PlayerSourceEvents()
    data object SeasonsEpisodesClicked : PlayerSourceEvents()
    data object ChromecastClicked : PlayerSourceEvents()
    data class VideoPlayedAgain(val viewId: String?, val options: List<Stat>?) : PlayerSourceEvents()
    data object SubtitlesAudioClicked : PlayerSourceEvents()
    data object SettingsClicked : PlayerSourceEvents()
    data class ProgressChanged(val playbackInfo: PlaybackInfo) : PlayerSourceEvents()
    data class VolumeChanged(val volume: Int) : PlayerSourceEvents()
    data object VideoWatchedTillEnd : PlayerSourceEvents()
    data class VideoStarted(val playbackInfo: PlaybackInfo) : PlayerSourceEvents()
    data object VideoWatchSessionEnded : PlayerSourceEvents()
    /**
     * Leaving out the argument gives watchedTillEnd false, so only callers that pass true mark the
     * stop as reaching the end.
     */
    data class VideoStopped(val watchedTillEnd: Boolean = false) : PlayerSourceEvents()
    data object PauseRecommendationDisplayed : PlayerSourceEvents()
    data object PauseRecommendationClicked : PlayerSourceEvents()

    /**
     * Both rewind kinds get their direction and playback info from this base. These subclasses are
     * plain classes, so they compare by identity and two rewinds with the same values are not
     * equal.
     */
    sealed class Rewind(val isForward: Boolean, val playbackInfo: PlaybackInfo) : PlayerSourceEvents() {
        // The rewind amount and start position are non-null Longs here, while RewindTimeline
        // allows null positions.
        class RewindDoubleClick(isForward: Boolean, val rewindMs: Long, val startPositionMs: Long, playbackInfo: PlaybackInfo) :
            Rewind(isForward = isForward, playbackInfo = playbackInfo)

        class RewindTimeline(
            val startPositionMs: Long?,
            val endPositionMs: Long?,
            isForward: Boolean,
            playbackInfo: PlaybackInfo,
        ) : Rewind(isForward = isForward, playbackInfo = playbackInfo)
    }
}
