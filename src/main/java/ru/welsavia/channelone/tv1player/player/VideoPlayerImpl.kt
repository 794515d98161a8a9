/*
 * Wraps a Media3 ExoPlayer behind CommonPlayerInterface. prepareVideo stores the source, DRM and
 * timeout settings, and builds a player (or reuses the current one) with its track selector,
 * bandwidth meter and load control. It then picks a data source factory, either peer-to-peer
 * through TeleportInstanceHolder or plain HTTP, and a DASH, HLS or progressive media source, and
 * passes the chosen ContentType to setState. setState drives the player: it loads
 * currentMediaSource on PREPARING and starts playback on STARTED, so prepareVideo must run before
 * PREPARING is set. Player listener callbacks feed back into setState with PREPARED, ENDED or
 * ERROR, and an error raised during preparation is held until STARTED. Quality and subtitle
 * choices rebuild DefaultTrackSelector parameters from the mapped track info, while a pending DVR
 * timestamp waits until the timeline exposes a window start time.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView

import java.util.LinkedList
import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.TeleportInstanceHolder
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.callbacks.BufferingCallback
import ru.welsavia.channelone.tv1player.player.callbacks.DrmCallBack
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.ui.VideoPlayer.ContentType
import ru.welsavia.channelone.tv1player.ui.VideoPlayer.State
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.DurationStateBus
import ru.welsavia.channelone.tv1player.util.Logger
import ru.welsavia.channelone.tv1player.util.MetadataStateBus
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.ResolutionStateBus
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.VolumeStateBus

/**
 * Player, track selector, bandwidth meter and renderers factory are replaced together when a new
 * player instance is built, so the selector held here is the one attached to the current player.
 */
