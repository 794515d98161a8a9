/*
 * Turns player-stage events from the analytics bus into switching Redash collection on and off,
 * and while it is on, feeds player callbacks, provider flows, ad events and sampled progress to
 * the matching handlers. onInit subscribes to the bus for the plugin's lifetime. Stage events call
 * startObserving or stopObserving, which add or remove this object as a Player.Listener and launch
 * or cancel the flow collectors in scopeForData. The observing flag prevents double registration,
 * active gates the forwarding of bus events, and release tears everything down, including the bus
 * subscription.
 */
package one.premier.features.player.rutubeanalytics.plugin

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import one.premier.features.player.analytics.businessmetric.BusinessMetricsEventHandler
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.logger.redashLogger
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.player.rutubeanalytics.RedashEventsSender
import one.premier.features.player.rutubeanalytics.handlers.RedashAdsEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashErrorEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackDataChangedHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPremierPlayerEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashTimelineEventsHandler
import one.premier.features.player.statanalytics.handheld.launchInWithJob
import one.premier.features.player.utils.AdsObserver
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

/**
 * RedashAnalyticsPlugin hands this to the player as its client plugin. It is also the
 * Player.Listener registered in startObserving, so the on... callbacks below fire only between
 * startObserving and the next stopObserving or release.
 */
