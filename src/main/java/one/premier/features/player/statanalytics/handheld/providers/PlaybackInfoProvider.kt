/*
 * Tracks playback state for statistics and turns it into a PlaybackInfo snapshot on demand.
 * initialize subscribes to the player's progress flow and to player source events, launching every
 * collector with the shared job. The collectors update watch time, position, track info and play
 * options as those events arrive. getInfo copies these fields and works out whether the content
 * counts as watched, either by the captions cue point or by watch time reaching the duration.
 */
package one.premier.features.player.statanalytics.handheld.providers

import androidx.media3.common.MediaItem
import gpm.tnt_premier.objects.uma.ChapterType
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import one.premier.features.player.analytics.stat.base.eventsource.PlayerEventsSource
import one.premier.features.player.plugins.content.utils.playOptions
import one.premier.features.player.plugins.content.utils.trackInfo
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.launchInWithJob
import ru.renritec.player.mediasession.MediaSessionPlayer

class PlaybackInfoProvider(
    private val scope: CoroutineScope,
    private val playerEventsSource: PlayerEventsSource
) {

    /**
     * Shared parent for the collectors; initialize cancels its children first, so calling it again
     * replaces the old subscriptions.
     */
    private val job = Job()

    internal var mediaItem: MediaItem? = null
    internal var trackInfo: TrackInfoDto? = null
    internal var playOptions: PlayOptionsDto? = null
    /**
     * Milliseconds of actual playing time, grown by PERIOD_MS per counted tick.
     */
    internal var watchTime = DEFAULT_WATCHTIME_VALUE
    /**
     * Whole seconds, not milliseconds, as stored by the position collector.
     */
    internal var position = DEFAULT_CONTENT_POSITION_VALUE

    fun getInfo(): PlaybackInfo {
        // Each field is read once, so the values used below stay consistent even if a collector
        // writes meanwhile.
        val localPlayOptions = this.playOptions
        val localTrackInfo = this.trackInfo
        val localPosition = this.position
        val localRealWatchTime = this.watchTime

        val isLive = localPlayOptions?.isLiveStream == true
        // -1 when there are no play options or no viewer value.
        val viewer = localPlayOptions?.viewer ?: -1L

        // Time of the first cue point whose chapter type maps to CAPTIONS, or 0 when none match.
        val captionsSkip = localTrackInfo
            ?.cuePoints
            ?.firstOrNull { ChapterType.from(it.chapterType.orEmpty()) == ChapterType.CAPTIONS }
            ?.time
            ?: 0L

        // A zero captions point is excluded, since otherwise any watch time would count as
        // watched. Example: captions at 3600000 and watch time 3601000 gives watched.
        val isWatchedFromCuePoints = localRealWatchTime >= captionsSkip && captionsSkip != 0L

        val duration = localTrackInfo?.duration ?: 0L

        // Compares whole seconds only: watch time 5400300 and duration 5400900 both give 5400, so
        // watched; watch time above the duration does not match.
        val isWatchedByTime = localTrackInfo
            ?.duration
            ?.let { duration -> localRealWatchTime.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds == duration.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds }
            ?: false

        return PlaybackInfo(
            currentPosition = localPosition,
            contentDuration = duration,
            watchTime = localRealWatchTime,
            isLive = isLive,
            viewer = viewer,
            isWatched = isWatchedFromCuePoints || isWatchedByTime
        )
    }

    /**
     * sample lets at most one progress tick through per PERIOD_MS, and ticks while not playing are
     * dropped, so each counted tick adds one period.
     */
    fun initialize(player: MediaSessionPlayer) {
        val weakPlayer = WeakReference(player)

        job.cancelChildren()

        /**
         * Calculate the watchtime
         */
        player.progressStateChanged
            .sample(PERIOD_MS)
            .flowOn(Dispatchers.IO)
            .filter { player.isPlaying }
            .onEach { watchTime += PERIOD_MS }
            .flowOn(Dispatchers.Main)
            .launchInWithJob(scope, job)

        /**
         * Save actual player position
         */
        player.progressStateChanged
            .map { player.currentPosition.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds }
            .distinctUntilChanged()
            .filter { !player.isPlayingAd }
            .onEach {
                // Skipped while an ad plays, so ad progress never replaces the content position.
                position = it
            }
            .launchInWithJob(scope, job)

        playerEventsSource
            .eventFlow
            .filterIsInstance<PlayerSourceEvents.VideoWatchSessionEnded>()
            .onEach {
                // Session end clears everything, so the next session starts with no track data.
                trackInfo = null
                playOptions = null
                mediaItem = null
                watchTime = DEFAULT_WATCHTIME_VALUE
                position = DEFAULT_CONTENT_POSITION_VALUE
            }.launchInWithJob(scope, job)

        playerEventsSource
            .eventFlow
            .filterIsInstance<PlayerSourceEvents.VideoStarted>()
            .onEach {
                // A new start resets only the counters and keeps the track info and play options.
                watchTime = DEFAULT_WATCHTIME_VALUE
                position = DEFAULT_CONTENT_POSITION_VALUE
            }.launchInWithJob(scope, job)

        playerEventsSource
            .eventFlow
            .filterIsInstance<PlayerSourceEvents.MediaItemUpdated>()
            .onEach { event ->
                if (mediaItem != event.mediaItem) {
                    (event.mediaItem?.trackInfo)?.let { this.trackInfo = it }
                    (event.mediaItem?.playOptions)?.let { this.playOptions = it }

                    // Stored even when the item carries no track info or play options; in that
                    // case the earlier values stay.
                    this.mediaItem = event.mediaItem
                }
            }
            .launchInWithJob(scope, job)
    }

    companion object {
        /**
         * Used both as the sample period and as the watch-time increment, so the two stay in step.
         */
        private const val PERIOD_MS = 1000L

        private const val DEFAULT_WATCHTIME_VALUE = 0L
        private const val DEFAULT_CONTENT_POSITION_VALUE = 0L

        private const val DEFAULT_CONTENT_DURATION_VALUE = 0L
    }
}
