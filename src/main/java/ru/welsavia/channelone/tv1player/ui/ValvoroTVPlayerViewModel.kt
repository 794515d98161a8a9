/*
 * Runs a TV player that can show live, DVR (catch-up) and VOD content, with ads, tracking, quality
 * capping and feedback. setupConfiguration reads the Bundle into playerConfiguration and builds
 * retrofit, and it must run before anything that reads those two lateinit fields. Remote config,
 * orbit and stream info are then loaded on an IO coroutine scope, and getActualStream picks the
 * resolved stream for the current mode. onFragmentViewsReady supplies the views that createPlayer
 * needs, and it then enters the current mode. All mode changes go through switchContentMode.
 * Callbacks from the player flow back through this class to listeners, trackers and the state and
 * uiEvents flows. Shared state is held in AtomicBoolean flags and in nullable jobs that are
 * cancelled before they are replaced.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.ui.PlayerView
import java.net.CookieHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import valvovia.BlackoutStartLambda
import valvovia.catchupUnavailable
import valvovia.ConfigurationLoadLambda
import valvovia.ContentModeEmitter
import valvovia.DismissDialogLambda
import valvovia.enablePlayerUi
import valvovia.FeedbackButtonCoroutine
import valvovia.sendFeedback
import valvovia.ForceCappingPoller
import valvovia.LiveModeSetupLambda
import valvovia.LivePauseState
import valvovia.LiveStreamResultCollector
import valvovia.PlaybackStartedLambda
import valvovia.QualityDialogEmitter
import valvovia.QualityStateCollector
import valvovia.RemoteConfigLoader
import valvovia.SendAdClickEventLambda
import valvovia.ShowErrorDialogCoroutine
import valvovia.showErrorDialog
import valvovia.showProgressBarCoroutine
import valvovia.showRecordedBroadcasts
import valvovia.StreamResolveCoroutine
import valvovia.SubtitleStateCollector
import valvovia.pollVLight
import valvovia.ValvoroPlayerCallbackLambda
import valvovia.ValvoroPlayerCollector
import valvovia.ValvoroPlayerToggleLambda
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult
import ru.welsavia.channelone.tv1player.api.OrbitResult
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.epg.model.Vod
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface
import ru.welsavia.channelone.tv1player.player.ConfigurationMapper
import ru.welsavia.channelone.tv1player.player.DrmState
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.OnChromeCastStateChangedListener
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.PlayerDataSourceMapper
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerErrorHandler
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.callbacks.BufferingCallback
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.callbacks.DrmCallBack
import ru.welsavia.channelone.tv1player.player.listeners.ContentSwitcher
import ru.welsavia.channelone.tv1player.player.listeners.FeedbackUIListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.Content
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitDependentlyDataSourceMapper
import ru.welsavia.channelone.tv1player.providers.SocdemProvider
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.DefaultValues
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VLightUtils
import ru.welsavia.channelone.tv1player.util.collectOnMain
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.views.TvisContainerView

/**
 * View model and callback target for the player: it takes completion, DRM and buffering callbacks
 * from the player it creates, and it registers itself on videoPlayer for DRM and buffering
 * changes.
 */
