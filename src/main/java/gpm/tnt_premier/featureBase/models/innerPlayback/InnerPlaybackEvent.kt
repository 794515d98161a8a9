/*
 * Closed set of playback events: playback finished, or a jump to a specific video.
 */
package gpm.tnt_premier.featureBase.models.innerPlayback

sealed class InnerPlaybackEvent {
    object PlaybackFinished : InnerPlaybackEvent()

    data class NavigateToVideo(val filmId: String, val videoId: String) : InnerPlaybackEvent()
}