class RedashAnalyticsClientPlugin(
    private val scope: CoroutineScope,
    private val analyticsPlayerEventBus: AnalyticsPlayerEventBus,
    private val redashEventsSender: RedashEventsSender,
    private val adsObserver: AdsObserver,
    private val playerInfoProvider: PlayerInfoProvider,
    private val playerDomainInfoProvider: PlayerDomainInfoProvider,
    private val volumeChangeProvider: VolumeChangeProvider,
    private val redashPremierPlayerEventsHandler: RedashPremierPlayerEventsHandler,
    private val redashPlaybackEventsHandler: RedashPlaybackEventsHandler,
    private val redashPlaybackDataChangedHandler: RedashPlaybackDataChangedHandler,
    private val redashTimelineEventsHandler: RedashTimelineEventsHandler,
    private val redashAdsEventsHandler: RedashAdsEventsHandler,
    private val redashErrorEventsHandler: RedashErrorEventsHandler,
    private val businessMetricsEventHandler: BusinessMetricsEventHandler,
) : MediaSessionPlayerClientPlugin(), Player.Listener {

    /**
     * True from a startObserving that gets past its guard until the next stopObserving or release.
     * It keeps a second start from adding the listener twice and launching duplicate collectors.
     */
    private var observing = false

    private val supervisorJob: CompletableJob = SupervisorJob()
    /**
     * Adding supervisorJob replaces the Job of scope, so the collectors are children of
     * supervisorJob. cancelChildren can then stop them while the job stays usable for the next
     * startObserving, and a failing collector does not cancel its siblings.
     */
    private val scopeForData: CoroutineScope = CoroutineScope(scope.coroutineContext + supervisorJob)
    /**
     * Tied to the bus subscription in onInit. Only release cancels its children, so stopObserving
     * leaves the subscription running and later stage events can restart observing.
     */
    private val busJob: CompletableJob = Job()

    /**
     * Starts true, so bus events reach redashPremierPlayerEventsHandler even before the first
     * stage event. stopObserving and release clear it, and startObserving sets it again.
     */
    private var active = true

    override fun onInit(player: MediaSessionPlayer) {
        analyticsPlayerEventBus.events
            .onEach { event -> handleBusEvent(player, event) }
            .launchInWithJob(scope, busJob)
    }

    /**
     * Switches observing and sending by player stage, then forwards the event while active.
     * Only a non-header player sends; promos and a closed screen stop observing.
     */
    private fun handleBusEvent(player: MediaSessionPlayer, event: PremierPlayerEvent) {
        when (event) {
            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoPreparingStarted -> {
                // With isHeaderPlayer = true the sender is disabled and observing stops. With
                // false the sender is enabled and observing starts.
                redashEventsSender.setEnabled(!event.isHeaderPlayer)
                if (event.isHeaderPlayer) stopObserving() else startObserving()
            }
            PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PlayerScreenClosed,
            PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PromoStarted -> stopObserving()
            PremierPlayerEvent.AnalyticsPlayerLoadingEvent.MainContentStarted -> startObserving()
            else -> Unit
        }
        // Checked after the switch above, so the stage event itself is judged by the new state. A
        // header VideoPreparingStarted, PlayerScreenClosed and PromoStarted are not forwarded,
        // while MainContentStarted and a non-header VideoPreparingStarted are.
        if (active) {
            redashPremierPlayerEventsHandler.handleEvent(player, event)
        }
    }

    private fun startObserving() {
        redashLogger.d { "Redash analytics plugin start observing" }

        // The guard comes after the log line. A repeated start, such as MainContentStarted after a
        // non-header VideoPreparingStarted, only logs and changes nothing.
        if (observing) return
        observing = true
        active = true

        player.addListener(this)

        playerInfoProvider.playerInfoFlow
            .onEach { redashPlaybackDataChangedHandler.onPlayerInfoChanged(it) }
            .launchIn(scopeForData)

        playerInfoProvider.manifestInfoProvider.manifestUrlsFlow
            .onEach { redashPlaybackDataChangedHandler.onManifestUrlsChanged(it) }
            .launchIn(scopeForData)

        playerDomainInfoProvider.getPlayerInfoFlow()
            .onEach { redashPlaybackDataChangedHandler.onPlayerDomainInfoChanged(it) }
            .launchIn(scopeForData)

        // Consecutive equal chunk URLs collapse, so onCdnChanged fires only when the URL changes.
        // For example, A, A, B gives one call for A and one for B.
        playerInfoProvider.mediaSourceInfoProvider.chunkUrlFlow
            .distinctUntilChanged { old, new -> old == new }
            .onEach { redashPlaybackDataChangedHandler.onCdnChanged(it) }
            .launchIn(scopeForData)

        observePlayerProgress()

        volumeChangeProvider.volumeChangeFlow
            .onEach { redashPlaybackDataChangedHandler.onVolumeChanged() }
            .launchIn(scopeForData)

        AdSdk.analytics.analyticsEventsFlow
            .onEach { redashAdsEventsHandler.handleAdsEvent(it) }
            .launchIn(scopeForData)

        adsObserver.adsIsPlaying
            .onEach { redashAdsEventsHandler.handleAdsState(it) }
            .launchIn(scopeForData)
    }

    /**
     * sample keeps at most the latest progress value per 1000 ms window. The first flowOn puts
     * sampling on IO, while the second runs the filters and handlers on Main. onProgressChanged
     * fires for live items too, and onContentPositionChanged only for non-live items of known duration.
     */
    @OptIn(FlowPreview::class)
    private fun observePlayerProgress() {
        val mediaSessionPlayer = player
        // Progress is sampled off the main thread and reported only while playing a non-live item of known length
        mediaSessionPlayer.progressStateChanged
            .sample(PROGRESS_SAMPLE_PERIOD_MS)
            .flowOn(Dispatchers.IO)
            .filter { mediaSessionPlayer.isPlaying }
            .onEach { redashTimelineEventsHandler.onProgressChanged(PROGRESS_SAMPLE_PERIOD_MS) }
            .filter { !mediaSessionPlayer.isCurrentMediaItemLive && mediaSessionPlayer.duration != C.TIME_UNSET }
            .onEach { redashTimelineEventsHandler.onContentPositionChanged(mediaSessionPlayer.contentPosition) }
            .flowOn(Dispatchers.Main)
            .launchIn(scopeForData)
    }

    private fun stopObserving() {
        redashLogger.d { "Redash analytics plugin stop observing" }

        observing = false
        active = false

        // There is no guard here, unlike in startObserving. Each call removes the listener and
        // cancels the collectors whether or not observing was on.
        player.removeListener(this)

        // Cancels every collector launched by startObserving but keeps supervisorJob alive, so a
        // later startObserving can launch into scopeForData again.
        supervisorJob.cancelChildren()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        redashPlaybackEventsHandler.handlePlayPausedChanged(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        redashPlaybackEventsHandler.onMediaItemTransition(reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        redashPlaybackEventsHandler.onPlayerStateChanged(player, playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        redashErrorEventsHandler.onPlayerError(error)
        businessMetricsEventHandler.onPlayerError(error)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        redashPlaybackDataChangedHandler.onVideoSizeChanged(videoSize)
    }

    /**
     * Does what stopObserving does, and also turns the sender off and ends the bus subscription,
     * so no later stage event can restart observing.
     */
    override fun release() {
        redashEventsSender.setEnabled(false)

        busJob.cancelChildren()

        redashLogger.d { "Redash analytics plugin on release" }

        observing = false
        active = false

        player.removeListener(this)

        supervisorJob.cancelChildren()
    }

    private companion object {

        /**
         * Used both as the sample window and as the elapsed time passed to onProgressChanged on
         * each sampled tick.
         */
        const val PROGRESS_SAMPLE_PERIOD_MS = 1000L
    }
}
