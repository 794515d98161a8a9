/*
 * Turns Media3 player callbacks, sampled progress updates, ad state changes and analytics bus
 * events into SourceEvent emissions on eventFlow. The load, start and stop resolvers are fed raw
 * player signals and call back into the private handlers here. Those handlers update the shared
 * id, time and state holders before emitting the matching PlayerSourceEvents. initialize must run
 * first: until then player is null, no listener or flow is attached, and player-based values fall
 * back to zero or nothing.
 */
package one.premier.features.player.analytics.stat.handheld.eventsource

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.stat.base.eventsource.PlayerEventsSource
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.plugins.content.utils.playOptions
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.handheld.events.PlaybackInfo
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getStats
import one.premier.features.player.statanalytics.handheld.eventsource.StopResolverAction
import one.premier.features.player.statanalytics.handheld.eventsource.VideoLoadResolver
import one.premier.features.player.statanalytics.handheld.eventsource.VideoStartResolver
import one.premier.features.player.statanalytics.handheld.eventsource.VideoStopResolver
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.utils.AdsState

import ru.renritec.player.mediasession.MediaSessionPlayer
import valvovia.PlayerEventsCollector

class PlayerEventsSourceImpl(
    private val scope: CoroutineScope,
    private val playerDomainInfoProvider: PlayerDomainInfoProvider,
    private val videoIdHolder: VideoIdHolder,
    private val timeLoadHolder: TimeLoadHolder,
    private val analyticsPlayerEventBus: AnalyticsPlayerEventBus,
    private val playbackIdHolder: PlaybackIdHolder,
    internal val playerEventHolder: PlayerEventHolder,
    internal val adsObserver: AdsObserver,
) : PlayerEventsSource, Player.Listener {

    /**
     * Set by initialize. The null-safe reads below yield zero, null or an early return while it is
     * still null.
     */
    internal var player: MediaSessionPlayer? = null

    companion object {
        /**
         * Progress updates are sampled once per this many milliseconds.
         */
        private const val SAMPLE_PERIOD = 1000L
    }

    /**
     * Written only through emitEvent. With no replay, events emitted before anyone collects
     * eventFlow are dropped.
     */
    private val eventsFlow = MutableSharedFlow<SourceEvent>()
    override val eventFlow: Flow<SourceEvent> = eventsFlow.asSharedFlow()


    // Резолверы для различных типом исходов

    internal val videoLoadResolver = VideoLoadResolver(this::onVideoLoaded)

    /**
     * Called by VideoLoadResolver. It stores the id and load time first, then emits PlayerLoaded.
     */
    private fun onVideoLoaded(videoId: String, stats: List<Stat>) {
        videoIdHolder.setId(videoId)
        timeLoadHolder.onVideoLoaded()

        // Stats are withheld in the PROMO stage: a promo load emits PlayerLoaded(videoId, null).
        val providedStats = if (playerDomainInfoProvider.getPlayerInfo().playerStage == PlayerStage.PROMO) {
            null
        } else {
            stats
        }

        emitEvent(PlayerSourceEvents.PlayerLoaded(videoId, providedStats))
    }

    /**
     * The first callback reports each stop. The second ends the whole watch session.
     */
    internal val videoStopResolver = VideoStopResolver(this::onVideoStopped, this::onVideoSessionEnded)

    private fun onVideoSessionEnded() {
        // Holder state is cleared and load timing reset before the session-end event is emitted.
        playerEventHolder.clear()

        timeLoadHolder.onVideoSessionEnded()

        emitEvent(PlayerSourceEvents.VideoWatchSessionEnded)
    }

    private fun onVideoStopped(watchedTillEnd: Boolean) {
        emitEvent(PlayerSourceEvents.VideoStopped(watchedTillEnd))
    }

    private val videoStartResolver = VideoStartResolver(this::onVideoStarted)

    /**
     * Called by VideoStartResolver. A fresh playback id is made for each start, and the stop
     * resolver learns which item is now loaded. Buffering success and VideoStarted with the
     * current duration and position are then emitted.
     */
    private fun onVideoStarted() {
        playbackIdHolder.generateNewId()

        timeLoadHolder.onVideoStarted()
        videoStopResolver.handleEvent(StopResolverAction.VideoLoaded(player?.currentMediaItem))

        emitEvent(PlayerSourceEvents.SuccessBuffering)

        val playbackInfo = currentPlaybackInfo()
        emitEvent(PlayerSourceEvents.VideoStarted(playbackInfo))
    }

    /**
     * Same state update and event as onIsPlayingChanged, but without its ad check; used for ad
     * start and end.
     */
    internal fun sendIsPlaying(isPlaying: Boolean) {
        playerEventHolder.playerState = if (isPlaying) {
            PlayerEventHolder.PlayerEventState.Playing
        } else {
            PlayerEventHolder.PlayerEventState.Paused
        }
        emitEvent(PlayerSourceEvents.PlayPauseChanged(isPlaying))
    }



    internal fun currentPlaybackInfo() : PlaybackInfo {
        // A missing player or C.TIME_UNSET becomes 0: an item whose duration is still unknown
        // reports videoDurationMs = 0.
        val duration = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
        val contentPosition = player?.contentPosition?.takeIf { it != C.TIME_UNSET } ?: 0L
        return PlaybackInfo(videoDurationMs = duration, progressPositionMs = contentPosition)
    }


    /**
     * Launches a coroutine so that listener callbacks can emit without suspending. The caller does
     * not wait for collectors.
     */
    internal fun emitEvent(events: PlayerSourceEvents) {
        scope.launch {
            eventsFlow.emit(events)
        }
    }

    // Флоу, инициалиация которой ничего не возвращает, а просто инициилизирует слушатель плеера

    fun initialize(player: MediaSessionPlayer) {
        // The player is stored before the listener is added, so the callbacks can already read it.
        this.player = player
        player.addListener(this)

        // sample keeps only the latest progress value in each 1000 ms window, and the upstream
        // runs on Dispatchers.IO.
        val progressStateFlow = player.progressStateChanged
            .sample(SAMPLE_PERIOD)
            .flowOn(Dispatchers.IO)

        // Only on-demand content that is playing, has a known duration and is not showing an ad
        // reaches the start resolver.
        progressStateFlow
            .filter { !player.isCurrentMediaItemLive && player.isPlaying && player.duration != C.TIME_UNSET && !player.isPlayingAd }
            .onEach { videoStartResolver.onIsPlayingChanges(player.currentMediaItem) }
            .launchIn(scope)

        // Bus events are mapped to source events, so collectors of eventFlow also get them.
        analyticsPlayerEventBus.events.onEach { event ->
            PlayerEventsCollector(this@PlayerEventsSourceImpl).emit(event)
        }.launchIn(scope)

        // A playing ad is reported as a pause and the end of an ad as a resume. The other ad
        // states emit nothing.
        adsObserver.adsIsPlaying
            .onEach { state ->
                when (state) {
                    AdsState.PLAYING -> sendIsPlaying(false)
                    AdsState.ENDED -> sendIsPlaying(true)
                    AdsState.NO_PLAYING_YET,
                    AdsState.COUNTER_SHOWN,
                    AdsState.STOPPED -> Unit
                }
            }
            .launchIn(scope)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
        // Only the volume level is forwarded; the muted flag is not part of the event.
        emitEvent(PlayerSourceEvents.VolumeChanged(volume))
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // Keeps only the latest event batch from the player.
        playerEventHolder.events = events
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        // Play or pause changes during an ad are ignored here; ad transitions come from
        // adsObserver instead.
        if (player?.isPlayingAd == true) return

        playerEventHolder.apply {
            playerState = if (isPlaying) PlayerEventHolder.PlayerEventState.Playing else PlayerEventHolder.PlayerEventState.Paused
        }

        emitEvent(PlayerSourceEvents.PlayPauseChanged(isPlaying))
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // Order: the stop resolver sees the transition first, then the load resolver gets the new
        // item, then MediaItemUpdated is emitted.
        videoStopResolver.handleEvent(StopResolverAction.MediaReasonUpdated(mediaItem, reason))

        videoLoadResolver.onGetMediaItem(mediaItem)

        emitEvent(PlayerSourceEvents.MediaItemUpdated(mediaItem))

        // если все еще в рекламной паузе сразу после получения записи, следует отложить вызов обработки playback
        if (player?.isPlayingAd == false) {
            // While an ad is still playing the start check is skipped. Later sampled progress
            // updates repeat it once the ad is over.
            videoStartResolver.onIsPlayingChanges(mediaItem)
        }
    }

    fun onVideoPlayedAgain() {

        // The new playback id is made even when the method then returns early for lack of an item
        // or play options.
        playbackIdHolder.generateNewId()

        val currentMediaItem = player?.currentMediaItem ?: return
        val options = currentMediaItem.playOptions ?: return
        val playerStats = options.getStats()

        // As in onVideoLoaded, the PROMO stage sends null stats.
        val stats = if (playerDomainInfoProvider.getPlayerInfo().playerStage == PlayerStage.PROMO) {
            null
        } else {
            playerStats
        }

        emitEvent(PlayerSourceEvents.VideoPlayedAgain(options.videoId, stats))
    }

    fun onVideoWatchedTillEnd() {

        // The state is marked Finished before the event is emitted and before the stop resolver is
        // told the video was played to the end.
        playerEventHolder.playerState = PlayerEventHolder.PlayerEventState.Finished

        emitEvent(PlayerSourceEvents.VideoWatchedTillEnd)

        videoStopResolver.handleEvent(StopResolverAction.VideoPlayedTillEnd)
    }
}
