/*
 * Defines the closed set of player UI and playback events. Cases with no payload are data objects,
 * while play/pause and the two rewind gestures are data classes that carry a flag or millisecond
 * positions. Because the interface is sealed, a when over an event can be exhaustive.
 */
package one.premier.features.player.eventholder

/**
 * Events sent to the player through [PremierPlayerEventBus].
 */
sealed interface PremierPlayerEvent {
    data object VideoFragmentClosed : PremierPlayerEvent
    data object SubtitlesAudioClicked : PremierPlayerEvent
    data object SettingsClicked : PremierPlayerEvent
    data object ChromecastClicked : PremierPlayerEvent
    data object CaptionStarted : PremierPlayerEvent
    data object PrevVideo : PremierPlayerEvent
    data object NextVideo : PremierPlayerEvent
    data class PlayPauseChangedByUser(val isResumed: Boolean) : PremierPlayerEvent
    data object EpisodeClicked : PremierPlayerEvent
    data object SeasonsClicked : PremierPlayerEvent
    data object SeasonsEpisodesClicked : PremierPlayerEvent
    data object NextEpisodeClicked : PremierPlayerEvent
    data object PauseRecommendationDisplayed : PremierPlayerEvent
    data object PauseRecommendationClicked : PremierPlayerEvent

    /**
     * Double-tap rewind: the step size and the position it started from, both in milliseconds.
     */
    data class RewindDoubleClick(
        val isForward: Boolean,
        val rewindMs: Long,
        val startPositionMs: Long
    ) : PremierPlayerEvent

    data class RewindTimeline(
        val startPositionMs: Long,
        val endPositionMs: Long,
        val isForward: Boolean
    ) : PremierPlayerEvent
}
