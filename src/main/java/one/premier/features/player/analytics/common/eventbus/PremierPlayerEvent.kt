package one.premier.features.player.analytics.common.eventbus

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import one.premier.features.player.plugins.content.VideoContent

/**
 * An internal player event sent to its subscribers
 */
sealed interface PremierPlayerEvent {

    /**
     * Sealed, so a `when` over this group can be exhaustive, and adding a subtype makes every such
     * `when` fail to compile until it handles the new case. Each subtype is still a
     * PremierPlayerEvent, so subscribers to the whole event stream receive these too. videoId is
     * nullable only in VideoPreparingStarted, so code handling the group as a whole cannot assume
     * an id is present.
     */
    sealed interface AnalyticsPlayerLoadingEvent : PremierPlayerEvent {

        /**
         * Fires when loading of the video content starts.
         */
        data class VideoContentLoadingStarted(val videoId: String) : AnalyticsPlayerLoadingEvent

        /**
         * Fires on the preparation stage of the content
         * @param isHeaderPlayer is a flag that is set to TRUE when the preparing started from the header player and false on a regular player screen
         */
        data class VideoPreparingStarted(
            val videoId: String?,
            val isHeaderPlayer: Boolean,
            val isTvShow: Boolean
        ) : AnalyticsPlayerLoadingEvent

        /**
         * Fires when loading of the video content is finished
         */
        data class VideoContentLoadingFinished(val content: VideoContent) : AnalyticsPlayerLoadingEvent

        /**
         * Fires when first frame of main content is rendered.
         */
        data object FirstFrameRendered : AnalyticsPlayerLoadingEvent

        /**
         * Fires when player screen is closed
         */
        data object PlayerScreenClosed : AnalyticsPlayerLoadingEvent

        /**
         * Fires when a promo starts.
         */
        data object PromoStarted : AnalyticsPlayerLoadingEvent

        /**
         * Fires when the main content starts.
         */
        data object MainContentStarted : AnalyticsPlayerLoadingEvent
    }

    /**
     * Event about user tapped settings
     */
    data object SettingsClicked : PremierPlayerEvent

    /**
     * Event about user tapped subtitles and audio
     */
    data object SubtitlesAudioClicked : PremierPlayerEvent

    /**
     * Event about user tapped seasons episodes
     */
    data object SeasonsEpisodesClicked : PremierPlayerEvent

    /**
     * Event about user click seasons
     */
    data object SeasonsClicked : PremierPlayerEvent

    /**
     * Event about user click next episode
     */
    data object NextEpisodeClicked : PremierPlayerEvent

    /**
     * Event about user click on episode in seasons episodes list
     */
    data object EpisodeClicked : PremierPlayerEvent

    /**
     * Boolean flag
     * isAuto - true if the video quality selection mode is set to AUTO, false otherwise
     */
    data class QualityModeChanged(val isAuto: Boolean) : PremierPlayerEvent

    /**
     * Event about user clicked caption button
     */
    data object CaptionStarted : PremierPlayerEvent

    /**
     *  Event for MediaSourceError
     */
    @OptIn(markerClass = [UnstableApi::class])
    data class MediaSourceError(
        val loadEventInfo: LoadEventInfo,
        val mediaLoadData: MediaLoadData,
        val error: IOException,
    ) : PremierPlayerEvent

    /**
     * Boolean flag
     * isResumed - true (button resume), false (button pause)
     */
    data class PlayPauseChangedByUser(val isResumed : Boolean) : PremierPlayerEvent

    /**
     * Sealed group for the two rewind gestures, so handlers can match only rewinds exhaustively.
     * The interface declares no members. Both subtypes carry isForward and startPositionMs, but
     * the distance differs: RewindTimeline gives endPositionMs, while RewindDoubleClick gives a
     * rewindMs step. Code must match on the concrete type to read either.
     */
    sealed interface RewindEvent : PremierPlayerEvent

    /**
     * Event about rewind user action on the timeline
     */
    data class RewindTimeline(
        val startPositionMs: Long,
        val endPositionMs: Long,
        val isForward: Boolean
    ) : RewindEvent

    /**
     * Event about rewind double click
     */
    data class RewindDoubleClick(
        val isForward: Boolean,
        val rewindMs: Long,
        val startPositionMs: Long
    ) : RewindEvent

    /**
     * Fires when next video button is clicked
     */
    data object NextVideo : PremierPlayerEvent

    /**
     * Fires when previous video is clicked
     */
    data object PrevVideo : PremierPlayerEvent

    /**
     * Fires when pause recommendation block is displayed
     */
    data object PauseRecommendationDisplayed : PremierPlayerEvent

    /**
     * Fires when pause recommendation block is clicked
     */
    data object PauseRecommendationClicked : PremierPlayerEvent

    /**
     * Fires when chromecast button is clicked
     */
    data object ChromecastClicked : PremierPlayerEvent

}
