/*
 * Models a closed set of playback events (play, pause, preparing, ready, finished, errors, ad
 * disabling, next, previous, episode choice and closing) so `when` over them can be exhaustive.
 */
package gpm.tnt_premier.features.video.businesslayer.objects.player

sealed class InnerPlaybackEvent {

    data object Play : InnerPlaybackEvent()

    data object Pause : InnerPlaybackEvent()

    data object PlaybackFinished : InnerPlaybackEvent()

    /**
     * The error payload is untyped and may be null.
     */
    data class Error(val error: Any?) : InnerPlaybackEvent()

    data object PlaybackPreparing : InnerPlaybackEvent()

    data object PlaybackReady : InnerPlaybackEvent()

    data object DisableAd : InnerPlaybackEvent()

    data object Next : InnerPlaybackEvent()

    data object Prev : InnerPlaybackEvent()

    data class Episode(val videoId: String) : InnerPlaybackEvent()

    data object ClosePlayer : InnerPlaybackEvent()
}
