/*
 * Turns a Media3 player's listener callbacks, its progress stream and an internal event bus into
 * one shared flow of PlayerSourceEvents for statistics. initialize must run first: it stores the
 * CorePlayer, registers this object as its listener and starts collecting progress and bus events
 * in the given scope. Listener callbacks feed three resolvers, which call back into the private
 * onVideo methods. Those methods update the shared id, load-time and player-event holders before
 * launching the event they emit. The flow has no replay, so events emitted while nothing collects
 * are not kept.
 */
package one.premier.features.player.statanalytics.handheld.eventsource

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

import one.premier.features.player.eventholder.PremierPlayerEventBus
import one.premier.features.player.plugins.content.utils.playOptions
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.eventsource.PlayerEventsSource
import one.premier.features.player.statanalytics.handheld.events.PlaybackInfo
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getStats
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder

import ru.renritec.player.core.player.CorePlayer

/**
 * Плеер – Источник событий плеера
 */
internal class PlayerEventsSourceImpl(
    private val scope: CoroutineScope,
    private val videoIdHolder: VideoIdHolder,
    private val timeLoadHolder: TimeLoadHolder,
    private val premierPlayerEventBus: PremierPlayerEventBus,
    private val playbackIdHolder: PlaybackIdHolder,
    private val playerEventHolder: PlayerEventHolder,
) : PlayerEventsSource,
    Player.Listener {
    /**
     * Null until initialize; every read uses a safe call, so earlier callbacks see no media item
     * and zero playback info.
     */
    private var corePlayer: CorePlayer? = null

    /**
     * Created with no replay or extra buffer, so each emit suspends until current subscribers take
     * the value.
     */
    private val eventsFlow = MutableSharedFlow<PlayerSourceEvents>()
    override val eventFlow: Flow<SourceEvent> = eventsFlow.asSharedFlow()

    private val videoLoadResolver = VideoLoadResolver(this::onVideoLoaded)
    /**
     * The stop resolver gets two callbacks: one for a stop, with a by-user flag, and one for the
     * end of a watch session.
     */
    private val videoStopResolver = VideoStopResolver(this::onVideoStopped, ::onVideoSessionEnded)
    private val videoStartResolver = VideoStartResolver(::onVideoStarted)

    /**
     * Recomputed on each read, with C.TIME_UNSET or a missing player read as 0. For example, an
     * unknown duration gives PlaybackInfo(0, position).
     */
    private val currentPlaybackInfo: PlaybackInfo
        get() {
            val duration = corePlayer?.duration?.let {
                if (it == C.TIME_UNSET) {
                    0L
                } else {
                    it
                }
            } ?: 0L
            val contentPosition = corePlayer?.contentPosition?.let {
                if (it == C.TIME_UNSET) {
                    0L
                } else {
                    it
                }
            } ?: 0L

            return PlaybackInfo(duration, contentPosition)
        }

    private fun onVideoLoaded(videoId: String, eqId: List<Stat>) {
        videoIdHolder.setId(videoId)
        timeLoadHolder.onVideoLoaded()
        emitEvent(PlayerSourceEvents.PlayerLoaded(videoId, eqId))
    }

    /**
     * The stop resolver is told the current item has loaded before the buffering-success and start
     * events are launched, and the start event carries the position at this moment.
     */
    private fun onVideoStarted() {
        playbackIdHolder.generateNewId()

        timeLoadHolder.onVideoStarted()

        videoStopResolver.handleEvent(StopResolverAction.VideoLoaded(corePlayer?.currentMediaItem))

        emitEvent(PlayerSourceEvents.SuccessBuffering)
        emitEvent(PlayerSourceEvents.VideoStarted(currentPlaybackInfo))
    }

    private fun onVideoStopped(byUser: Boolean) {
        emitEvent(PlayerSourceEvents.VideoStopped(byUser))
    }

    /**
     * The player-event holder and load timing are reset before the session-end event is launched.
     */
    private fun onVideoSessionEnded() {
        playerEventHolder.clear()
        timeLoadHolder.onVideoSessionEnded()
        emitEvent(PlayerSourceEvents.VideoWatchSessionEnded)
    }

    /**
     * emit is a suspend function, so it runs in a new coroutine in scope and the caller returns at
     * once.
     */
    private fun emitEvent(event: PlayerSourceEvents) {
        scope.launch {
            eventsFlow.emit(event)
        }
    }

    fun initialize(corePlayer: CorePlayer) {
        this.corePlayer = corePlayer
        // Следим за трансляцией событий плеера
        corePlayer.addListener(this)

        // Progress updates are sampled to at most one per SAMPLE_PERIOD. The upstream runs on
        // Dispatchers.IO, and only non-live items that are playing with a known duration reach
        // ProgressHandler.
        corePlayer.progressStateChanged
            .sample(SAMPLE_PERIOD)
            .flowOn(Dispatchers.IO)
            .filter { corePlayer.isCurrentMediaItemLive() == false && corePlayer.isPlaying && corePlayer.duration != C.TIME_UNSET }
            .onEach(ProgressHandler(this))
            .launchIn(scope)
        // Следим за внутренними события плеера
        premierPlayerEventBus.events
            .onEach(EventsHandler(this))
            .launchIn(scope)
    }

    /*────────────────────────────────────*\
    |              Player.Listener         |
    \*────────────────────────────────────*/
    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
        super.onDeviceVolumeChanged(volume, muted)
        emitEvent(PlayerSourceEvents.VolumeChanged(volume))
    }

    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
        super.onEvents(player, events)
        // Keeps the latest raw Player.Events batch in the holder for other readers.
        playerEventHolder.setEvents(events)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val currentMediaItem = corePlayer?.currentMediaItem
        videoStartResolver.onIsPlayingChanges(currentMediaItem, isPlaying)
        // The holder state follows each playing flag: Playing when true, otherwise Paused, which
        // includes buffering and stopping.
        playerEventHolder.setPlayerState(if (isPlaying) PlayerEventHolder.PlayerEventState.Playing else PlayerEventHolder.PlayerEventState.Paused)
        emitEvent(PlayerSourceEvents.PlayPauseChanged(isPlaying))
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int,
    ) {
        super.onMediaItemTransition(mediaItem, reason)

        // The stop resolver sees the transition reason before the load resolver handles the new
        // item.
        videoStopResolver.handleEvent(StopResolverAction.MediaReasonUpdated(mediaItem, reason))
        videoLoadResolver.onGetMediaItem(mediaItem)
        emitEvent(PlayerSourceEvents.MediaItemUpdated(mediaItem))
    }

    /**
     * A new playback id is made even when the current item has no playOptions, though the event is
     * then not emitted.
     */
    fun onVideoPlayedAgain() {
        playbackIdHolder.generateNewId()

        corePlayer?.currentMediaItem?.playOptions?.also { playOptions ->
            emitEvent(PlayerSourceEvents.VideoPlayedAgain(playOptions.videoId, playOptions.getStats()))
        }
    }

    fun onVideoWatchedTillEnd() {
        // The Finished state is set before the stop resolver reacts to the end of playback.
        playerEventHolder.setPlayerState(PlayerEventHolder.PlayerEventState.Finished)
        emitEvent(PlayerSourceEvents.VideoWatchedTillEnd)
        videoStopResolver.handleEvent(StopResolverAction.VideoPlayedTillEnd)
    }

    private companion object {
        // During active playback: event triggers in a 1000 ms period.
        const val SAMPLE_PERIOD = 1_000L
    }
}