@UnstableApi
internal class VideoPlayerImpl(private val context: Context, private val logger: Logger) :
    CommonPlayerInterface, CoroutineScope {

    /**
     * Reapplied in every track-selector parameter change made in this class, so a subtitle or
     * quality change keeps the tunneling setting.
     */
    private var tunnelingEnabled = false
    /**
     * Absolute wall-clock time in ms to seek to once the live timeline is known;
     * applyPendingDvrSeek clears it after converting it to a window-relative position.
     */
    private var dvrSeekTimestamp: Long? = null
    /**
     * When false, prepareVideo uses the plain HTTP data source even if a teleport configuration
     * with an API key is given.
     */
    private var p2pEnabled = true

    private var drmCallBack: DrmCallBack? = null
    private var bufferingCallback: BufferingCallback? = null
    /**
     * Volume remembered by muteVolume and restored by restoreVolume; starts at full volume 1.0.
     */
    var beforeMuteVolume: Float = 1.0f

    /**
     * Parent job of coroutineContext. As a SupervisorJob, one failing child coroutine does not
     * cancel its siblings. release cancels it.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * sourceInfo, drmInfo, the timeouts and the teleport configuration hold the values from the
     * last prepareVideo call.
     */
    private var sourceInfo: SourceInfo? = null
    private var drmInfo: DrmInfo? = null
    private var connectionTimeoutMs: Int? = null
    private var readTimeoutMs: Int? = null
    private var teleportConfiguration: ValvoroTeleportConfiguration? = null

    /**
     * Passed to the player, to the default data source as its transfer listener and to DRM license
     * requests, so reads on the plain HTTP path feed one bandwidth estimate.
     */
    private var bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * Adaptive selector whose currentMappedTrackInfo is the source for availableVideoProperties,
     * availableSubtitles and every quality or subtitle change.
     */
    private var trackSelector =
        DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    private var renderersFactory =
        DefaultRenderersFactory(context).setExtensionRendererMode(0) // extension renderer mode OFF = 0


    /**
     * Display target; when prepareVideo builds a player, it binds the player to this view and
     * fixes subtitle size to 16 sp.
     */
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null

    /**
     * Current content type; its state is the player state read by currentState, and it is
     * reassigned only inside setState.
     */
    private var contentType: ContentType = ContentType.NULL()
    override var selectedVideoProperties: VideoProperties? = null
        private set
    private var selectedSubtitle: Subtitle? = null

    /**
     * Subtitles not yet offered by selectNextSubtitle; refilled from availableSubtitles when it
     * runs empty.
     */
    private val subtitleQueue = LinkedList<Subtitle>()

    /**
     * Set on STATE_BUFFERING and cleared on STATE_READY or STATE_ENDED by the player listener.
     */
    private var buffering: Boolean = false
    /**
     * Stays true until setUpSubtitles first finds mapped track info, so text renderers are
     * switched off once for the life of this object, not on every track change.
     */
    private var needsInitialTrackSelection = true

    /**
     * Error raised while in PREPARING; handlePlaybackError replays it when setState reaches
     * STARTED.
     */
    private var pendingPlaybackError: PlaybackException? = null

    /**
     * Built by prepareVideo and loaded into the player when setState enters PREPARING; reading it
     * before prepareVideo throws, and setState's catch logs that.
     */
    private lateinit var currentMediaSource: MediaSource
    private val qualityRules = QualityRules()
    /**
     * Empty means prepareVideo uses a user agent built from the app name.
     */
    private var userAgent: String = ""

    /**
     * If a window exists for currentWindowIndex, its currentUnixTimeMs is returned as is. With no
     * player, the null chain falls through to the system clock, and an exception from the timeline
     * lookup also yields the system time.
     */
    override val currentTimestamp: Long
        get() {
            var now = System.currentTimeMillis()
            try {
                val timeline = player?.currentTimeline
                val window = timeline?.getWindow(currentWindowIndex, Timeline.Window())
                val windowTime = window?.currentUnixTimeMs

                if (windowTime != null) {
                    return windowTime
                }
                // Re-read so the fallback reflects the time after the timeline lookup.
                now = System.currentTimeMillis()
            } catch (ignored: Exception) {
            }

            return now
        }

    /**
     * Flattens every format in every group of the video renderer into VideoProperties and sorts by
     * descending bitrate; empty when no tracks are mapped yet. Example: formats at 800k, 3000k and
     * 1500k come back as 3000k, 1500k, 800k.
     */
    override val availableVideoProperties: List<VideoProperties>
        get() {
            val availableVideoProperties = mutableListOf<VideoProperties>()
            trackSelector.currentMappedTrackInfo?.let {
                val tracks = getTrackGroupsByRendererType(
                    mappedTrackInfo = it,
                    trackType = C.TRACK_TYPE_VIDEO
                )

                for (i in 0 until tracks.length) {
                    val trackGroup = tracks[i]
                    for (index in 0 until trackGroup.length) {
                        val videoFormat = trackGroup.getFormat(index)
                        val videoProperties = VideoProperties(
                            height = videoFormat.height,
                            width = videoFormat.width,
                            bitrate = videoFormat.bitrate
                        )
                        availableVideoProperties.add(videoProperties)

                        logger.d(
                            LOG_TAG,
                            "VideoProperties [$index]${Format.toLogString(videoFormat)}",
                        )
                    }
                }
            }
            return availableVideoProperties.sortedByDescending { it.bitrate }
        }

    /**
     * Lists the text renderer's formats as Subtitle entries, with the format log string as track
     * and the language as label, in track-group order. Entries that Subtitle reports as not valid
     * are logged and left out.
     */
    override val availableSubtitles: List<Subtitle>
        get() {
            val availableSubtitles = mutableListOf<Subtitle>()

            this.trackSelector.currentMappedTrackInfo?.let {
                val textTracks = getTrackGroupsByRendererType(it, C.TRACK_TYPE_TEXT)
                for (i in 0 until textTracks.length) {
                    val trackGroup = textTracks[i]
                    for (index in 0 until trackGroup.length) {
                        val caption = trackGroup.getFormat(index)
                        with(caption) {
                            val subtitle = Subtitle(
                                track = Format.toLogString(caption),
                                label = language
                            )

                            if (subtitle.isValid) {
                                availableSubtitles.add(subtitle)
                            } else {
                                logger.w(LOG_TAG, "Caption $subtitle is not valid")
                            }
                        }
                    }
                }
            }

            return availableSubtitles
        }

    override val volume: Float
        get() = this.player?.volume ?: 0f

    override val bufferingSate: Boolean
        get() = buffering

    /**
     * Reports the track selector's max video bitrate cap, not a measured bandwidth;
     * Integer.MAX_VALUE when no cap has been set.
     */
    override val bandwidth: Long
        get() = this.trackSelector.parameters.maxVideoBitrate.toLong()

    /**
     * ExoPlayer reports C.TIME_UNSET for an unknown duration; only a missing player maps to 0
     * here.
     */
    override val duration: Long
        get() {
            return this.player?.duration ?: 0
        }

    override val bufferedPosition: Long
        get() {
            return this.player?.bufferedPosition ?: 0
        }

    override val totalBufferedDuration: Long
        get() {
            return this.player?.totalBufferedDuration ?: 0
        }

    override val currentPosition: Long
        get() {
            val player = this.player ?: return 0
            return try {
                player.currentPosition
            } catch (e: Exception) {
                logger.e(LOG_TAG, e.message)
                0
            }
        }

    override val currentWindowIndex: Int
        get() {
            val player = this.player ?: return 0
            return try {
                player.currentMediaItemIndex
            } catch (e: Exception) {
                logger.e(LOG_TAG, e.message)
                0
            }
        }

    /**
     * C.TIME_UNSET, as for non-live content, is reported as 0, as is a missing player.
     */
    override val liveOffset: Long
        get() {
            val currentLiveOffset = this.player?.currentLiveOffset ?: 0
            return if (currentLiveOffset == C.TIME_UNSET) 0 else currentLiveOffset
        }

    override val bitrate: Int
        get() = this.player?.videoFormat?.bitrate ?: 0

    /**
     * Same flag as bufferingSate.
     */
    override val isBufferingActive: Boolean
        get() = buffering

    /**
     * Main dispatcher plus job: coroutines in this scope run on the main thread and end when
     * release cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override val currentState: State
        get() = contentType.state

    /**
     * Возвращает [Long], который отображает длину доступного диапазона в прямом эфире,
     * или 0, если плеер не создан или таймлайн пуст.
     */
    override val liveWindowDuration: Long
        get() {
            val player = this.player ?: return 0
            val timeline = player.currentTimeline

            return if (timeline.isEmpty) {
                0
            } else {
                // durationMs of the current window is the seekable live span, which can be
                // C.TIME_UNSET when the window's duration is unknown.
                timeline.getWindow(player.currentMediaItemIndex, Timeline.Window()).durationMs
            }
        }

    override fun setUserAgent(externalUserAgent: String) {
        userAgent = externalUserAgent
    }

    override fun setTunnelingEnabled(isTunnelingEnabled: Boolean) {
        tunnelingEnabled = isTunnelingEnabled
    }

    /**
     * Reuses the existing player unless there is none or needNewPlayerInstance is set. The media
     * source is then rebuilt and contentType is passed to setState; the source reaches the player
     * only when that state is PREPARING.
     */
    override fun prepareVideo(
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeout: Int,
        readTimeout: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        dvrSeekTimestamp: Long?
    ) {

        this.sourceInfo = sourceInfo
        this.drmInfo = drmInfo
        this.connectionTimeoutMs = connectionTimeout
        this.readTimeoutMs = readTimeout
        this.teleportConfiguration = valvoroTeleportConfiguration
        this.dvrSeekTimestamp = dvrSeekTimestamp

        logger.d(LOG_TAG, "Start playing video from video data: [$sourceInfo]")

        // Passes the source's initialBitrate to qualityRules before any tracks are known.
        qualityRules.setMaxBitrateForAutoQuality(sourceInfo.initialBitrate)

        // Local copy shadows the field, so the app-name fallback is used for this call and not
        // stored.
        var userAgent = this.userAgent
        if (userAgent.isEmpty()) {
            userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        }

        if (player == null || needNewPlayerInstance) {
            // Tells the DRM listener that DRM is off before a new player is built.
            drmCallBack?.onDrmChange(drmState = DrmState(isDrm = false, drmSystemName = ""))

            // Old player is stopped and released. Selector, meter and renderers factory are
            // recreated, so the new player does not share components with the released one.
            player?.let {
                it.stop()
                it.release()
                trackSelector =
                    DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
                bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
                renderersFactory =
                    DefaultRenderersFactory(context).setExtensionRendererMode(0) // extension renderer mode OFF = 0
            }

            val loadControl: DefaultLoadControl
            // Custom buffer durations apply only when properties are present and pass isValid;
            // time thresholds then take priority over byte-size limits.
            if (!loadControlsProperties.hasNoProperties() &&
                loadControlsProperties.isValid()
            ) {
                logger.w(
                    LOG_TAG, "Create CUSTOM buffering time load control settings: $loadControlsProperties"
                )

                loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        loadControlsProperties.minBufferMs,
                        loadControlsProperties.maxBufferMs,
                        loadControlsProperties.bufferForPlaybackMs,
                        loadControlsProperties.bufferForPlaybackAfterRebufferMs
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
            } else {
                logger.w(
                    LOG_TAG, "Create MINIMUM buffering time load control settings"
                )

                // Fallback: 4 s minimum and 5 s maximum buffer, 1.5 s before playback starts and 3
                // s after a rebuffer.
                loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(4000, 5000, 1500, 3000)
                    .build()
            }

            player = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build()

            player?.addAnalyticsListener(object : AnalyticsListener {
                override fun onDroppedVideoFrames(
                    eventTime: AnalyticsListener.EventTime,
                    droppedFrames: Int,
                    elapsedMs: Long
                ) {
                    logger.w(LOG_TAG, "Dropped video frames: $droppedFrames in $elapsedMs ms")
                }
            })
            // Listener translates ExoPlayer events into buffering flags and setState transitions,
            // so the state bus follows the player.
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            logger.d(LOG_TAG, "Buffering with load control settings: $loadControlsProperties")
                            buffering = true
                        }

                        Player.STATE_READY -> {
                            buffering = false
                            // A pending DVR seek is tried once the player is ready. PREPARING then
                            // advances to PREPARED; other states are left as the caller set them.
                            applyPendingDvrSeek()
                            if (currentState == State.PREPARING) {
                                setState(this@VideoPlayerImpl.contentType.copyWithState(State.PREPARED))
                            }
                        }

                        Player.STATE_ENDED -> {
                            buffering = false
                            setState(this@VideoPlayerImpl.contentType.copyWithState(State.ENDED))
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    logger.e(
                        LOG_TAG, "onPlayerError: ${error.message}",
                    )

                    // an error during preparation is reported once playback is started
                    if (currentState == State.PREPARING) {
                        pendingPlaybackError = error
                    } else {
                        handlePlaybackError(error)
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // Resolution is computed with the rotation swap and only logged.
                    val resolution = getVisualResolution(videoSize.width, videoSize.height)
                    logger.d(LOG_TAG, "Video resolution: $resolution")
                }

                override fun onTracksChanged(
                    tracks: Tracks,
                ) {
                    // Each track change rebuilds subtitleQueue from the text tracks now mapped.
                    setUpSubtitles(availableSubtitles)
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                    if (!timeline.isEmpty) {
                        // Posts the current window's wall-clock time to MetadataStateBus whenever
                        // a non-empty timeline arrives.
                        sendCurrentTimestamp(currentTimestamp)
                    }
                }
            })
            // New players do not autoplay; playback starts when setState reaches STARTED.
            player?.playWhenReady = false
            playerView?.apply {
                // Inside apply, player is the view's property, so this binds the view to the new
                // ExoPlayer. Embedded font sizes are ignored in favour of the fixed 16 sp.
                player = this@VideoPlayerImpl.player
                subtitleView?.setApplyEmbeddedFontSizes(false)
                subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }

        val extension = StringUtils.convertVideoTypeToExtension(sourceInfo.videoType)
        // A DRM session manager is built only for DRM sources. An UnsupportedDrmException from the
        // platform leaves it null, and it is attached only to DASH sources below.
        val drmSessionManager = if (drmInfo != null) {
            val licenseUrl = drmInfo.drmLicenseUrl
            val keyRequestPropertiesArrayString = drmInfo.drmKeyRequestProperties
            try {
                createDrmSessionManager(
                    DrmUtils.getDrmUuid(drmInfo.drmScheme),
                    licenseUrl,
                    keyRequestPropertiesArrayString,
                    userAgent,
                    connectionTimeout, readTimeout
                )
            } catch (e: UnsupportedDrmException) {
                logger.e("UnsupportedDrmException: ", e)
                null
            }
        } else {
            null
        }

        val currentStream = sourceInfo.stream

        // A non-empty extension from the video type wins, inferred from a bare ".ext" path.
        // Otherwise the type is inferred from the stream URL itself.
        val streamContentType =
            if (TextUtils.isEmpty(extension)) {
                Util.inferContentType(Uri.parse(currentStream.url))
            } else {
                Util.inferContentType(".$extension")
            }


        // The bandwidth meter acts as the network transfer listener for the default data source.
        val networkDataSource = bandwidthMeter

        // Wrapped in a lambda, so the HTTP factory is created only when the peer-to-peer branch is
        // not taken. Its own TransferListener does nothing, and its timeouts are fixed at 8000 ms,
        // separate from the timeouts passed for DRM license requests.
        val provideHttpDataSourceFactory = {
            val trafficListener = object : TransferListener {
                override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit

                override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit

                override fun onBytesTransferred(
                    source: DataSource,
                    dataSpec: DataSpec,
                    isNetwork: Boolean,
                    bytesTransferred: Int
                ) = Unit

                override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit
            }

            val httpDataSourceFactory =
                DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setTransferListener(trafficListener)
                    .setConnectTimeoutMs(8000)
                    .setReadTimeoutMs(8000)

            DefaultDataSource.Factory(context, httpDataSourceFactory)
                .setTransferListener(networkDataSource)
        }

        // The teleport factory is used only when the configuration has an API key, the stream is
        // not a MainStream and p2pEnabled is true. totalBufferedDuration is passed as a lambda, so
        // each call reads the player's current value.
        val dataSourceFactory: DataSource.Factory =
            if (
                valvoroTeleportConfiguration?.apiKey != null &&
                currentStream !is MainStream &&
                p2pEnabled
            ) {
                TeleportInstanceHolder.getTeleportDataSourceFactory(
                    valvoroTeleportConfiguration = valvoroTeleportConfiguration,
                    totalBufferedDuration = { totalBufferedDuration },
                    context = context
                )
            } else {
                provideHttpDataSourceFactory()
            }

        val mediaItem = MediaItem.fromUri(Uri.parse(currentStream.url))
        // DASH receives the DRM manager when one exists. Any type other than DASH, HLS or OTHER
        // throws IllegalStateException out of prepareVideo before setState is called.
        val playerStream = when (val type = streamContentType) {
            C.CONTENT_TYPE_DASH -> {
                DefaultMediaSourceFactory(dataSourceFactory)
                    .apply {
                        drmSessionManager?.let { manager ->
                            setDrmSessionManagerProvider { manager }
                        }
                    }
                    .createMediaSource(mediaItem)
            }

            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

            C.CONTENT_TYPE_OTHER ->
                ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)

            else -> throw IllegalStateException("Unsupported type: $type")
        }

        // Stored so any later PREPARING state, including a re-prepare after falling behind the
        // live window, reloads this source.
        currentMediaSource = playerStream
        setState(contentType)
    }

    // Re-prepares playback when it fell behind the live window, otherwise switches to the error state
    private fun handlePlaybackError(error: PlaybackException?) {
        if (error?.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // A null error becomes a generic Exception, so the ERROR state carries a cause.
            val errorState = State.ERROR(exception = error ?: Exception("Unknown error"))
            setState(contentType.copyWithState(errorState))
        } else {
            val preparingState = State.PREPARING
            // PREPARING runs setState's PREPARING branch again, which reloads currentMediaSource
            // and prepares the player.
            setState(contentType.copyWithState(preparingState))
        }
    }

    /**
     * Swaps width and height for video rotated 90 or 270 degrees, so the size matches what is
     * displayed. Example: a 1080x1920 frame rotated 90 gives Resolution(1920, 1080).
     */
    private fun getVisualResolution(width: Int, height: Int): Resolution {
        val rotationDegrees = player?.videoFormat?.rotationDegrees ?: 0
        return if (rotationDegrees == 90 || rotationDegrees == 270) {
            Resolution(height, width)
        } else {
            Resolution(width, height)
        }
    }

    private fun sendCurrentTimestamp(timestamp: Long) {
        logger.d(LOG_TAG, "sendCurrentTimestamp() timestamp: $timestamp")
        MetadataStateBus.postMetadataState(MetadataState.MetadataChanged(timestamp))
    }

    /**
     * On the first track mapping, every non-empty text renderer is disabled, so subtitles start
     * off. The queue is then refilled; if a subtitle was selected, entries up to and including it
     * are dropped and it is re-enabled, so selectNextSubtitle continues after it. Example: queue
     * [ru, en, de] with en selected leaves [de]. If the selected one is absent, the loop empties
     * the queue.
     */
    private fun setUpSubtitles(subtitles: List<Subtitle>) {
        if (needsInitialTrackSelection) {
            this.trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                for (index in 0 until mappedTrackInfo.rendererCount) {
                    val trackGroupArray = mappedTrackInfo.getTrackGroups(index)
                    if (trackGroupArray.isEmpty) continue

                    if (this.player?.getRendererType(index) == C.TRACK_TYPE_TEXT) {
                        this.trackSelector.setParameters(
                            this.trackSelector.buildUponParameters()
                                .setTunnelingEnabled(tunnelingEnabled)
                                .setRendererDisabled(index, true)
                                .clearSelectionOverrides(index)
                                .build()
                        )
                        selectedSubtitle = null
                    }
                }
                needsInitialTrackSelection = false
            }
        }

        subtitleQueue.clear()
        subtitleQueue.addAll(subtitles)

        val selected = selectedSubtitle
        if (selected != null && subtitles.isNotEmpty()) {
            // skip queued subtitles up to and including the selected one
            while (subtitleQueue.isNotEmpty()) {
                if (selected == subtitleQueue.poll()) {
                    enableSubtitles(selected)
                    return
                }
            }
        }
    }

    /**
     * Устанавливает стейт на плеере, так же ExoPlayer
     */
    override fun setState(contentType: ContentType) {
        val typeWithState = this.contentType.state
        val typeWithSameState = contentType.state

        if (typeWithState == typeWithSameState && this.contentType == contentType) {
            return
        }

        this.logger.w(
            "PLAYER_STATE",
            "state: before ${this.contentType::class.simpleName}:${this.contentType.state::class.simpleName}, " +
                    "after: ${contentType::class.simpleName}:${contentType.state::class.simpleName}"
        )

        this.contentType = contentType
        // Entering PREPARED or STARTED publishes the quality list: mapped from the available
        // tracks, or Quality.getList() when none are mapped yet.
        if (
            currentState == State.PREPARED ||
            currentState == State.STARTED
        ) {
            val qualities = when {
                availableVideoProperties.isNotEmpty() -> QualityUtils.qualityMapper(availableVideoProperties)
                else -> Quality.getList()
            }
            PlayerQualityStateBus.postPlayerQualityState(
                state = PlayerQualityState.AvailableQualitiesChanged(qualities = qualities)
            )
        }

        // Player calls and the bus post share one try. An exception from a player call is logged
        // and skips the post, though this.contentType has already been updated.
        try {
            when (contentType.state) {
                // Releases the player; because player becomes null, the next prepareVideo builds a
                // new instance.
                State.NULL -> {
                    player?.stop()
                    player?.release()
                    player = null
                }

                State.PREPARING -> {
                    player?.seekTo(-1L)
                    // resetPosition true starts the stored source from its default position before
                    // prepare loads it.
                    player?.setMediaSource(currentMediaSource, true)
                    player?.prepare()
                }

                State.PREPARED -> {

                }

                State.STARTED -> {
                    // An error held from PREPARING takes precedence over starting. It becomes
                    // ERROR, or a re-prepare when behind the live window, and is then cleared.
                    if (pendingPlaybackError != null) {
                        handlePlaybackError(pendingPlaybackError)
                        pendingPlaybackError = null
                    } else {
                        // Restriction and geo-blocked content loops; all other content plays once.
                        when (this.contentType) {
                            is ContentType.RESTRICTION -> player?.repeatMode = Player.REPEAT_MODE_ALL
                            is ContentType.GEO_BLOCKED -> player?.repeatMode = Player.REPEAT_MODE_ALL
                            else -> player?.repeatMode = Player.REPEAT_MODE_OFF
                        }
                        player?.playWhenReady = true
                    }
                }

                State.PAUSED -> player?.playWhenReady = false
                // Only stops; the player instance is kept, so a later PREPARING can prepare it
                // again.
                State.STOPPED -> player?.stop()
                is State.ERROR -> Unit
                State.ENDED -> Unit
            }

            PlayerStateBus.postPlayerState(PlayerState.PlayerStateChanged(contentType = contentType))
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * Hands out fullCopy() rather than the held instance.
     */
    override fun getContentType(): ContentType = contentType.fullCopy()

    /**
     * Seek failures are logged, not thrown; with no player this does nothing.
     */
    override fun seekTo(position: Long) {
        try {
            player?.seekTo(position)
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    override fun seekTo(position: PlaybackPosition) {
        try {
            player?.seekTo(position.windowIndex, position.positionMs)
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * Stores the timestamp and tries it at once; if the timeline is not ready, the STATE_READY
     * listener tries again.
     */
    override fun seekToDvr(position: Long) {
        this.dvrSeekTimestamp = position
        applyPendingDvrSeek()
    }

    /**
     * Cancels the coroutine scope and moves to NULL, which releases the player. It then resets the
     * state buses to Empty and releases the shared teleport instance; listener references are
     * dropped last.
     */
    override fun release() {
        job.cancel()
        setState(ContentType.NULL())

        PlayerStateBus.postPlayerState(PlayerState.Empty)
        VolumeStateBus.postVolumeState(VolumeState.Empty)
        PlayerQualityStateBus.postPlayerQualityState(PlayerQualityState.Empty)
        PlayerSubtitleStateBus.postPlayerSubtitleState(PlayerSubtitleState.Empty)
        DurationStateBus.postDurationState(DurationState.Empty)
        ResolutionStateBus.postResolutionState(VideoResolutionState.Empty)
        PlayerStateBus.postPlayerState(PlayerState.Empty)

        TeleportInstanceHolder.release()

        drmCallBack = null
        bufferingCallback = null
    }

    override fun setDrmChangeListener(drmCallBack: DrmCallBack) {
        this.drmCallBack = drmCallBack
    }

    override fun setBufferingListener(bufferingCallback: BufferingCallback) {
        this.bufferingCallback = bufferingCallback
    }

    /**
     * Only stored here; the view is bound to a player when prepareVideo builds one.
     */
    override fun setDisplay(holder: PlayerView?) {
        playerView = holder
    }

    /**
     * Posts VolumeChanged only when a player exists and the level changes; isSoundEnabled is
     * volume > 0. Example: 0.5 to 0 posts false, 0.5 to 0.5 posts nothing.
     */
    override fun setVolume(volume: Float) {
        try {
            val oldVolume = this.player?.volume
            if (oldVolume != null) {
                val newVolumeEnabled = volume > 0f
                if (oldVolume != volume) {
                    VolumeStateBus.postVolumeState(
                        state = VolumeState.VolumeChanged(isSoundEnabled = newVolumeEnabled)
                    )
                }
            }

            this.player?.volume = volume
        } catch (e: Exception) {
            logger.e(LOG_TAG, e.message)
        }
    }

    /**
     * qualityRules picks a track from the available list. With none picked, overrides are cleared
     * and adaptive selection is bounded by the rules' max resolution and bitrate, returning false.
     * Otherwise a matching format is forced with a selection override, returning true.
     */
    override fun selectQuality(quality: Quality): Boolean {
        val availableQualities = availableVideoProperties
        val selectedVideo = qualityRules.select(quality, availableQualities)

        return when {
            selectedVideo == null -> {
                selectedVideoProperties = null

                trackSelector.buildUponParameters()
                    .apply {
                        clearSelectionOverrides()
                        setTunnelingEnabled(tunnelingEnabled)
                        qualityRules.maxResolution.let { setMaxVideoSize(it.width, it.height) }
                        setMaxVideoBitrate(qualityRules.maxBitrate)
                    }
                    .let {
                        trackSelector.setParameters(it)
                    }
                false
            }

            else -> {
                selectedVideoProperties = selectedVideo

                trackSelector.currentMappedTrackInfo?.let {
                    val rendererIndex = C.TRACK_TYPE_VIDEO
                    val trackGroup = getTrackGroupsByRendererType(it, rendererIndex)
                    var trackIndex: TrackIndex? = null

                    selectedVideoProperties?.let {
                        var hasRepresentationIndex = -1

                        // Matching uses bitrate alone and only the first video group; the first
                        // format with an equal bitrate wins.
                        for (representationIndex in 0 until trackGroup.get(0).length) {
                            val videoFormat =
                                trackGroup.get(0).getFormat(representationIndex)

                            if (it.bitrate == videoFormat.bitrate) {
                                hasRepresentationIndex = representationIndex
                                break
                            }
                        }

                        if (hasRepresentationIndex != -1) {
                            trackIndex = TrackIndex(0, hasRepresentationIndex, it.bitrate.toLong())
                        }
                    }

                    trackIndex?.let {
                        if (it.isGroupFound && it.isTrackFound) {
                            val trackGroupIndex = it.groupIndex
                            val trackGroupBitrate = it.bitrateKbs
                            val trackHeight = selectedVideoProperties?.height
                            val trackWidth = selectedVideoProperties?.width

                            logger.e(
                                LOG_TAG,
                                "Switched to = Bitrate: " +
                                        "$trackGroupBitrate Height: $trackHeight Width: $trackWidth",
                            )

                            val selectionOverride =
                                DefaultTrackSelector.SelectionOverride(
                                    trackGroupIndex,
                                    it.trackIndex
                                )

                            // Override replaces adaptive choice for the video renderer's group;
                            // tunneling is reapplied alongside.
                            trackSelector.buildUponParameters()
                                .setSelectionOverride(trackGroupIndex, trackGroup, selectionOverride)
                                .setTunnelingEnabled(tunnelingEnabled)
                                .let {
                                    trackSelector.setParameters(it)
                                }
                        }
                    }
                }

                true
            }
        }
    }

    /**
     * Each call enables the next queued subtitle. When the queue is empty, it is refilled and
     * subtitles are turned off. Example with [ru, en]: ru, en, off, ru.
     */
    override fun selectNextSubtitle() {
        val selectedSubtitle: Subtitle? = subtitleQueue.poll()

        if (selectedSubtitle == null) {
            this.subtitleQueue.addAll(availableSubtitles)
            disableSubtitles()
        } else {
            enableSubtitles(selectedSubtitle)
        }
    }

    /**
     * Acts on the first text renderer that has tracks: disables it, posts SubtitleChanged(false)
     * and returns true. Returns false when nothing is mapped or no text renderer has tracks.
     */
    override fun disableSubtitles(): Boolean {
        this.trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (index in 0 until mappedTrackInfo.rendererCount) {
                val trackGroupArray = mappedTrackInfo.getTrackGroups(index)
                if (trackGroupArray.isEmpty) continue

                val trackType = this.player?.getRendererType(index)

                if (trackType == C.TRACK_TYPE_TEXT) {
                    this.trackSelector.setParameters(
                        this.trackSelector.buildUponParameters()
                            .setTunnelingEnabled(tunnelingEnabled)
                            .setRendererDisabled(index, true)
                            .clearSelectionOverrides(index)
                            .build()
                    )

                    PlayerSubtitleStateBus.postPlayerSubtitleState(
                        PlayerSubtitleState.SubtitleChanged(false, null)
                    )
                    selectedSubtitle = null
                    return true
                }
            }
        }

        return false
    }

    /**
     * Null or invalid subtitles return false without touching the selector. Otherwise the first
     * text renderer with tracks is enabled and steered by preferred language set to the label, not
     * by a specific track index.
     */
    override fun enableSubtitles(subtitles: Subtitle?): Boolean {
        if (subtitles == null || !subtitles.isValid) return false

        this.trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (index in 0 until mappedTrackInfo.rendererCount) {
                val trackGroupArray = mappedTrackInfo.getTrackGroups(index)
                if (trackGroupArray.length == 0) continue

                val trackType = this.player?.getRendererType(index)

                if (trackType == C.TRACK_TYPE_TEXT) {
                    this.trackSelector.setParameters(
                        this.trackSelector.buildUponParameters()
                            .setTunnelingEnabled(tunnelingEnabled)
                            .setRendererDisabled(index, false)
                            .setPreferredTextLanguage(subtitles.label)
                            .clearSelectionOverrides(index)
                            .build()
                    )

                    PlayerSubtitleStateBus.postPlayerSubtitleState(
                        PlayerSubtitleState.SubtitleChanged(true, subtitles)
                    )
                    selectedSubtitle = subtitles
                    return true
                }
            }
        }

        return false
    }

    /**
     * No-op when already muted. With no player, volume is null, so 1 is recorded and setVolume is
     * called, which then does nothing.
     */
    override fun muteVolume() {
        val volume = this.player?.volume
        if (volume == 0f) return

        beforeMuteVolume = this.player?.volume ?: 1f
        this.setVolume(0f)
    }

    /**
     * Acts only when the player volume is exactly 0; a missing player gives null and returns.
     */
    override fun restoreVolume() {
        val volume = this.player?.volume
        if (volume != 0f) return

        this.setVolume(beforeMuteVolume)
    }

    /**
     * Returns the groups of the first renderer whose type matches, or an empty array. Renderer
     * types come from the player, so with no player the result is always empty.
     */
    private fun getTrackGroupsByRendererType(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        trackType: @C.TrackType Int,
    ): TrackGroupArray {
        for (index in 0 until mappedTrackInfo.rendererCount) {
            val rendererType = this.player?.getRendererType(index)

            if (rendererType == trackType) {
                return mappedTrackInfo.getTrackGroups(index)
            }
        }

        return TrackGroupArray()
    }

    /**
     * These setters only update qualityRules; the track selector sees new limits when
     * selectQuality next rebuilds its parameters.
     */
    override fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        qualityRules.setAutoCappingIsEnabled(isAutoCappingEnabled)
    }

    override fun setMaxResolution(height: Int, width: Int) {
        qualityRules.setMaxResolution(height, width)
    }

    override fun setForceCappingBitrate(bitrate: Int?) {
        qualityRules.setForceCappingBitrate(bitrate)
    }

    override fun setAestheteCappingBitrate(bitrate: Int?) {
        qualityRules.setAestheteCappingBitrate(bitrate)
    }

    /**
     * Affects the data source chosen by the next prepareVideo and switches the shared teleport
     * instance's peering off now.
     */
    override fun disableP2p() {
        p2pEnabled = false
        TeleportInstanceHolder.setPeeringToOff()
    }

    override fun enableP2p() {
        p2pEnabled = true
        TeleportInstanceHolder.setPeeringToFull()
    }

    /**
     * Converts the stored wall-clock timestamp into a position relative to window 0's start.
     * Returns true when nothing is pending or a seek was issued, and false while waiting for a
     * player, a non-empty timeline or a known start time, keeping the timestamp. Example: start
     * 1,000,000, target 1,030,000, duration 60,000 seeks to 30,000 ms.
     */
    private fun applyPendingDvrSeek(): Boolean {
        val seekTimestamp = dvrSeekTimestamp ?: return true
        val player = player ?: return false

        if (player.currentTimeline.isEmpty) {
            return false
        }

        val timeline = player.currentTimeline.getWindow(0, Timeline.Window())
        val windowStartAbsoluteTime = timeline.windowStartTimeMs

        if (windowStartAbsoluteTime == C.TIME_UNSET) {
            return false
        }

        dvrSeekTimestamp = null

        val seekToTimeInDvr = seekTimestamp - windowStartAbsoluteTime
        when {
            seekToTimeInDvr >= 0 && seekToTimeInDvr <= timeline.durationMs -> {
                seekTo(seekToTimeInDvr)
            }

            seekToTimeInDvr < 0 -> {
                logger.w(LOG_TAG, "!! seeking to start")
                seekTo(0)
            }

            else -> {
                // Lands 15 s before the window end, never below 0. Example: duration 60,000 seeks
                // to 45,000; duration 10,000 seeks to 0.
                logger.w(LOG_TAG, "!! seeking to end")
                // если позиция для перемотки за пределами доступного из дибов диапазона,
                // скипаем этап и сразу перемоатываем в конец доступного диапазона
                seekTo(max(0, timeline.durationMs - 15 * 1000))
            }
        }

        return true
    }

    /**
     * License requests use the given timeouts and user agent and report to the shared bandwidth
     * meter. FrameworkMediaDrm.newInstance throws UnsupportedDrmException for an unsupported
     * scheme, which prepareVideo catches.
     */
    private fun createDrmSessionManager(
        drmSchemeUuid: UUID,
        licenseUrl: String?,
        hashMapStrings: Array<String>?,
        userAgent: String,
        connectTimeout: Int,
        readTimeout: Int,
    ): DefaultDrmSessionManager {
        val drmBuilder =
            DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(connectTimeout)
                .setReadTimeoutMs(readTimeout)
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)

        val drmCallBack = HttpMediaDrmCallback(licenseUrl, drmBuilder)

        // Array is read as flat key/value pairs; a trailing key without a value is ignored.
        // Example: [A, 1, B] sets only A=1.
        if (hashMapStrings != null) {
            var index = 0
            while (index < hashMapStrings.size - 1) {
                drmCallBack.setKeyRequestProperty(
                    hashMapStrings[index],
                    hashMapStrings[index + 1]
                )
                index += 2
            }
        }

        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                drmSchemeUuid,
                ExoMediaDrm.AppManagedProvider(FrameworkMediaDrm.newInstance(drmSchemeUuid))
            )
            .build(drmCallBack)
    }

    /**
     * Width and height as displayed, after getVisualResolution's rotation swap.
     */
    data class Resolution(
        val width: Int,
        val height: Int,
    )

    companion object {
        private const val LOG_TAG = "VideoPlayerImpl"
    }
}