class ValvoroTVPlayerViewModel(
    internal val configParser: ConfigParser,
    internal val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    internal val trackerManager: StatisticTrackerManager,
    private val applicationContext: Context,
    internal val videoPlayer: CommonPlayerInterface,
    private val featureCheckerManager: FeatureCheckerManager,
    internal val userFrequencyManagerFactory: UserFrequencyManagerFactory
) : ViewModel(), CompletionCallbacks, DrmCallBack, BufferingCallback {

    // ==================== Coroutines ====================
    private val supervisorJob: CompletableJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. The default
     * dispatcher is IO, so every UI step passes Dispatchers.Main explicitly. onCleared cancels
     * this scope, and nothing launched after that runs.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    // ==================== Flows ====================
    internal val mutableState = MutableStateFlow<ViewModelState>(ViewModelState.Loading)
    /**
     * Starts as Loading, and loadRemoteConfig resets it to Loading; cafSender only reads this
     * flow.
     */
    val state: StateFlow<ViewModelState> = mutableState.asStateFlow()
    /**
     * Emits only while state holds a Ready value, so collectors receive nothing during Loading or
     * any other state.
     */
    val cafSender: Flow<CafSender?> = state.filterIsInstance<ViewModelState.Ready>().map { it.data.cafSender }

    /**
     * No replay and no buffer: while no one collects, each emit returns at once and the event is
     * lost; with collectors, emit suspends until they take it.
     */
    internal val mutableUiEvents = MutableSharedFlow<PlayerUiEvent>()
    val uiEvents: SharedFlow<PlayerUiEvent> = mutableUiEvents.asSharedFlow()

    // Flag indicating first play or ads
    private val firstPlayPending = AtomicBoolean(true)

    private val mainAdPending = AtomicBoolean(true)

    // Flag for preroll playing
    private val prerollPending = AtomicBoolean(true)

    // Flag for catchup preroll playing
    internal val catchUpPending = AtomicBoolean(false)

    // Flag indicating that player view is hidden
    private val hiddenState = AtomicBoolean(false)

    // Flag indicating that app is in PIP mode
    private val pipMode = AtomicBoolean(false)

    internal val released = AtomicBoolean(false)

    // Flag controlling that remote config is loading
    internal val configLoading = AtomicBoolean(false)

    // Flag set while the feedback button is disabled after a sent feedback
    internal val feedbackButtonDisabled = AtomicBoolean(false)

    /**
     * Holds the current and previous content mode. The same instance is given to each
     * ModernValvoroTVPlayer in createPlayer, so the player sees the mode changes made here.
     */
    val contentModeManager = ContentModeManager()

    /**
     * Starts with the empty program. updateCurrentProgram never stores an empty program, but
     * startVodPlayback writes the value directly.
     */
    internal val mutableProgram = MutableStateFlow(Program.emptyProgram())
    val currentProgram: StateFlow<Program> = mutableProgram.asStateFlow()

    fun getCurrentProgram(): Program = mutableProgram.value

    /**
     * replay = 1, so a late collector at once gets the last timestamp emitted.
     */
    internal val mutableTimestamp = MutableSharedFlow<Long>(replay = 1)
    val currentTimestamp: SharedFlow<Long> = mutableTimestamp.asSharedFlow()

    /**
     * Read by playNextProgram to find the next program to play; switchToLive empties it.
     */
    var programQueue: List<Program> = emptyList()

    // ==================== Fields ====================

    internal var vodQuery: String = ""

    /**
     * Filled from the "arg_remote_config_url" argument and empty when arguments are null.
     * getActualUrlConfigFromVLight returns it when VLight reports no URL but asks for a switch.
     */
    internal var remoteConfigUrl: String = ""

    /**
     * The Bundle read uses "" as its default, so this is null only when setupConfiguration got
     * null arguments.
     */
    internal var accessToken: String? = null
    internal var pendingToken: String? = null

    /**
     * Null until onFragmentViewsReady. While it is null, switchContentMode stops after recording
     * the mode, and createPlayer shows an error dialog instead of building a player.
     */
    private var videoViews: FragmentViewParams? = null

    /**
     * Replaced as a whole through copy by each setter below, so a reader that keeps an old
     * reference does not see later changes.
     */
    internal var listeners = ValvoroTVPlayerFragmentListeners()
    private var chromeCastStateListener: OnChromeCastStateChangedListener? = null

    internal var videoPanelPresenter: VideoPanelPresenter? = null

    internal var userFrequencyManager: UserFrequencyManager? = null

    var feedbackButtonDelayMs: Long = 180_000L
    /**
     * Both bounds start at Int.MAX_VALUE, so there is no resolution cap until
     * onPlayerViewSizeChanged stores the real view size; createPlayer applies them only when auto
     * capping is on.
     */
    var maxWidth: Int = Int.MAX_VALUE
    var maxHeight: Int = Int.MAX_VALUE

    /**
     * Starts from the "is_play_after_init" argument (default true); contentSwitcher sets it to
     * true on every switch request.
     */
    var playAfterInit = false
    /**
     * Set by notifyRestorationState and cleared by startPlayback. restartPlayer uses !restoring as
     * its default isAutoPlay.
     */
    var restoring = false

    /**
     * Subtracted from videoPlayer.currentTimestamp to get the position on the live stream, in both
     * savePauseState and onTimelineSeek.
     */
    var liveTimeOffset: Long = 0L
    /**
     * Only savePauseState sets this, and only in Live mode. switchContentMode, switchToLive,
     * onTimelineSeek, resumePlayback and release all clear it, so a resume after any of those
     * ignores the old pause.
     */
    var pauseState: LivePauseState? = null

    /**
     * Assigned only in setupConfiguration; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerConfiguration: PlayerConfiguration

    var geoInfo: GeoInfo? = null
    private var drmInfo: DrmInfo? = null
    private var orbitDataSource: OrbitDependentlyDataSource? = null

    var streamInfoProvider: StreamInfoProvider? = null
    var liveStreamInfoResolver: LiveStreamInfoResolver? = null

    private lateinit var retrofit: Retrofit
    internal var epgProvider: EpgProvider? = null

    /**
     * Created by createPlayer and set to null by releasePlayer; every use goes through ?. and is
     * skipped while no player exists.
     */
    internal var player: ModernValvoroTVPlayer? = null

    /**
     * The four jobs below are each cancelled and set to null before a new one is launched, so at
     * most one of each kind runs; release cancels all four and configurationJob.
     */
    internal var forceCappingBeforeJob: Job? = null

    private var forceCappingCheckerJob: Job? = null

    private var bufferingTimeoutJob: Job? = null

    private var configurationJob: Job? = null

    private var reserveFlagJob: Job? = null

    /**
     * Used whenever no external ad click listener is given. It sends the click event from a
     * coroutine on the IO scope.
     */
    private val defaultAdClickListener = object : AdClickListener {

        override fun onAdClicked(url: String) {
            Loggi.d(TAG, "onAdClicked, Requesting to open browser for URL: $url")
            scope.launch(block = SendAdClickEventLambda(this@ValvoroTVPlayerViewModel, url))
        }
    }

    /**
     * Used when no external error handler is set. It first cancels the buffering-timeout job, so
     * that job stops once an error is being handled, and then shows the error dialog from a
     * coroutine.
     */
    private val defaultErrorHandler = object : ValvoroTVPlayerErrorHandler {
        override fun handleError(errorId: ErrorId, individualErrorCode: String?) {
            cancelBufferingTimeoutCheckerJob()
            scope.launch { showErrorDialog(errorId, individualErrorCode) }
        }
    }

    /**
     * Passed to OrbitInfoProvider and to PlayerDataSourceMapper, so parse and HTTP failures of
     * those secondary APIs reach the tracker manager.
     */
    val secondaryApiErrorListener = object : SecondaryApiErrorListener {
        override fun onParseResponseError(apiUrl: String?, e: Throwable?) {
            trackApiParseError(apiUrl, e)
        }

        override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
            trackApiHttpError(httpErrorCode, apiUrl, e)
        }
    }

    /**
     * One instance is shared with every player built in createPlayer. It holds the DVR and VOD
     * resume positions that this class sets before it switches mode or seeks.
     */
    internal val catchUpPositionManager: CatchUpPositionManager = CatchUpPositionManagerImpl()

    /**
     * Given to the player so that it can ask for a mode change. playAfterInit is set to true
     * before any branch runs, even when the DVR or VOD branch then does nothing.
     */
    private val contentSwitcher: ContentSwitcher = object : ContentSwitcher {
        override fun onSwitchContentMode(content: Content) {
            playAfterInit = true
            when (content) {
                is Content.LIVE -> switchContentMode(ContentMode.Live)
                is Content.DVR -> {
                    // DVR starts at the start of the current EPG program. With no program, or with
                    // a start time that does not parse, no switch happens.
                    val program = epgProvider?.currentProgram

                    if (program != null) {
                        val startTimestamp = TimeUtils.iso8601ToUtcMillis(program.start_dt_iso8601)
                        if (startTimestamp != null) {
                            // Unlike onWatchFromBeginningClick, this path sets catchUpPending to
                            // false, so no catch-up preroll is requested for this switch.
                            catchUpPending.set(false)
                            catchUpPositionManager.setDvrPositionMs(startTimestamp)
                            switchContentMode(ContentMode.Dvr(program))
                        }
                    }
                }

                is Content.VOD -> {
                    // Looks the program up by id; an unknown id leaves the mode unchanged.
                    val program = epgProvider?.getProgramById(content.programId)
                    if (program != null) {
                        startVodPlayback(program, true)
                    }
                }
            }
        }
    }

    /**
     * Registers for DRM and buffering callbacks, then starts the collectors for player, quality
     * and subtitle state. Each collector runs on this scope and stops when the scope is cancelled.
     */
    init {
        videoPlayer.setDrmChangeListener(this)
        videoPlayer.setBufferingListener(this)

        scope.launch(block = ValvoroPlayerCollector(0, this))

        PlayerStateBus.playerState.collectOnMain(scope, PlayerStateHandler(this)::invoke)

        PlayerQualityStateBus.playerQualityState.collectOnMain(scope, QualityStateCollector(this))

        PlayerSubtitleStateBus.playerSubtitleState.collectOnMain(scope, SubtitleStateCollector(this)::collect)

        // Update cookie manager
        if (CookieHandler.getDefault() != DefaultValues.DEFAULT_COOKIE_MANAGER) {
            // Sets the process-wide default CookieHandler, which HttpURLConnection uses, to the
            // shared manager from DefaultValues; it is assigned only when another handler is in
            // place.
            CookieHandler.setDefault(DefaultValues.DEFAULT_COOKIE_MANAGER)
        }

        val featuresFlow: StateFlow<AllowedFeatures> = featureCheckerManager.featuresFlow
        // distinctUntilChanged lets the toggle run only when the allowed feature set really
        // changes.
        featuresFlow
            .map { it }
            .distinctUntilChanged()
            .collectOnMain(scope, ValvoroPlayerToggleLambda(this))
    }

    /**
     * Does nothing while no player exists; createPlayer applies the configured bitrate to new
     * players on its own.
     */
    internal fun handleForceCapping(config: ForceCappingResult.Config) {
        player?.setForceCappingBitrate(config.forcedCappingMaxBitrateBps)
    }

    internal fun cancelBeforeForceCappingCheckJob() {
        forceCappingBeforeJob?.cancel()
        forceCappingBeforeJob = null
    }

    private fun cancelBufferingTimeoutCheckerJob() {
        bufferingTimeoutJob?.cancel()
        bufferingTimeoutJob = null
    }

    /**
     * Only in DVR mode. The timestamp is turned into seconds because program periods are in
     * seconds. For example, with a period of 1000..2000 s and a timestamp of 2_000_500 ms, 2000 is
     * not below endTime, so the program at 2000 s is looked up. updateCurrentProgram ignores a
     * null result or the same program.
     */
    internal fun checkDvrProgramChange(timestampMs: Long) {
        if (contentModeManager.currentMode is ContentMode.Dvr) {
            val program = mutableProgram.value
            val timestampSec = timestampMs / 1000
            if (timestampSec < program.period.startTime || timestampSec >= program.period.endTime) {
                updateCurrentProgram(epgProvider?.getProgramByTimestampSec(timestampSec))
            }
        }
    }

    /**
     * Needs retrofit and playerConfiguration to be set. A null orbit result skips the listener and
     * the stream setup completely. An epgId of -1 is not sent to the tracker, which keeps its
     * previous id.
     */
    internal suspend fun fetchOrbitAndStreamInfo() {
        val orbitInfoProvider = OrbitInfoProvider(retrofit, playerConfiguration, secondaryApiErrorListener)
        val result: OrbitResult? = orbitInfoProvider.setUpCurrentOrbit()
        if (result != null) {
            val orbitInfo: OrbitInfo = result.orbitInfo
            Loggi.d("SELECTED_TIMEZONE_VM", "selected orbit is: $orbitInfo")
            if (orbitInfo.epgId != -1) {
                trackerManager.setEpgId(orbitInfo.epgId.toString())
            }
            listeners.valvoroTVPlayerListener.onOrbitChanged(orbitInfo)
            // Suspends through applyOrbitData and collectStreamInfo until the stream info flow
            // finishes.
            applyOrbitData(result.liveStreamApiDataSource, result.orbitTrackingData)
        }
    }

    /**
     * When VLight gives no URL but still asks for a switch, the configured remoteConfigUrl is
     * returned with needToSwitch true; otherwise the VLight result is passed through as it is.
     */
    internal suspend fun getActualUrlConfigFromVLight(config: VLightConfig): VLightUtils.FetchVLightBeatResult {
        val result = VLightUtils.getActualUrl(config)
        if (result.url == null && result.needToSwitch) {
            return VLightUtils.FetchVLightBeatResult(remoteConfigUrl, true)
        }
        return result
    }

    private fun getTrackerForLegacyIntegration(): ValvoroStatisticTracker? =
        trackerManager.trackerForLegacyIntegration

    internal fun initFeatureCheck(configuration: PlayerConfiguration) {
        // The tracker manager is handed over before start, so the checker has it from its first
        // request on.
        featureCheckerManager.setTrackerManager(trackerManager)
        featureCheckerManager.start(
            configuration.featureCheckerUrl,
            configuration.featureCheckerUrlRequestPeriodSec
        )
    }

    internal fun initTracking(
        sdkConfigUrl: String,
        configuration: PlayerConfiguration,
        frequencyManager: UserFrequencyManager?
    ) {
        // initialize runs before the setters. The ad id comes from the configuration, or else from
        // GaidProvider; when both are null the method returns before setGoogleAdId.
        trackerManager.initialize(configuration, frequencyManager)
        trackerManager.setSdkConfigUrl(sdkConfigUrl)
        trackerManager.setRuid(configuration.ruid)
        trackerManager.setEpgId(configuration.epgId)
        val googleAdId = configuration.googleAdId ?: GaidProvider.gaid ?: return
        trackerManager.setGoogleAdId(googleAdId)
    }

    /**
     * Plays the next program of the queue that has a VOD balancer, falls back to DVR or live.
     */
    internal fun playNextProgram() {
        // Finds the current program in programQueue by id, then scans forward for the first
        // program whose VOD has a non-empty balancer, and falls back to the last queue entry. For
        // example, with the queue [A current, B without balancer, C with balancer that is not
        // live] and VOD enabled, C starts as VOD. When the current program is not in the queue, or
        // is the last entry, the player goes to live.
        val programId = mutableProgram.value.programId
        val currentIndex = programQueue.indexOfFirst { it.programId == programId }
        if (currentIndex != -1) {
            var nextIndex = currentIndex + 1
            if (nextIndex < programQueue.size) {
                val size = programQueue.size
                var candidate: Program? = null
                while (nextIndex < size) {
                    val program = programQueue.getOrNull(nextIndex)
                    if (program?.vod != null && !program.vod?.balancer.isNullOrEmpty()) {
                        candidate = program
                        break
                    }
                    nextIndex++
                }
                val nextProgram = candidate ?: programQueue.last()

                val vod: Vod? = nextProgram.vod
                if (vod != null && !vod.balancer.isNullOrEmpty()) {
                    val nextVod = nextProgram.vod
                    // A non-live VOD is played as VOD only when VOD is enabled; otherwise control
                    // falls through to the DVR and live checks.
                    if (nextVod != null && !nextVod.isLiveStream && playerConfiguration.isVodEnabled) {
                        catchUpPending.set(false)
                        startVodPlayback(nextProgram, false)
                        return
                    }
                }

                val nextVod = nextProgram.vod
                // isDvrAvailable checks the program held in mutableProgram, not nextProgram. The
                // DVR position is period.startTime in seconds times 1000, which is milliseconds.
                if (nextVod != null && nextVod.isLiveStream && isDvrAvailable()) {
                    catchUpPending.set(false)
                    catchUpPositionManager.setDvrPositionMs(nextProgram.period.startTime * 1000)
                    epgProvider?.currentVodProgram = nextProgram
                    switchContentMode(ContentMode.Dvr(nextProgram))
                    return
                }
                // switchToLive(true) counts as an automatic switch, so prerollPending becomes
                // false and no preroll is requested.
                switchToLive(true)
                return
            }
        }
        switchToLive(true)
    }

    internal fun reInitializePlayerFromRemoteConfig(url: String) {
        // configLoading is set first, so any playback error raised while the player is torn down
        // is ignored by onMainVideoPlaybackError until the config finishes loading.
        configLoading.set(true)
        liveStreamInfoResolver?.clearLiveStreams()
        player?.abortAdSlot()
        player?.cancel()
        releasePlayer()
        loadRemoteConfig(url)
    }

    private fun sendFeedback(result: FeedbackResult) {
        // Feedback with no ids and empty text is dropped without any UI change. Otherwise the
        // button coroutine starts on Main, and its job is passed to the sending coroutine.
        if (result.idsList.isEmpty() && result.text.isEmpty()) return
        val job = scope.launch(Dispatchers.Main, block = FeedbackButtonCoroutine(this))
        scope.launch { sendFeedback(this@ValvoroTVPlayerViewModel, result, job) }
    }

    internal fun setupBufferingTimeoutChecker(timeoutMs: Int) {
        bufferingTimeoutJob?.cancel()
        bufferingTimeoutJob = null
        // Replaces any running watcher, so only one buffering timeout is active at a time.
        bufferingTimeoutJob = scope.launch { BufferingTimeoutWatcher(timeoutMs, this@ValvoroTVPlayerViewModel).watch(this) }
    }

    internal fun setupForceCappingCheckerJob(url: String?, periodMs: Long) {
        forceCappingCheckerJob?.cancel()
        forceCappingCheckerJob = null
        // A null URL only stops the current poller and starts no new one.
        if (url == null) return
        forceCappingCheckerJob = scope.launch { with(ForceCappingPoller(url, periodMs, this@ValvoroTVPlayerViewModel)) { poll() } }
    }

    internal fun setupReserveFlagJob(config: VLightConfig?) {
        reserveFlagJob?.cancel()
        reserveFlagJob = null
        // A null config only stops the current VLight polling.
        if (config == null) return
        reserveFlagJob = scope.launch { pollVLight(this@ValvoroTVPlayerViewModel, config) }
    }

    internal fun trackApiHttpError(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
        trackerManager.onApiRequestHttpErrorCode(httpErrorCode, apiUrl, e)
    }

    internal fun trackApiParseError(apiUrl: String?, e: Throwable?) {
        trackerManager.onApiParseResponseError(apiUrl, e)
    }

    fun trackMainContentPlaybackError(
        errorTitle: String?,
        e: Throwable?,
        individualErrorCode: String?,
        errorId: ErrorId
    ) {
        trackerManager.mainContentError(errorTitle, e, individualErrorCode, errorId)
    }

    internal suspend fun updateSocdem(isForced: Boolean) {
        // Skips the update when the socdem API URL or token is null or empty; the isForced flag is
        // passed through unchanged.
        val socdem: Socdem = playerConfiguration.socdem
        if (socdem.apiUrl.isNullOrEmpty()) return
        if (socdem.token.isNullOrEmpty()) return
        SocdemProvider.updateSocdemData(
            applicationContext,
            socdem,
            socdem.apiUrl,
            isForced,
            retrofit,
            apiMustacheResolver,
            playerConfiguration.epgId,
            trackerManager.trackerForLegacyIntegration
        )
    }

    public override fun onCleared() {
        // release runs before the tracker is cleared and the scope is cancelled; cancelling the
        // scope last stops every collector and job launched in it.
        super.onCleared()
        release()
        clearTracking()
        scope.cancel()
    }

    fun clearTracking() {
        trackerManager.clearTracker()
    }

    fun onFragmentViewsReady(
        videoPanel: LiveStreamControlsView,
        adContainerViewGroup: ViewGroup,
        tvisContainer: TvisContainerView,
        videoContainer: PlayerView,
        playerInitStartTime: Long,
    ) {

        // Stores the views that createPlayer later reads, including playerInitStartTime, which is
        // passed to each new player.
        videoViews = FragmentViewParams(
            videoPanel,
            adContainerViewGroup,
            tvisContainer,
            videoContainer,
            playerInitStartTime,
        )

        // switchContentMode returns early while videoViews is null, so this call re-enters the
        // stored mode to run the setup that was skipped, or starts Live when nothing was chosen
        // yet.
        if (contentModeManager.currentMode is ContentMode.Idle) {
            switchContentMode(ContentMode.Live)
        } else {
            switchContentMode(contentModeManager.currentMode)
        }

        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 3) }
    }

    /**
     * Switches the content mode for the player and initiates playback of content for that mode
     */
    fun switchContentMode(mode: ContentMode) {
        // The mode is recorded and reported to the tracker even when views are not ready, so
        // onFragmentViewsReady can continue with it later.
        contentModeManager.setMode(mode)
        val modeName = mode.modeName
        if (modeName != null) {
            trackerManager.setContentMode(modeName)
        }

        if (videoViews == null) return

        // If mode has changed, release current player if exist
        if (contentModeManager.getModeBefore().modeName != mode.modeName) {
            releasePlayer()
            scope.launch(Dispatchers.Main) { ContentModeEmitter(this@ValvoroTVPlayerViewModel, mode).emitContentMode() }
        }

        // Any pause saved in the old mode no longer applies after a mode switch.
        pauseState = null

        scope.launch(Dispatchers.Main, block = DismissDialogLambda(this))

        when (mode) {
            is ContentMode.Idle -> return

            is ContentMode.Live -> {
                // Entering Live drops the stored DVR and VOD positions and takes the EPG current
                // program as the displayed one.
                catchUpPositionManager.clear()
                val program = epgProvider?.currentProgram
                updateCurrentProgram(program)
                scope.launch(Dispatchers.Main, block = LiveModeSetupLambda(this))
            }

            is ContentMode.Dvr -> {
                scope.launch(Dispatchers.Main) { DvrStreamSetup(this@ValvoroTVPlayerViewModel).setup() }
            }

            is ContentMode.Vod -> {
                // A VOD program without a balancer cannot be resolved. An LS error is reported and
                // the call recurses into Live, which has no further recursion.
                if (mode.program.vod?.balancer != null) {
                    scope.launch(block = StreamResolveCoroutine(this))
                } else {
                    processError(ErrorId.LS, "VOD URL is missing")
                    switchContentMode(ContentMode.Live)
                }
            }
        }
    }

    fun loadRemoteConfig(url: String) {
        // Resets the UI state to Loading and sets configLoading before the load starts, so
        // playback errors raised meanwhile are ignored.
        mutableState.value = ViewModelState.Loading
        configLoading.set(true)
        scope.launch(Dispatchers.IO) { RemoteConfigLoader(this@ValvoroTVPlayerViewModel, url).load() }
    }

    suspend fun applyOrbitData(
        data: LiveStreamApiDataSource,
        orbitData: OrbitTrackingData
    ) {
        // The EPG provider is created first, so the tracker below receives it rather than null.
        initEpgProvider(data.epgUrl)

        val cdn = apiMustacheResolver
        trackerManager.apply {
            setEpgProvider(epgProvider)
            replaceDataFromOrbit(orbitData)
        }

        // The custom CDN domain is set on the resolver before that resolver is passed to
        // StreamInfoProvider.
        playerConfiguration.customCdnDomain?.let { cdnDomain ->
            cdn.setCustomCdnDomain(cdnDomain)
        }

        orbitDataSource = OrbitDependentlyDataSourceMapper.map(data)

        val valvoroTeleportConfiguration: ValvoroTeleportConfiguration =
            playerConfiguration.valvoroTeleportConfiguration

        streamInfoProvider = StreamInfoProvider(retrofit, data, cdn, valvoroTeleportConfiguration)

        collectStreamInfo()
    }

    suspend fun collectStreamInfo() {
        val currentMode = contentModeManager.currentMode
        // A balancer is sent only for VOD; Live and DVR requests pass null.
        val balancerParam = if (currentMode is ContentMode.Vod) {
            currentMode.program.vod?.balancer
        } else {
            null
        }
        // With no streamInfoProvider the flow is null and nothing is collected.
        val streamResultFlow = streamInfoProvider?.requestLiveStreamInfo(currentMode, balancerParam)
        streamResultFlow?.collect(LiveStreamResultCollector(this))
    }

    suspend fun initEpgProvider(epgUrl: String?) {
        // Creates the provider only once; later calls, and calls with a null URL, leave the
        // current provider, or no EPG at all, in place.
        if (epgProvider != null || epgUrl == null) return
        val epgApiListener = EpgApiListenerImpl(this)
        val epgInternalListener = InternalEpgListenerImpl(this)
        val provider = EpgProvider(
            EpgInitialData(
                epgUrl,
                playerConfiguration.epgApiRequestRepeatSec,
                playerConfiguration.epgRefreshRepeatSec
            ),
            epgInternalListener,
            epgApiListener,
            retrofit
        )
        epgProvider = provider
        // The one-off first request runs before the periodic loop starts.
        provider.firstOnceRequest()
        epgProvider?.startEpgApiRequestLoop()
    }

    fun processError(id: ErrorId, individualErrorCode: String?) {
        Loggi.e(TAG, "VM_CompletionCallbacks processError, errorId = $id, individualErrorCode = $individualErrorCode")
        // For example, API1NW maps to NETWORK, API0DE to REMOTE_CONFIG, and LS, like every id not
        // listed, to LIVE_STREAM; the report itself runs on Main.
        when (id) {
            // Config errors, network errors and everything else map to three player error codes.
            ErrorId.API0DE, ErrorId.API0NW -> VideoPlayer.ErrorCode.REMOTE_CONFIG
            ErrorId.API1NW, ErrorId.API1UN -> VideoPlayer.ErrorCode.NETWORK
            else -> VideoPlayer.ErrorCode.LIVE_STREAM
        }.let { errorCode ->
            scope.launch(Dispatchers.Main) { PlayerErrorReporter(this@ValvoroTVPlayerViewModel, errorCode, id, individualErrorCode).report() }
        }
    }

    fun checkCatchupAvailable() {
        // Only VOD is checked. Both values are in seconds: with currentTimestamp 200_000_000 ms
        // (200_000 s) and a program start of 100_000 s the difference is 100_000, which is above
        // 86400, so CatchupIsUnAvailable is emitted.
        val isVod = contentModeManager.currentMode is ContentMode.Vod
        if (!isVod) return
        val currentStartTimeStamp = videoPlayer.currentTimestamp / 1000
        val programStartTimeStamp = mutableProgram.value.period.startTime
        val epgUpdateTimeToRefresh = currentStartTimeStamp - programStartTimeStamp
        val isContentAvailable = epgUpdateTimeToRefresh <= 86400L
        if (!isContentAvailable) {
            scope.launch { mutableUiEvents.emit(PlayerUiEvent.CatchupIsUnAvailable) }
        }
    }

    fun loadProgramDetails(
        program: Program,
        sendCatchupIsUnAvailableOnErrorForVOD: Boolean
    ) {
        // The EPG listener is told on Main, while the socdem update runs on IO with the flag
        // passed as isForced.
        scope.launch(Dispatchers.Main) { listeners.epgListener.newProgramStarted(program.toClientProgram()) }
        scope.launch { updateSocdem(sendCatchupIsUnAvailableOnErrorForVOD) }
    }

    fun startPlayback(isAutoPlay: Boolean) {
        val actualStreamData = getActualStream()
        // DRM info is built only when the current stream needs it and is cleared otherwise, so a
        // non-DRM stream never carries an earlier stream's DRM settings.
        if (actualStreamData != null && actualStreamData.isNeedDrmInfo()) {
            try {
                drmInfo = DrmInfo(
                    DrmUtils.DrmScheme.WIDEVINE.schemeName,
                    playerConfiguration.apiSecureUrl,
                    emptyArray(),
                    false
                )
            } catch (e: UnsupportedDrmException) {
                e.printStackTrace()
            }
        } else {
            drmInfo = null
        }

        restoring = false

        val streamToPlay: SourceInfo
        try {
            val actualStream = getActualStream()
            // A null stream makes requireNotNull throw IllegalArgumentException, which is reported
            // as API1EM; an empty URL queue is reported as LS. In both cases playback does not
            // start.
            streamToPlay = requireNotNull(actualStream?.streamToPlay) { "No stream data" }
        } catch (e: EmptyUrlsQueueException) {
            processError(ErrorId.LS, null)
            return
        } catch (e: IllegalArgumentException) {
            processError(ErrorId.API1EM, null)
            return
        }

        // prerollPending and catchUpPending are read at this moment, so setting them afterwards
        // does not affect this start.
        val playerDataSource: PlayerDataSource = PlayerDataSourceMapper.mapDataToLivePlayerDataSource(
            streamToPlay,
            drmInfo,
            playerConfiguration,
            isAutoPlay,
            geoInfo,
            orbitDataSource,
            secondaryApiErrorListener,
            prerollPending.get(),
            catchUpPending.get()
        )
        // The query part of the stream URL is what the tracker records as the stream path params.
        val params = Uri.parse(streamToPlay.stream.url).query
        trackerManager.setStreamPathParams(params)

        // First apply cached quality
        player?.setSelectedQuality(QualityUtils.getFromSharedPreferences())
        // The cached quality is applied before start, so the stream begins at the saved quality.
        // With no player, start is skipped, but tracking and PlaybackStartedLambda still run.
        player?.start(playerDataSource, hiddenState.get(), epgProvider)

        scope.launch(block = PlaybackStartedLambda(this))
    }

    fun setExternalListeners(listeners: ValvoroTVPlayerFragmentListeners) {
        // A null ad click listener or error handler is replaced by the defaults, so both slots
        // always hold a value after this call.
        this.listeners = listeners.copy(
            adClickListener = listeners.adClickListener ?: defaultAdClickListener,
            errorHandler = listeners.errorHandler ?: defaultErrorHandler
        )
    }

    fun setExternalAdClickListener(adClickListener: AdClickListener?) {
        listeners = listeners.copy(
            adClickListener = adClickListener ?: defaultAdClickListener
        )
    }

    fun setExternalEpgListener(listener: EpgListener) {
        listeners = listeners.copy(
            epgListener = listener
        )
    }

    fun setExternalAdEventsListener(listener: AdEventsListener) {
        // Also pushed to the current player. Players created later receive it from listeners in
        // createPlayer.
        listeners = listeners.copy(adEventsListener = listener)
        player?.setAdEventsListener(listener)
    }

    fun setExternalOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        listeners = listeners.copy(
            onSubtitlesAvailableListener = listener
        )
    }

    fun setExternalOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        listeners = listeners.copy(
            fetchAvailableQualitiesListener = listener
        )
    }

    fun setExternalBufferingPlayerListener(listener: OnBufferingPlayerListener?) {
        listeners = listeners.copy(
            bufferingPlayerListener = listener
        )
    }

    fun setExternalPlayerStateListener(listener: OnStateChangedListener?) {
        listeners = listeners.copy(
            playerStateListener = listener
        )
    }

    fun setExternalValvoroTVPlayerListener(listener: ValvoroTVPlayerListener) {
        listeners = listeners.copy(
            valvoroTVPlayerListener = listener
        )
    }

    fun setExternalFeedbackUIListener(feedbackUIListener: FeedbackUIListener) {
        listeners = listeners.copy(
            feedbackUIListener = feedbackUIListener
        )
    }

    fun getFeedbackUIListener(): FeedbackUIListener? = listeners.feedbackUIListener

    fun setExternalChromeCastStreamListener(chromeCastStreamListener: ChromeCastStreamListener?) {
        // A null listener is replaced by ChromeCastStreamListener.Empty.
        listeners = listeners.copy(
            chromeCastStreamListener = chromeCastStreamListener ?: ChromeCastStreamListener.Empty
        )
    }

    fun setExternalValvoroTVPlayerErrorHandler(tvPlayerErrorHandler: ValvoroTVPlayerErrorHandler?) {
        listeners = listeners.copy(
            errorHandler = tvPlayerErrorHandler ?: defaultErrorHandler
        )
    }

    /**
     * Sets custom producer for VAST ad overlay view
     * @param producer Function that creates a new VastViewOverlay instance
     */
    fun setVastViewOverlayProducer(producer: () -> VastViewOverlay) {
        // Read by createPlayer, so the producer applies only to players created after this call.
        listeners = listeners.copy(vastViewOverlayProducer = producer)
    }

    fun switchToLive(isAutoSwitch: Boolean = false) {
        // A user switch (isAutoSwitch false) allows a preroll, and an automatic one, as from
        // playNextProgram, does not. The next-program queue is dropped in both cases.
        prerollPending.set(!isAutoSwitch)
        programQueue = emptyList()
        pauseState = null

        // Already in Live, the stream is just started again. From any other mode, the VOD program
        // is cleared and the mode switch starts Live.
        if (contentModeManager.currentMode is ContentMode.Live) {
            startPlayback(isAutoPlay = true)
        } else {
            // Switching to live from DVR, VOD or Idle mode
            epgProvider?.currentVodProgram = Program.emptyProgram()
            switchContentMode(ContentMode.Live)
        }
    }

    /**
     * Saves the current live position as a pause state for later resumption.
     * This method is called when the user pauses the player.
     *
     * The pause state is cleared when the user seeks or switches content modes
     * (see [onTimelineSeek] and [switchContentMode]).
     */
    fun savePauseState() {
        // Stores the wall-clock time, the live-stream position (time minus liveTimeOffset) and the
        // player's live offset; resumePlayback uses all three.
        val isLive = contentModeManager.currentMode is ContentMode.Live

        if (isLive) {
            val currentTs = videoPlayer.currentTimestamp
            val liveStreamPauseTimestamp = currentTs - liveTimeOffset
            pauseState = LivePauseState(
                currentTs,
                liveStreamPauseTimestamp,
                videoPlayer.liveOffset
            )
        }
    }

    /**
     * Resumes playback from a previously paused state.
     * This method is called when the user resumes the player after pausing.
     *
     * For live streams, if the pause lasted longer than [PlayerConfiguration.dvrFromPauseTimeoutSec]
     * and DVR is available, switches to DVR mode starting from the paused position.
     * If the paused position has left the live window, the stream is restarted.
     * Otherwise the current session is resumed.
     */
    fun resumePlayback() {
        val isLive = contentModeManager.currentMode is ContentMode.Live
        // Stays false unless the pause has pushed the saved position out of the live window.
        var shouldRestart = false

        if (isLive) {
            pauseState?.let { state ->
                val currentTs = videoPlayer.currentTimestamp
                val timeResumedMs = currentTs
                val currentDurationPaused = timeResumedMs - state.realWorldPauseTimestampMs

                val configTimeoutSec = playerConfiguration.dvrFromPauseTimeoutSec
                // For example, with a timeout of 60 s and a pause of 90_000 ms, 90_000 is more
                // than 60_000, so DVR starts at the paused live position. When no current EPG
                // program exists, no DVR switch happens and the session resumes as below.
                if (configTimeoutSec != null && isDvrAvailable() && currentDurationPaused > configTimeoutSec * 1000) {
                    val startPosition = state.liveStreamPauseTimestampMs
                    catchUpPositionManager.setDvrPositionMs(startPosition)
                    pauseState = null
                    epgProvider?.currentProgram?.let { program ->
                        switchContentMode(ContentMode.Dvr(program))
                        return
                    }
                } else {
                    val liveWindow = videoPlayer.liveWindowDuration
                    if (liveWindow > 0L) {
                        val bufferStats = videoPlayer.totalBufferedDuration
                        // For example, an offset of 10_000 ms at pause, a pause of 50_000 ms and a
                        // buffer of 20_000 ms give 40_000; with a 40_000 ms window the limit is
                        // 35_000, so the stream restarts. A window of 0 skips this check.
                        val fellBehind =
                            state.liveOffsetAtPauseMs + currentDurationPaused - bufferStats > liveWindow - 5_000L
                        if (fellBehind) {
                            shouldRestart = true
                        }
                    }
                }
            }
        }

        pauseState = null
        // Restart rebuilds the stream on the existing player; with no player, a new one is created
        // and started.
        player?.let { p ->
            if (shouldRestart) {
                startPlayback(isAutoPlay = true)
            } else p.resumeSession()
        } ?: run {
            createPlayer()
            startPlayback(isAutoPlay = true)
        }
    }

    fun onTimelineSeek(targetTimestamp: Long) {
        pauseState = null

        val liveTimeStamp = videoPlayer.currentTimestamp
        // A target ahead of the current time leaves DVR for Live and is ignored in every other
        // mode.
        val isFuture: Boolean = targetTimestamp > liveTimeStamp
        if (isFuture) {
            val currentMode = contentModeManager.currentMode
            if (currentMode is ContentMode.Dvr) {
                switchToLive()
            }
            return
        }
        // Without a current EPG program no seek is done.
        val currentProgram = epgProvider?.currentProgram ?: return
        val programStartMs = TimeUtils.iso8601ToUtcMillis(currentProgram.start_dt_iso8601)

        when (contentModeManager.currentMode) {
            is ContentMode.Live -> {
                // Handle dragging on LIVE stream
                val distToLive: Long =
                    videoPlayer.currentTimestamp - liveTimeOffset - targetTimestamp

                if (distToLive > playerConfiguration.liveTimelineLengthSec * 1000) {
                    // Target is far enough in past to enter DVR mode
                    val isClickToCatchupStart = programStartMs == targetTimestamp
                    if (isClickToCatchupStart) {
                        catchUpPending.set(true)
                    }

                    catchUpPositionManager.setDvrPositionMs(targetTimestamp)
                    switchContentMode(ContentMode.Dvr(currentProgram))
                    return
                }

                // Within the timeline the seek stays in the live stream: at position 100_000 with
                // a distance of 30_000 the target is 70_000, and results below 0 are clamped to 0.
                val dvrOffset: Long = distToLive
                val computedPos: Long = (player?.currentPlaybackPosition ?: 0L) - dvrOffset
                val targetPos = max(0L, computedPos)

                player?.seekTo(targetPos)
            }

            is ContentMode.Dvr -> {
                val isClickToCatchupStart = programStartMs == targetTimestamp
                if (isClickToCatchupStart) {
                    catchUpPending.set(true)
                }
                catchUpPositionManager.setDvrPositionMs(targetTimestamp)
                player?.seekToDvr(targetTimestamp)
            }

            is ContentMode.Vod -> {
                // The VOD offset is measured from the program start, which is stored in seconds. A
                // target before the start gives a negative offset and is ignored.
                val targetOffsetMs = targetTimestamp - mutableProgram.value.period.startTime * 1000
                if (targetOffsetMs >= 0) {
                    catchUpPositionManager.setVodPositionMs(targetOffsetMs)
                    player?.seekTo(targetOffsetMs)
                }
            }
            else -> switchToLive()
        }
    }

    /**
     * Updates the current program if the new one is not empty and differs from the current one.
     *
     * @param program The new program information to set
     */
    fun updateCurrentProgram(program: Program?) {
        val stateFlow = mutableProgram
        val currentProgram = stateFlow.value
        // A non-empty, different program also starts loadProgramDetails, which informs the EPG
        // listener and refreshes socdem without forcing.
        if (program == null || program.isEmptyProgram() || program.programId == currentProgram.programId) return
        stateFlow.value = program

        loadProgramDetails(program, false)
    }

    /**
     * Returns an empty list while no EPG provider exists.
     */
    fun getEpgPrograms(): List<ClientProgram> = epgProvider?.getEpgPrograms() ?: emptyList()

    /**
     * Filters by vodQuery; returns an empty list while no EPG provider exists.
     */
    fun getVodPrograms(): List<Program> =
        epgProvider?.getVodPrograms(vodQuery, apiMustacheResolver) ?: emptyList()

    override fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long) {
        // Negative timestamps are dropped before the timeline update on Main.
        if (timestamp < 0) return

        scope.launch(Dispatchers.Main) { TimelineUpdater(this@ValvoroTVPlayerViewModel, timestamp)() }
    }

    override fun onPlayClick() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 5) }
        // The catch-up check runs before the resume, so an expired VOD program is reported before
        // playback continues.
        checkCatchupAvailable()
        resumePlayback()
    }

    override fun onPauseClick() {
        // The pause position is saved before the pause callback, so a later resume can measure the
        // pause.
        savePauseState()
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 4) }
    }

    override fun onStopClick() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 7) }
    }

    override fun onQualityClick() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 6) }
    }

    override fun onSubtitlesClick() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 8) }
    }

    override fun onRecordedBroadcastsClick() {
        // Does nothing when VOD is disabled. Otherwise the pause is saved before the list is shown
        // and the presenter pauses playback.
        if (playerConfiguration.isVodEnabled) {
            savePauseState()
            scope.launch(Dispatchers.Main) { showRecordedBroadcasts() }
            videoPanelPresenter?.pause()
        }
    }

    override fun onWatchFromBeginningClick() {
        // From Live the player enters DVR at the program start and requests the catch-up preroll.
        // In DVR it seeks to that start. In VOD it goes to position 0. An unparsable start time
        // does nothing.
        when (contentModeManager.currentMode) {
            is ContentMode.Live -> {
                val program = epgProvider?.currentProgram
                if (program != null) {
                    val startTimestamp = TimeUtils.iso8601ToUtcMillis(program.start_dt_iso8601)
                    if (startTimestamp != null) {
                        catchUpPending.set(true)
                        catchUpPositionManager.setDvrPositionMs(startTimestamp)
                        switchContentMode(ContentMode.Dvr(program))
                    }
                }
            }

            is ContentMode.Dvr -> {
                val program = epgProvider?.currentProgram
                if (program != null) {
                    val startTimestamp = TimeUtils.iso8601ToUtcMillis(program.start_dt_iso8601)
                    if (startTimestamp != null) {
                        catchUpPositionManager.setDvrPositionMs(startTimestamp)
                        player?.seekToDvr(startTimestamp)
                    }
                }
            }

            is ContentMode.Vod -> {
                catchUpPositionManager.setVodPositionMs(0L)
                player?.seekTo(0L)
            }

            else -> {}
        }
    }

    override fun onMute(mute: Boolean) {
        scope.launch(Dispatchers.Main) { ValvoroPlayerToggleLambda(this@ValvoroTVPlayerViewModel, mute).muteListeners() }
    }

    override fun onStartMainVideo() {
    }

    override fun onMainVideoPlaybackCompleted() {
    }

    override fun onMainVideoPlaybackError() {
        Loggi.e(TAG, "----- onMainVideoPlaybackError")

        // While config is loading, errors from a player being torn down or replaced are not
        // handled.
        if (configLoading.get()) {
            Loggi.w(TAG, "Playback error ignored: config is loading")
            return
        }

        val currentData = getActualStream()

        currentData?.apply { reportCurrentStreamError() }

        // While the resolver still reports streams for this mode, playback is restarted with them.
        // Otherwise an LS error with a new code is tracked: Live shows the error dialog, other
        // modes show catch-up unavailable, and the player is released.
        if (currentData?.hasStreams() == true) {
            restartPlayer(isAutoPlay = true)
        } else {
            val individualError = IdHelper.generateErrorCode()
            val mainPlayerError = ErrorId.LS

            val title = StringUtils.createErrorTitle(mainPlayerError)
            player?.trackMainContentError(
                title,
                individualError,
                mainPlayerError
            )

            if (contentModeManager.currentMode is ContentMode.Live) {
                processError(mainPlayerError, individualError)
            } else {
                scope.launch(Dispatchers.Main) { catchupUnavailable() }
            }

            releasePlayer()
        }
    }

    /**
     * The default autoplay is the opposite of restoring. A player is created first if none exists,
     * and the progress bar is shown on IO.
     */
    fun restartPlayer(isAutoPlay: Boolean = !restoring) {
        scope.launch { showProgressBarCoroutine(this@ValvoroTVPlayerViewModel) }
        if (player != null) {
            startPlayback(isAutoPlay = isAutoPlay)
        } else {
            createPlayer()
            startPlayback(isAutoPlay = isAutoPlay)
        }
    }

    override fun onFirstPlayOrAdTracked() {
        // Records the active date for frequency tracking. firstPlayPending is passed to players
        // created later, so those players get false.
        userFrequencyManager?.addActiveDate(System.currentTimeMillis())
        firstPlayPending.set(false)
    }

    override fun onFirstPlayTracked() {
    }

    override fun onTryToShowPreRoll() {
        // Clears the preroll request, so later starts pass false to the data source until
        // switchToLive sets it again.
        prerollPending.set(false)
    }

    override fun onTryToShowCatchupPreRoll() {
        // Clears the catch-up preroll request until a catch-up start or user VOD selection sets it
        // again.
        catchUpPending.set(false)
    }

    override fun onAdStarted() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 2) }
    }

    override fun onAdPaused() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 1) }
    }

    override fun onAdError(adType: AdType) {
        // The when covers each AdType, so adding a new type fails to compile until it gets a name
        // here.
        val errorName = when (adType) {
            AdType.PREROLL -> "PreRollError"
            AdType.MIDROLL -> "MidRollError"
            AdType.PAUSEROLL -> "PauseRollError"
            AdType.CATCHUP_PREROLL -> "CatchUpPreRollError"
            AdType.CATCHUP_MIDROLL -> "CatchUpMidRollError"
            AdType.CATCHUP_PAUSEROLL -> "CatchUpPauseRollError"
        }
        scope.launch(Dispatchers.Main) { AdvertErrorNotifier(this@ValvoroTVPlayerViewModel, errorName)() }
    }

    override fun onAdCompleted() {
        scope.launch(Dispatchers.Main) { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 0) }
    }

    override fun onDrmChange(drmState: DrmState) {
        // Both calls are skipped when no legacy tracker exists.
        trackerManager.apply {
            trackerForLegacyIntegration?.hasDrm(drmState.isDrm)
            trackerForLegacyIntegration?.setDrmSystem(drmState.drmSystemName)
        }
    }

    override fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean) {
        scope.launch(block = BlackoutStartLambda(this, isNeedDefaultBlackoutMessage))
    }

    override fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean) {
        scope.launch(block = BlackoutFinishLambda(this, isNeedHideBlackoutMessage))
    }

    override fun onStreamPlayerDisabled(showProgressBar: Boolean) {
        Loggi.d(TAG, "VM_CompletionCallbacks, onStreamPlayerDisabled, showProgress = $showProgressBar")
        scope.launch { mutableUiEvents.emit(PlayerUiEvent.DisableStreamPlayerUi(showProgressBar)) }
    }

    override fun onStreamPlayerEnabled() {
        Loggi.d(TAG, "VM_CompletionCallbacks, onStreamPlayerEnabled")
        scope.launch { enablePlayerUi() }
    }

    override fun onBufferingStart() {
        listeners.bufferingPlayerListener?.bufferingStart()
    }

    override fun onBufferingEnd() {
        listeners.bufferingPlayerListener?.bufferingEnd()
    }


    override fun onBufferingChanged(bufferingChanged: Boolean) {
        // Track only MAIN player buffering for VALVORO statistics (exclude Ad content)
        val player = videoPlayer
        // Buffering is tracked only while main content is STARTED, so ad buffering does not reach
        // the statistics.
        val isMainContentPlaying = player.currentState is VideoPlayer.State.STARTED &&
                player.getContentType() is VideoPlayer.ContentType.MAIN

        if (isMainContentPlaying) {
            trackerManager.trackerForLegacyIntegration
                ?.trackerTimerStateChanger
                ?.onBuffering(bufferingChanged)
        }

        // Sync UI Loading state (covers both Ads and Content)
        videoViews?.liveStreamVideoPanel?.apply {
            if (bufferingChanged) showLoading()
            else hideLoading()
        }
    }

    fun pipModeChanged(isPip: Boolean) {
        // The flag is stored so that players created later start in the right mode. A player that
        // exists is updated, and entering PiP skips its ad to content.
        pipMode.set(isPip)
        trackerManager.setPipMode(isPip)
        val vp = player
        if (vp != null) {
            vp.setIsInPictureOnPicture(isPip)
            if (isPip) vp.skipAdToContent()
        }
    }

    /**
     * Releases ViewModel resources.
     */
    fun release() {
        // Resets the mode to Idle, stops the feature checker, EPG and stream calls and every job,
        // and releases the player. The scope stays active, so setup can start again afterwards.
        catchUpPositionManager.clear()
        contentModeManager.setMode(ContentMode.Idle)
        featureCheckerManager.stop()
        pauseState = null

        epgProvider?.releaseEpgProvider()
        epgProvider = null

        streamInfoProvider?.cancelActiveCall()
        streamInfoProvider = null

        bufferingTimeoutJob?.cancel()
        bufferingTimeoutJob = null

        forceCappingBeforeJob?.cancel()
        forceCappingBeforeJob = null
        forceCappingCheckerJob?.cancel()
        forceCappingCheckerJob = null

        reserveFlagJob?.cancel()
        reserveFlagJob = null

        configurationJob?.cancel()
        configurationJob = null

        releasePlayer()
    }

    fun stopPlayer() {
        // Idle makes the next onFragmentViewsReady start Live instead of re-entering the old mode.
        contentModeManager.setMode(ContentMode.Idle)
        releasePlayer()
    }

    fun releasePlayer() {
        // The shared videoPlayer is reset to NULL state before the player is stopped. With no
        // player or presenter, only this reset happens.
        videoPlayer.setState(VideoPlayer.ContentType.NULL(VideoPlayer.State.NULL))
        // Release player
        player?.stop()
        player = null

        // Release ad view presenter
        videoPanelPresenter?.release()
        videoPanelPresenter = null
    }

    fun setupConfiguration(arguments: Bundle?) {
        // Each mapper step fills the new configuration from arguments. With null arguments,
        // remoteConfigUrl becomes empty, accessToken becomes null and playAfterInit becomes true.
        val configuration = PlayerConfiguration.createConfiguration()
        ConfigurationMapper.apply {
            initDeviceType(arguments, configuration)
            initPlayerControls(arguments, configuration)
            initOptionalPlayerBehaviour(arguments, configuration)
            initAdConfiguration(arguments, configuration)
            initTrackingConfiguration(arguments, configuration)
        }
        playerConfiguration = configuration

        remoteConfigUrl = arguments?.getString("arg_remote_config_url", "").orEmpty()
        accessToken = arguments?.getString("access_token", "")

        // Retrofit is built with the configured timeouts; all later API providers in this class
        // use this client.
        retrofit = RetrofitOkHttpClient.getClient(
            applicationContext,
            playerConfiguration.connectTimeout,
            playerConfiguration.readTimeout
        )
        val userAgent = configuration.userAgent
        videoPlayer.setUserAgent(userAgent)
        videoPlayer.setTunnelingEnabled(configuration.isTunnelingEnabled)

        playAfterInit = arguments?.getBoolean("is_play_after_init", true) ?: true
    }

    fun getConfiguration() {
        // Sets configLoading and replaces any running configuration load.
        configLoading.set(true)
        configurationJob?.cancel()
        configurationJob = null

        configurationJob = scope.launch(block = ConfigurationLoadLambda(this))
    }

    /**
     * Idle reads the live stream data, the same as Live. Each result is null while no resolver
     * exists.
     */
    fun getActualStream(): LiveStreamInfoResolver.MappedStreamInfo? = when (contentModeManager.currentMode) {
        is ContentMode.Dvr -> liveStreamInfoResolver?.dvrStreamData
        ContentMode.Idle, ContentMode.Live -> liveStreamInfoResolver?.liveStreamData
        is ContentMode.Vod -> liveStreamInfoResolver?.vodStreamData
    }

    fun createPlayer() {
        // Any existing player or presenter is released first, so only one pair exists.
        if (player != null || videoPanelPresenter != null) releasePlayer()

        val vc = videoViews
        // Without fragment views no player can be built, and an error dialog with a new code is
        // shown.
        if (null == vc) {
            val individualError = IdHelper.generateErrorCode()
            scope.launch { ShowErrorDialogCoroutine(this@ValvoroTVPlayerViewModel, individualError)() }
            return
        }

        val adPlayerSettings = AdPlayerSettings(
            playerConfiguration.adLoadOnQuartile,
            playerConfiguration.midrollSlotDurationBehaviour,
            { url -> listeners.adClickListener?.onAdClicked(url) },
            playerConfiguration.isUseMultiVast
        )

        val presenter = VideoPanelPresenter(
            vc.liveStreamVideoPanel,
            videoPlayer,
            Loggi,
            scope
        )
        videoPanelPresenter = presenter

        player = ModernValvoroTVPlayer(
            applicationContext,
            videoPlayer,
            vc.liveStreamVideoPanel,
            vc.adContainerViewGroup,
            vc.tvisContainer,
            vc.videoContainer,
            this,
            listeners.adEventsListener,
            pipMode.get(),
            firstPlayPending.get(),
            mainAdPending.get(),
            adPlayerSettings,
            playerConfiguration,
            trackerManager.trackerForLegacyIntegration,
            vc.playerInitStartTime,
            listeners.vastViewOverlayProducer,
            preferencesHelper,
            contentModeManager,
            catchUpPositionManager,
            presenter,
            userFrequencyManager,
            contentSwitcher
        )

        // Apply player configuration
        if (playerConfiguration.isAutoCappingEnabled) {
            player?.setMaxResolution(maxHeight, maxWidth)
        }
        if (playerConfiguration.isForcedCappingEnabled) {
            player?.setForceCappingBitrate(playerConfiguration.forcedCappingMaxBitrateBps)
        }
        if (playerConfiguration.isAestheteCappingEnabled && !playerConfiguration.isTvPlayer) {
            player?.setAestheteCappingBitrate(playerConfiguration.aestheteCappingMaxBitrateBps)
        }
        player?.setAutoCappingIsEnabled(playerConfiguration.isAutoCappingEnabled)

        // Attach to UI & Listeners
        player?.setDisplay(vc.videoContainer)

        // A cast listener set earlier through setChromeCastStateChangedListener is attached to
        // every new player.
        chromeCastStateListener?.let { player?.setOnChromeCastStateAvailableListener(it) }
    }

    fun isStateCorrectForChromeCast() : Boolean {
        // Returns false when no player exists. Only STARTED, PAUSED and PREPARED return true.
        val state = player?.state ?: return false
        return when (state) {
            VideoPlayer.State.STARTED -> true
            VideoPlayer.State.PAUSED -> true
            VideoPlayer.State.PREPARED -> true
            else -> false
        }
    }

    fun setChromeCastStateChangedListener(listener: OnChromeCastStateChangedListener) {
        // Stored only; the current player gets it at the next createPlayer.
        this.chromeCastStateListener = listener
    }

    fun isDvrAvailable() =
        playerConfiguration.isDvrEnabled && mutableProgram.value.isDvrEnabled

    fun isSeekBarInteractiveEnable(): Boolean {
        val vodEnabled = playerConfiguration.isVodEnabled
        val isDvrAllowed = isDvrAvailable()

        // Live and DVR need DVR to be available, VOD needs VOD enabled, and Idle never allows
        // seeking.
        return when (contentModeManager.currentMode) {
            is ContentMode.Live -> isDvrAllowed
            is ContentMode.Dvr -> isDvrAllowed
            is ContentMode.Vod -> vodEnabled
            else -> false
        }
    }

    /**
     * Applies a quality selected by the user to the player and saves it on success
     */
    fun userSelectedNewQuality(quality: Quality) {
        // With no player, or when the player rejects the quality, nothing is saved to preferences.
        val player = this.player ?: return
        val result = player.setQuality(quality)
        if (result) {
            QualityUtils.saveToSharedPreferences(quality)
        } else {
            Loggi.w(TAG, "VM: Failed to set new quality $quality on player")
        }
    }

    fun onPlayerViewSizeChanged(newViewHeight: Int, newViewWidth: Int) {
        // The size is stored even with auto capping off, so createPlayer can still use it later.
        maxHeight = newViewHeight
        maxWidth = newViewWidth
        if (playerConfiguration.isAutoCappingEnabled) {
            player?.setMaxResolution(newViewHeight, newViewWidth)
        }
    }

    override fun showQualityControl() {
        // No dialog is emitted while no player exists.
        val player = this.player ?: return

        val qualities: List<VideoProperties> = videoPlayer.availableVideoProperties
        val currentQuality = player.quality
        scope.launch(Dispatchers.Main) { QualityDialogEmitter(this@ValvoroTVPlayerViewModel, qualities, currentQuality).emit() }
    }

    override fun showFeedbackDialog() {
        scope.launch(Dispatchers.Main) {
            // While the feedback button is disabled, no dialog is shown.
            if (feedbackButtonDisabled.get()) return@launch
            // The emitted event carries the callback that sends the result through sendFeedback.
            mutableUiEvents.emit(PlayerUiEvent.ShowFeedbackDialog { result -> sendFeedback(result) })
        }
    }

    fun timeCountsTimeChanged() {
        trackerManager.onTimeChanged()
    }

    fun trackFullscreenChanged(isFullscreen: Boolean) {
        trackerManager.setIsFullscreen(isFullscreen)
    }

    fun startVodPlayback(program: Program, isUserSelection: Boolean) {
        // The program is set before the VOD check, so it is stored even when VOD is disabled and
        // Live is started instead.
        mutableProgram.value = program

        if (!playerConfiguration.isVodEnabled) {
            switchToLive()
            return
        }

        // A user choice requests the catch-up preroll; automatic playback from playNextProgram
        // does not.
        if (isUserSelection) {
            catchUpPending.set(true)
        }

        epgProvider?.currentVodProgram = program
        // The mode is switched before loadProgramDetails, which forces the socdem update.
        switchContentMode(ContentMode.Vod(program))
        loadProgramDetails(program, true)
    }

    /**
     * Sets the hidden state of the player.
     * @param isHidden Whether the player is currently hidden
     */
    fun setPlayerHiddenState(isHidden: Boolean) {
        // The flag is stored so that startPlayback passes it to later starts; a player that exists
        // is updated now.
        hiddenState.set(isHidden)
        player?.setHiddenState(isHidden)
    }

    fun getCurrentContentMode(): ContentMode = contentModeManager.currentMode

    fun notifyRestorationState(isRestoring: Boolean) {
        // Read only through restartPlayer's default autoplay value and cleared by startPlayback.
        restoring = isRestoring
    }

    /**
     * Hides the player when the app is moved to background.
     */
    fun hidePlayerForBackground() {
        // The configured background-playback flag is passed on to the player.
        player?.hidePlayer(playerConfiguration.isPlayingInBackground)
    }

    /**
     * Resumes the player when the app is brought to foreground.
     */
    fun resumePlayerFromBackground() {
        // Ensure the player state is updated before resuming
        setPlayerHiddenState(false)

        player?.resumeFromBackground(playerConfiguration.isPlayingInBackground)
    }

    fun retryPlayerSetup() {
        // IN_PROGRESS only sends the callback. COMPLETE releases any current player after aborting
        // its ad slot, restarts the buffering watcher when a timeout is configured, restarts
        // playback when streams exist, and otherwise loads the configuration again. Other states
        // do nothing.
        when (playerConfiguration.configurationState) {
            PlayerConfiguration.ConfigurationState.IN_PROGRESS -> {
                scope.launch { ValvoroPlayerCallbackLambda(this@ValvoroTVPlayerViewModel, 9) }
            }

            PlayerConfiguration.ConfigurationState.COMPLETE -> {
                player?.let {
                    it.abortAdSlot()
                    releasePlayer()
                    startPlayback(isAutoPlay = true)
                }

                // The timeout in ms is turned into an Int for the watcher, which replaces any
                // watcher that is running.
                playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec?.let { timeout ->
                    bufferingTimeoutJob?.cancel()
                    bufferingTimeoutJob = null
                    bufferingTimeoutJob = scope.launch { BufferingTimeoutWatcher(timeout.toInt(), this@ValvoroTVPlayerViewModel).watch(this) }
                }

                val currentData = getActualStream()
                if (currentData?.hasStreams() == true) {
                    restartPlayer(isAutoPlay = true)
                    return
                }

                releasePlayer()
                getConfiguration()
            }
        }
    }

    companion object {
        /**
         * Log tag used for every Loggi call in this class.
         */
        private const val TAG = "Valvoro_ViewModel"
    }
}
