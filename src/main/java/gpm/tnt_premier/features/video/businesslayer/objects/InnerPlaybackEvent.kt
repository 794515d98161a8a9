/*
 * Defines the closed set of player events; an exhaustive when over InnerPlaybackEvent covers each
 * object and data case, and treats the navigation events as one group.
 */
package gpm.tnt_premier.features.video.businesslayer.objects

sealed class InnerPlaybackEvent {
    data object PlaybackPreparing : InnerPlaybackEvent()
    data object PlaybackReady : InnerPlaybackEvent()
    data object Play : InnerPlaybackEvent()
    data object Pause : InnerPlaybackEvent()
    data class Error(val error: Any?) : InnerPlaybackEvent()
    data object ClosePlayer : InnerPlaybackEvent()
    data object DisableAd : InnerPlaybackEvent()

    data class Episode(val videoId: String) : InnerPlaybackEvent()

    /**
     * This class is abstract rather than sealed, so a when can match all navigation events in one
     * branch but needs else to list them exhaustively.
     */
    abstract class NavigationPlaybackEvent : InnerPlaybackEvent()
    data object PlaybackFinished : NavigationPlaybackEvent()
    data object Next : NavigationPlaybackEvent()
    data object Prev : NavigationPlaybackEvent()
}
