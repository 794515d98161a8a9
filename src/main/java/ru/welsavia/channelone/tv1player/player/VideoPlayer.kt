package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import java.util.LinkedList
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.PlayerError
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.player.PlayerCallbacks
import ru.welsavia.channelone.tv1player.player.QualityRules
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.StringUtils

/**
 * The class is its own CoroutineScope, so launch inside it runs on the main dispatcher under the
 * private SupervisorJob below. setDisplay must be called before prepareVideo, because a player is
 * only built when the attached view has a context.
 */
class VideoPlayer(context: Context, private val mExternalUserAgent: String) : CoroutineScope {

    companion object {
        private const val TAG = "VideoPlayer"
    }

    /**
     * Lifecycle states driven through setState. Every object state is a singleton, so equality
     * checks compare identity.
     */
    sealed class State {
        object NULL : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object STOPPED : State()
        /**
         * ERROR is a plain class, not an object or data class, so two ERROR values are never
         * equal. Because of this, the early-return check in setState never skips an error report.
         */
        class ERROR(val exception: Exception) : State()
    }

    /**
     * The kind of content being played. startPlayback reads it to choose the repeat mode, and
     * onPlayerError reads it to decide whether an error is reported now or deferred.
     */
    sealed class ContentType {
        object NULL : ContentType()
        object MAIN : ContentType()
        object ADVERT : ContentType()
        object RESTRICTION : ContentType()
        object GEO_BLOCKED : ContentType()
    }

    enum class ErrorCode { ADVERT, MAIN_VIDEO, NETWORK, LIVE_STREAM, REMOTE_CONFIG }

    data class Resolution(val width: Int, val height: Int)

    /**
     * Each listener interface carries an Empty no-op object. The fields below are never null, so
     * every notification call can be made without a null check.
     */
    interface OnBufferingChangedListener {
        fun onBufferingChanged(started: Boolean)

        object Empty : OnBufferingChangedListener {
            override fun onBufferingChanged(started: Boolean) {}
        }
    }

    interface OnStateChangedListener {
        fun onStateChanged(state: State, contentType: ContentType)

        object Empty : OnStateChangedListener {
            override fun onStateChanged(state: State, contentType: ContentType) {}
        }
    }

    interface OnSubtitlesChangeListener {
        fun onSubtitlesChange(enabled: Boolean)

        object Empty : OnSubtitlesChangeListener {
            override fun onSubtitlesChange(enabled: Boolean) {}
        }
    }

    interface OnSubtitlesAvailableListener {
        fun onSubtitlesAvailable(subtitles: List<Subtitle>)

        object Empty : OnSubtitlesAvailableListener {
            override fun onSubtitlesAvailable(subtitles: List<Subtitle>) {}
        }
    }

    interface OnFetchAvailableQualitiesListener {
        fun onFetchAvailableQualities(qualities: List<Quality>?)

        object Empty : OnFetchAvailableQualitiesListener {
            override fun onFetchAvailableQualities(qualities: List<Quality>?) {}
        }
    }

    interface OnQualityChangeListener {
        fun onQualityChange(quality: Quality?)

        object Empty : OnQualityChangeListener {
            override fun onQualityChange(quality: Quality?) {}
        }
    }

    interface OnErrorListener {
        fun onError(playerError: PlayerError?)

        object Empty : OnErrorListener {
            override fun onError(playerError: PlayerError?) {}
        }
    }

    interface OnDurationChangeListener {
        fun onDurationChange(duration: Long)

        object Empty : OnDurationChangeListener {
            override fun onDurationChange(duration: Long) {}
        }
    }

    interface OnMetadataChangeListener {
        fun onMetadataChanged(timestamp: Long)

        object Empty : OnMetadataChangeListener {
            override fun onMetadataChanged(timestamp: Long) {}
        }
    }

    interface OnVolumeChangedListener {
        fun onVolumeChanged(enabled: Boolean)

        object Empty : OnVolumeChangedListener {
            override fun onVolumeChanged(enabled: Boolean) {}
        }
    }

    interface OnVideoResolutionChangedListener {
        fun onVideoResolutionChanged(width: Int, height: Int)

        object Empty : OnVideoResolutionChangedListener {
            override fun onVideoResolutionChanged(
                width: Int,
                height: Int
            ) {
            }
        }
    }

    /**
     * Assigned only at the end of prepareVideo. If setState(PREPARING) runs before that, reading
     * it throws UninitializedPropertyAccessException, which setState catches and logs, leaving the
     * state unchanged.
     */
    private lateinit var currentMediaSource: MediaSource

    private var playbackJob: Job? = null
    /**
     * Guards cancelPlaybackJob and startPlayback so that only one reporting coroutine exists at a
     * time, and so that cancel runs only when a job was launched.
     */
    private var playbackJobStarted = false
    /**
     * A SupervisorJob keeps a failure in one child coroutine from cancelling the scope for later
     * launches.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var playerView: StyledPlayerView? = null

    /**
     * One meter is shared by the player, the media data sources and the DRM license requests, so
     * every transfer feeds the same bandwidth estimate used by adaptive selection.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * Adaptive selection waits 10 s of buffer before stepping up and drops down once less than 25
     * s is buffered. It treats only 70% of the measured bandwidth as usable: with a 5 Mbps
     * estimate, tracks up to about 3.5 Mbps qualify.
     */
    private val trackSelector = DefaultTrackSelector(
        context,
        AdaptiveTrackSelection.Factory(
            /* minDurationForQualityIncreaseMs */ 10000,
            /* maxDurationForQualityDecreaseMs */ 25000,
            /* minDurationToRetainAfterDiscardMs */ 25000,
            /* bandwidthFraction */ 0.7f,
            /* bufferedFractionToLiveEdgeForQualityIncrease */ 0.75f,
            /* clock */ Clock.DEFAULT
        )
    )

    /**
     * Extension renderers are turned off, so only the platform decoders are used.
     */
    private val renderersFactory = DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)

    /**
     * Null until prepareVideo builds it, and set back to null by setState(NULL). Every getter
     * below falls back to a default value (0, 0f or an empty list) while it is null.
     */
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Holds an error raised while an advert plays. startPlayback reports it on the next start
     * instead of starting playback, then clears it.
     */
    internal var pendingPlaybackException: PlaybackException? = null

    /**
     * The default Empty objects, and the null-to-Empty mapping in every setter, keep all
     * notifications safe to call after release clears them.
     */
    private var callbacks: PlayerCallbacks = PlayerCallbacks.Empty
    private var metadataChangeListener: OnMetadataChangeListener = OnMetadataChangeListener.Empty
    private var stateChangedListener: OnStateChangedListener = OnStateChangedListener.Empty
    private var volumeChangedListener: OnVolumeChangedListener = OnVolumeChangedListener.Empty
    internal var bufferingChangedListener: OnBufferingChangedListener = OnBufferingChangedListener.Empty
    internal var fetchAvailableQualitiesListener: OnFetchAvailableQualitiesListener = OnFetchAvailableQualitiesListener.Empty
    internal var subtitlesAvailableListener: OnSubtitlesAvailableListener = OnSubtitlesAvailableListener.Empty
    private var internalSubtitlesChangeListener: OnSubtitlesChangeListener = OnSubtitlesChangeListener.Empty
    private var subtitlesChangeListener: OnSubtitlesChangeListener = OnSubtitlesChangeListener.Empty
    internal var durationChangeListener: OnDurationChangeListener = OnDurationChangeListener.Empty
    private var errorListener: OnErrorListener = OnErrorListener.Empty
    internal var videoResolutionChangedListener: OnVideoResolutionChangedListener = OnVideoResolutionChangedListener.Empty

    /**
     * Written inside setState and startPlayback. In setState it is written after the player calls
     * in each branch, so if one of those calls throws, the old state remains.
     */
    internal var state: State = State.NULL
    var contentType: ContentType = ContentType.NULL
        private set
    /**
     * Tracks whether a buffering notification with started=true is still open, so a matching false
     * is sent exactly once when buffering ends.
     */
    internal var bufferingActive = false

    var selectedVideoProperties: VideoProperties? = null
        private set
    /**
     * The subtitle last enabled by enableSubtitles. It is re-applied after each new preparation
     * and cleared by disableSubtitles or by the first-prepare setup.
     */
    private var selectedSubtitle: Subtitle? = null

    /**
     * Rotation order for selectNextSubtitle. It is refilled after every prepare and whenever it
     * runs dry.
     */
    private val subtitleQueue = LinkedList<Subtitle>()
    /**
     * Cleared only once track info has been mapped, so text renderers are switched off on the
     * first successful prepare and not again afterwards.
     */
    private var initialTrackSetupPending = true

    private val qualityRules = QualityRules()

    /**
     * Starts at full volume, so restoreVolume returns to 1f if nothing was muted before.
     */
    private var volumeBeforeMute: Float = 1f

    /**
     * Builds a DRM session manager whose license requests go over HTTP with the given user agent
     * and are counted by the shared bandwidth meter.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun createDrmSessionManager(
        uuid: UUID,
        licenseUrl: String?,
        keyRequestPropertiesArray: Array<String>?,
        userAgent: String?
    ): DefaultDrmSessionManager {

        val httpDataSourceFactory =
            DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
        val drmCallback = HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)
        // The properties array is read as flat key/value pairs. With 5 entries the loop sets pairs
        // (0,1) and (2,3) and ignores entry 4. An empty array gives a limit of -1, so nothing is
        // set.
        if (keyRequestPropertiesArray != null) {
            var i = 0
            while (i < keyRequestPropertiesArray.size - 1) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1])
                i += 2
            }
        }

        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the device lacks the
        // scheme. prepareVideo catches this and continues without DRM.
        val mediaDrm = FrameworkMediaDrm.newInstance(uuid)
        val mediaDrmProvider = ExoMediaDrm.AppManagedProvider(mediaDrm)

        val drmSessionManagerBuilder = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider)

        return drmSessionManagerBuilder.build(drmCallback)
    }

    /**
     * Lists every format of the video renderer's track groups, read fresh from the track selector
     * on each access. The list is empty until tracks have been mapped or while no player exists.
     */
    val availableVideoProperties: List<VideoProperties>
        get() {
            val list = mutableListOf<VideoProperties>()
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                val video = getRendererTrackGroups(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
                for (i in 0 until video.length) {
                    val trackGroup = video.get(i)
                    for (j in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(j)
                        val property = VideoProperties(format.height, format.width, format.bitrate)
                        list.add(property)
                        Loggi.d(TAG, "VideoProperties [$j]${Format.toLogString(format)}")
                    }
                }
            }
            // Highest bitrate first: bitrates 800000, 3000000 and 1500000 come out as 3000000,
            // 1500000, 800000.
            return list.sortedByDescending { videoProperties -> videoProperties.bitrate }
        }

    /**
     * Builds one Subtitle per text format, from the format's log string and its language. The
     * result is empty before track mapping.
     */
    fun getAvailableSubtitles(): List<Subtitle> {
        val subtitles = mutableListOf<Subtitle>()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            val trackGroups = getRendererTrackGroups(mappedTrackInfo, C.TRACK_TYPE_TEXT)
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups.get(i)
                for (j in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(j)
                    val subtitle = Subtitle(Format.toLogString(format), format.language)
                    // Formats that fail the Subtitle validity check are logged and skipped, so
                    // they never reach listeners or the rotation queue.
                    if (subtitle.isValid) {
                        subtitles.add(subtitle)
                    } else {
                        Loggi.w(TAG, "Caption $subtitle is not valid")
                    }
                }
            }
        }
        return subtitles
    }

    /**
     * Returns the track groups of the first renderer whose type matches. If no renderer matches,
     * or the player is null (the type comparison then fails), it returns an empty array.
     */
    private fun getRendererTrackGroups(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, trackType: Int): TrackGroupArray {
        var rendererTrackGroups = TrackGroupArray()
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (exoPlayer?.getRendererType(i) == trackType) {
                rendererTrackGroups = mappedTrackInfo.getTrackGroups(i)
                break
            }
        }
        return rendererTrackGroups
    }

    /**
     * Any exception from the player is logged and 0 is returned, so callers never see a throw.
     */
    val currentPosition: Long
        get() {
            var position: Long = 0
            try {
                position = exoPlayer?.currentPosition ?: 0
            } catch (e: Exception) {
                Loggi.e(TAG, e.message)
            }
            return position
        }

    val totalBufferedDuration: Long
        get() = exoPlayer?.totalBufferedDuration ?: 0

    val bufferedPosition: Long
        get() = exoPlayer?.bufferedPosition ?: 0

    /**
     * Like currentPosition, falls back to 0 on a null player or an exception.
     */
    fun getCurrentWindowIndex(): Int {
        var index = 0
        try {
            index = exoPlayer?.currentMediaItemIndex ?: 0
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
        return index
    }

    val duration: Long
        get() = exoPlayer?.duration ?: 0

    /**
     * Display size of the current video format, 0x0 when nothing is playing.
     */
    val resolution: Resolution
        get() {
            var width = 0
            var height = 0
            exoPlayer?.videoFormat?.let { videoFormat ->
                width = videoFormat.width
                height = videoFormat.height
                val rotation = videoFormat.rotationDegrees
                // For rotated video the sides swap: a 1920x1080 format rotated 90 degrees reports
                // 1080x1920.
                if (rotation == 90 || rotation == 270) {
                    width = videoFormat.height
                    height = videoFormat.width
                }
            }
            return Resolution(width, height)
        }

    val currentState: State
        get() = state

    val volume: Float
        get() = exoPlayer?.volume ?: 0f

    val isBufferingActive: Boolean
        get() = bufferingActive

    /**
     * Returns the same flag as isBufferingActive.
     */
    val bufferingSate: Boolean
        get() = bufferingActive

    val bitrate: Int
        get() = exoPlayer?.videoFormat?.bitrate ?: 0

    val beforeMuteVolume: Float
        get() = volumeBeforeMute

    fun setBeforeMuteVolume(beforeMuteVolume: Float) {
        this.volumeBeforeMute = beforeMuteVolume
    }

    /**
     * Reports the maximum video bitrate currently set on the track selector parameters, not a
     * measured value.
     */
    val bandwidth: Long
        get() = trackSelector.parameters.maxVideoBitrate.toLong()

    fun setCallbacksListener(listener: PlayerCallbacks?) {
        callbacks = listener ?: PlayerCallbacks.Empty
    }

    fun setOnMetadataChangeListener(listener: OnMetadataChangeListener?) {
        metadataChangeListener = listener ?: OnMetadataChangeListener.Empty
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        stateChangedListener = listener ?: OnStateChangedListener.Empty
    }

    fun setOnVolumeChangedListener(listener: OnVolumeChangedListener?) {
        volumeChangedListener = listener ?: OnVolumeChangedListener.Empty
    }

    fun setOnBufferingChangedListener(listener: OnBufferingChangedListener?) {
        bufferingChangedListener = listener ?: OnBufferingChangedListener.Empty
    }

    fun setOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        fetchAvailableQualitiesListener = listener ?: OnFetchAvailableQualitiesListener.Empty
        // A listener registered after preparation receives the quality list immediately, because
        // the one-time notification fired on reaching READY has already gone out.
        if (currentState == State.PREPARED || currentState == State.STARTED) {
            fetchAvailableQualitiesListener.onFetchAvailableQualities(Quality.getList())
        }
    }

    fun setOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        subtitlesAvailableListener = listener ?: OnSubtitlesAvailableListener.Empty
    }

    fun setInternalOnSubtitlesChangedListener(internalOnSubtitlesChangedListener: OnSubtitlesChangeListener?) {
        internalSubtitlesChangeListener = internalOnSubtitlesChangedListener ?: OnSubtitlesChangeListener.Empty
    }

    fun setOnCaptionsChangeListener(listener: OnSubtitlesChangeListener?) {
        subtitlesChangeListener = listener ?: OnSubtitlesChangeListener.Empty
    }

    fun setOnDurationChangeListener(listener: OnDurationChangeListener?) {
        durationChangeListener = listener ?: OnDurationChangeListener.Empty
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        errorListener = listener ?: OnErrorListener.Empty
    }

    fun onVideoResolutionChangedListener(listener: OnVideoResolutionChangedListener?) {
        videoResolutionChangedListener = listener ?: OnVideoResolutionChangedListener.Empty
    }

    /**
     * Central transition point. Every branch except STARTED performs its player action and state
     * assignment in place, then the state listener receives this.state. Any exception is logged
     * rather than thrown.
     */
    fun setState(state: State, contentType: ContentType) {
        // A repeated request for the same state and content type does nothing. A new content type
        // alone still re-runs the branch.
        if (this.state == state && this.contentType == contentType) return
        // Set before the branch runs, so the content type changes even if the branch then throws.
        this.contentType = contentType
        try {
            when (state) {
                State.NULL -> {
                    // NULL fully tears down the player, so the next prepareVideo must build a new
                    // instance.
                    cancelPlaybackJob()
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    exoPlayer = null
                    this.state = State.NULL
                }
                State.PREPARING -> {
                    cancelPlaybackJob()
                    exoPlayer?.seekTo(-1L)
                    // Passing true resets the position, so a re-prepare, such as after falling
                    // behind a live window, starts from the source's default position.
                    exoPlayer?.setMediaSource(currentMediaSource, true)
                    exoPlayer?.prepare()
                    this.state = State.PREPARING
                    callbacks.onPreparing()
                }
                State.PREPARED -> {
                    this.state = State.PREPARED
                    callbacks.onPrepared()
                }
                State.STARTED -> {
                    startPlayback()
                }
                State.PAUSED -> {
                    cancelPlaybackJob()
                    exoPlayer?.playWhenReady = false
                    this.state = State.PAUSED
                    callbacks.onPause()
                }
                State.STOPPED -> {
                    cancelPlaybackJob()
                    exoPlayer?.stop()
                    this.state = State.STOPPED
                    callbacks.onStop()
                }
                is State.ERROR -> {
                    this.state = state
                    callbacks.onError(state.exception)
                }
            }
            // For STARTED, startPlayback may already have moved to ERROR or PREPARING through
            // handlePlaybackError, so the value reported here is that newer state.
            stateChangedListener.onStateChanged(this.state, contentType)
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Configures quality caps and the user agent, builds a new player when none exists or when
     * needNewPlayerInstance is true, picks the media source for the stream, and finishes by moving
     * to PREPARING. An unsupported stream type throws IllegalStateException out of this method.
     */
    fun prepareVideo(
        context: Context,
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType
    ) {
        Loggi.d(TAG, "Start playing video from video data: [$sourceInfo]")

        // The source's initial bitrate becomes the auto-quality ceiling before any tracks are
        // known.
        val initialQualityCap = sourceInfo.initialBitrate
        qualityRules.setMaxBitrateForAutoQuality(initialQualityCap)

        // An empty external user agent is replaced with one built from the app name. The result is
        // used for both media and DRM requests.
        var userAgent = mExternalUserAgent
        if (userAgent.isEmpty()) userAgent =
            Util.getUserAgent(context, context.getString(R.string.app_name))
        if (exoPlayer == null || needNewPlayerInstance) {
            // If no view is attached, or it has no context, no player is built, and the later
            // prepare acts on whatever player already exists, or on none.
            playerView?.context?.let { viewContext ->

                val loadControl: DefaultLoadControl = if (loadControlsProperties.hasNoProperties() || !loadControlsProperties.isValid()) {
                    // Used when the given properties are absent or invalid: 4 s minimum buffer, 5
                    // s maximum, 1.5 s before starting, and 3 s before resuming after a rebuffer.
                    Loggi.w(TAG, "Create MINIMUM buffering time load control settings")
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            4000,
                            5000,
                            1500,
                            3000
                        ).build()
                } else {
                    // Custom durations also make time thresholds take precedence over buffer size
                    // limits.
                    Loggi.w(TAG, "Create CUSTOM buffering time load control settings: $loadControlsProperties")
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            loadControlsProperties.minBufferMs,
                            loadControlsProperties.maxBufferMs,
                            loadControlsProperties.bufferForPlaybackMs,
                            loadControlsProperties.bufferForPlaybackAfterRebufferMs,
                        ).setPrioritizeTimeOverSizeThresholds(true).build()
                }

                // The previous instance is stopped and released before being replaced, so its
                // decoders and listener are freed.
                exoPlayer?.stop()
                exoPlayer?.release()
                exoPlayer = ExoPlayer
                    .Builder(viewContext, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build()
                    .apply {
                        // This listener drives the state machine: buffering reports, PREPARING to
                        // PREPARED, STOPPED at the end of the stream, error routing, and timestamp
                        // reports.
                        addListener(object : Player.Listener {

                            override fun onPlaybackStateChanged(playbackState: Int) {
                                // Buffering during the initial prepare is not reported. Any later
                                // state other than BUFFERING, or BUFFERING during PREPARING,
                                // closes an open buffering report once.
                                if (playbackState == Player.STATE_BUFFERING && state != State.PREPARING) {
                                    bufferingActive = true
                                    bufferingChangedListener.onBufferingChanged(bufferingActive)
                                } else if (bufferingActive) {
                                    bufferingActive = false
                                    bufferingChangedListener.onBufferingChanged(bufferingActive)
                                }
                                // The first READY after a prepare is the point where tracks are
                                // mapped, so duration, qualities and subtitles are published only
                                // here.
                                if (state == State.PREPARING && playbackState == Player.STATE_READY) {
                                    setState(State.PREPARED, this@VideoPlayer.contentType)
                                    durationChangeListener.onDurationChange(this@VideoPlayer.duration)
                                    fetchAvailableQualitiesListener.onFetchAvailableQualities(Quality.getList())
                                    val availableSubtitles = getAvailableSubtitles()
                                    subtitlesAvailableListener.onSubtitlesAvailable(availableSubtitles)
                                    callbacks.onSubtitlesReceived(availableSubtitles.isNotEmpty())
                                    // On the first prepare, each non-empty text renderer is
                                    // disabled and selectedSubtitle is cleared, so playback starts
                                    // without subtitles.
                                    if (initialTrackSetupPending) {
                                        this@VideoPlayer.trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                                            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                                                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                                                if (!trackGroups.isEmpty && exoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                                                    this@VideoPlayer.trackSelector.setParameters(
                                                        this@VideoPlayer.trackSelector.buildUponParameters()
                                                            .setRendererDisabled(rendererIndex, true)
                                                            .clearSelectionOverrides(rendererIndex)
                                                            .build()
                                                    )
                                                    selectedSubtitle = null
                                                }
                                            }
                                            initialTrackSetupPending = false
                                        }
                                    }

                                    // The rotation queue restarts from the full list on every
                                    // prepare.
                                    subtitleQueue.clear()
                                    subtitleQueue.addAll(availableSubtitles)

                                    // To restore a chosen subtitle, the queue is drained until an
                                    // entry equal to it is found, then that subtitle is
                                    // re-enabled. The queue keeps only the entries after it, so
                                    // selectNextSubtitle continues from there.
                                    selectedSubtitle?.let { subtitle ->
                                        if (availableSubtitles.isNotEmpty()) {
                                            while (!subtitleQueue.isEmpty()) {
                                                if (subtitle == subtitleQueue.poll()) {
                                                    enableSubtitles(subtitle)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                // The end of the stream maps to STOPPED, which stops the player
                                // and cancels the timestamp job.
                                if (playbackState == Player.STATE_ENDED) {
                                    setState(State.STOPPED, this@VideoPlayer.contentType)
                                }
                            }

                            override fun onPlayerError(error: PlaybackException) {
                                // Errors during an advert are held rather than shown, and are
                                // surfaced by the next startPlayback.
                                if (this@VideoPlayer.contentType == ContentType.ADVERT) {
                                    pendingPlaybackException = error
                                } else {
                                    handlePlaybackError(error)
                                }
                            }

                            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                                // Absolute timestamp is the window start plus the playback
                                // position: a window starting at 5000000 ms with position 12000 ms
                                // reports 5012000.
                                val windowStartTime = timeline.getWindow(this@VideoPlayer.getCurrentWindowIndex(), Timeline.Window()).windowStartTimeMs
                                val absoluteTimestamp = windowStartTime + this@VideoPlayer.currentPosition
                                metadataChangeListener.onMetadataChanged(absoluteTimestamp)
                                callbacks.onTimeLineChanged(absoluteTimestamp)
                            }

                            // The width and height are passed as the player reports them, with no
                            // rotation swap as in resolution.
                            override fun onVideoSizeChanged(videoSize: VideoSize) {
                                videoResolutionChangedListener.onVideoResolutionChanged(videoSize.width, videoSize.height)
                            }
                        })
                        // The player never starts on its own; only setState(STARTED) sets
                        // playWhenReady.
                        setPlayWhenReady(false)
                    }
                playerView?.let { playerView ->
                    playerView.player = exoPlayer
                    // Embedded caption sizes are ignored in favour of a fixed 16 sp text size.
                    playerView.subtitleView?.setApplyEmbeddedFontSizes(false)
                    playerView.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
        val videoUri = Uri.parse(sourceInfo.stream.url)
        // The declared video type, converted to an extension, takes priority over the URL when
        // choosing the source type.
        val videoType = StringUtils.convertVideoTypeToExtension(sourceInfo.videoType)

        // DRM is optional: no DrmInfo, or an unsupported scheme, leaves this null and the source
        // is built without DRM.
        var drmSessionManager: DefaultDrmSessionManager? = null
        drmInfo?.let {
            val drmLicenseUrl = it.drmLicenseUrl
            val drmKeyRequestProperties = it.drmKeyRequestProperties
            try {
                val drmSchemeUuid = DrmUtils.getDrmUuid(it.drmScheme)
                drmSessionManager = createDrmSessionManager(drmSchemeUuid, drmLicenseUrl, drmKeyRequestProperties, userAgent)
            } catch (e: UnsupportedDrmException) {
                Loggi.e("UnsupportedDrmException: ", e)
            }
        }

        // With an extension, the type is inferred from a name such as ".m3u8" (HLS) or ".mpd"
        // (DASH). Without one, it is inferred from the URI path.
        val type: Int = if (TextUtils.isEmpty(videoType)) {
            Util.inferContentType(videoUri)
        } else {
            Util.inferContentType(".$videoType")
        }

        // ValvoroSDK.getInstance() must already be set up, because the !! throws otherwise.
        val dataSourceFactory = DefaultDataSource.Factory(
            ValvoroSDK.getInstance()!!,
            DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
                .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS),
        ).setTransferListener(bandwidthMeter)

        // The item carries only the URI; content type and DRM are handled by the choice of factory
        // below.
        val mediaItem = MediaItem.fromUri(videoUri)

        currentMediaSource = when (type) {
            // Only the DASH path gets the DRM session manager; HLS and progressive sources are
            // built without it.
            C.TYPE_DASH -> DefaultMediaSourceFactory(dataSourceFactory)
                .apply {
                    drmSessionManager?.let { drmSessionManager ->
                        setDrmSessionManagerProvider { drmSessionManager }
                    }
                }
                .createMediaSource(mediaItem)
            // Any type other than DASH, HLS or progressive, such as C.TYPE_SS, reaches the else
            // branch and throws.
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> throw IllegalStateException("Unsupported type: $type")
        }

        // Moving to PREPARING attaches currentMediaSource and starts loading. PREPARED then
        // follows from the player listener.
        setState(State.PREPARING, contentType)
    }

    /**
     * Resets the flag before cancelling, so startPlayback will launch a fresh job next time.
     */
    private fun cancelPlaybackJob() {
        if (playbackJobStarted) {
            playbackJobStarted = false
            playbackJob?.cancel()
        }
    }

    /**
     * Tearing down to NULL first means the cleared listeners below get no further calls. The
     * quality setter sees state NULL, so it sends no immediate list.
     */
    fun release() {
        setState(State.NULL, ContentType.NULL)
        setCallbacksListener(null)
        setOnMetadataChangeListener(null)
        setOnStateChangedListener(null)
        setOnVolumeChangedListener(null)
        setOnBufferingChangedListener(null)
        setOnFetchAvailableQualitiesListener(null)
        setOnSubtitlesAvailableListener(null)
        setOnCaptionsChangeListener(null)
        setInternalOnSubtitlesChangedListener(null)
        setOnDurationChangeListener(null)
        onVideoResolutionChangedListener(null)
        setOnErrorListener(null)
    }

    /**
     * Reached only through setState(STARTED), which relies on this method to set the state itself.
     */
    private fun startPlayback() {
        // A deferred advert error takes the place of starting. It goes through
        // handlePlaybackError, so it can still end in a re-prepare or an error state.
        if (pendingPlaybackException != null) {
            handlePlaybackError(pendingPlaybackException)
            pendingPlaybackException = null
            return
        }
        // Read before the state is overwritten, so resume and first start can be told apart.
        val wasPaused = state == State.PAUSED
        // Geo-blocked and restriction content loops endlessly; everything else plays once.
        if (contentType == ContentType.GEO_BLOCKED || contentType == ContentType.RESTRICTION) {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        } else {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        }
        exoPlayer?.playWhenReady = true
        state = State.STARTED
        // Starting from PAUSED or a repeated start keeps the existing job instead of launching a
        // second one.
        if (!playbackJobStarted) {
            playbackJobStarted = true
            playbackJob = launch {
                // Periodically reports the current playback timestamp while playing
                while (isActive) {
                    // Skipped while the timeline is empty, so nothing is reported before the
                    // player has content.
                    val timeline = exoPlayer?.currentTimeline
                    if (timeline != null && !timeline.isEmpty) {
                        val windowStartTime = timeline.getWindow(getCurrentWindowIndex(), Timeline.Window()).windowStartTimeMs
                        val absoluteTimestamp = windowStartTime + currentPosition
                        metadataChangeListener.onMetadataChanged(absoluteTimestamp)
                        callbacks.onTimeLineChanged(absoluteTimestamp)
                    }
                    // One report per second; cancellation takes effect at this suspension point or
                    // at the isActive check.
                    delay(1000L)
                }
            }
        }
        if (wasPaused) {
            callbacks.onResume()
        } else {
            callbacks.onStarted()
        }
    }

    /**
     * Errors from behind a live window are recovered by re-preparing. Every other error, or a null
     * one, becomes the ERROR state and is reported to the error listener.
     */
    private fun handlePlaybackError(exception: PlaybackException?) {
        if (exception?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            setState(State.PREPARING, contentType)
        } else {
            cancelPlaybackJob()
            // A null exception still produces an ERROR state, carrying a generic exception.
            var error: Exception = Exception("Unknown error")
            exception?.let { error = it }
            setState(State.ERROR(error), contentType)
            // A null exception is reported with ERROR_CODE_UNSPECIFIED.
            val code = exception?.errorCode ?: PlaybackException.ERROR_CODE_UNSPECIFIED
            // The message comes from the cause, not the exception itself, and is empty when either
            // one is missing.
            val message = exception?.cause?.message ?: ""
            val playerError = PlayerError(code, message)
            errorListener.onError(playerError)
        }
    }

    /**
     * Stored in QualityRules; it takes effect the next time selectQuality applies limits.
     */
    internal fun setMaxResolution(height: Int, width: Int) {
        qualityRules.setMaxResolution(height, width)
    }

    internal fun setForceCappingBitrate(bitrate: Int?) {
        qualityRules.setForceCappingBitrate(bitrate)
    }

    internal fun setAestheteCappingBitrate(bitrate: Int?) {
        qualityRules.setAestheteCappingBitrate(bitrate)
    }

    internal fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        qualityRules.setAutoCappingIsEnabled(isAutoCappingEnabled)
    }

    /**
     * After seeking, the listener gets onPause while paused and onStarted in every other state,
     * including states where nothing is playing.
     */
    fun seekTo(positionMs: Long) {
        try {
            exoPlayer?.seekTo(positionMs)
            if (currentState == State.PAUSED) {
                callbacks.onPause()
            } else {
                callbacks.onStarted()
            }
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Same as the other seekTo, but also moves to another media item by window index.
     */
    fun seekTo(position: PlaybackPosition) {
        try {
            exoPlayer?.seekTo(position.windowIndex, position.positionMs)
            if (currentState == State.PAUSED) {
                callbacks.onPause()
            } else {
                callbacks.onStarted()
            }
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Already muted does nothing, so the saved volume is not overwritten with 0.
     */
    fun muteVolume() {
        if (exoPlayer?.volume == 0f) return
        // With no player this saves 1f, and setVolume then changes nothing.
        volumeBeforeMute = exoPlayer?.volume ?: 1f
        setVolume(0f)
    }

    /**
     * Acts only when the current volume is exactly 0. With no player the null volume is not 0, so
     * it returns.
     */
    fun restoreVolume() {
        if (exoPlayer?.volume != 0f) return
        setVolume(volumeBeforeMute)
    }

    /**
     * Listeners fire only when a player exists and the volume really changes. They receive true
     * for any non-zero volume and false for 0: going from 0.5 to 0 reports false.
     */
    fun setVolume(volume: Float) {
        try {
            val currentVolume = exoPlayer?.volume
            if (currentVolume != null && currentVolume != volume) {
                val isAudioEnabled = volume == 0f
                callbacks.onMute(!isAudioEnabled)
                volumeChangedListener.onVolumeChanged(!isAudioEnabled)
            }
            // Applied even when equal to the current value, so the player always ends up at the
            // requested volume.
            exoPlayer?.volume = volume
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    fun setDisplay(holder: StyledPlayerView?) {
        playerView = holder
    }

    /**
     * Turns on the first non-empty text renderer with the subtitle's label as the preferred text
     * language, then notifies both listeners and the callbacks.
     */
    fun enableSubtitles(subtitles: Subtitle?): Boolean {
        // A null or invalid subtitle is rejected without touching the track selector.
        if (subtitles == null || !subtitles.isValid) return false
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                // Only the first text renderer with tracks is changed; the method returns right
                // after it.
                if (!trackGroups.isEmpty && exoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(rendererIndex, false)
                            .setPreferredTextLanguage(subtitles.label)
                            .clearSelectionOverrides(rendererIndex)
                            .build()
                    )
                    subtitlesChangeListener.onSubtitlesChange(true)
                    internalSubtitlesChangeListener.onSubtitlesChange(true)
                    callbacks.onSubtitlesChanged(subtitles)
                    selectedSubtitle = subtitles
                    return true
                }
            }
        }
        // Also reached before tracks are mapped, in which case nothing changes and no listener is
        // notified.
        return false
    }

    /**
     * Mirrors enableSubtitles by disabling the first non-empty text renderer. It returns false,
     * with no notifications, when there is none.
     */
    fun disableSubtitles(): Boolean {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                if (!trackGroups.isEmpty && exoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(rendererIndex, true)
                            .clearSelectionOverrides(rendererIndex)
                            .build()
                    )
                    subtitlesChangeListener.onSubtitlesChange(false)
                    internalSubtitlesChangeListener.onSubtitlesChange(false)
                    callbacks.onSubtitlesChanged(null)
                    selectedSubtitle = null
                    return true
                }
            }
        }
        return false
    }

    /**
     * Asks QualityRules to choose video properties from the current list. A match pins the track
     * with the same bitrate. No match clears overrides and applies the rules' size and bitrate
     * caps, returning false.
     */
    fun selectQuality(quality: Quality): Boolean {
        val videoPropertiesList = availableVideoProperties
        // The list is empty before track mapping, which leaves QualityRules to decide from no
        // candidates.
        val selectedProperties = qualityRules.select(quality, videoPropertiesList)

        selectedProperties?.let {
            selectedVideoProperties = selectedProperties

            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val trackGroups = getRendererTrackGroups(mappedTrackInfo, C.TRACK_TYPE_VIDEO)

                var trackIndex: TrackIndex? = null
                selectedVideoProperties?.let { selectedVideoProperties ->
                    val trackGroup = trackGroups[0]
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(i)
                        if (selectedVideoProperties.bitrate == format.bitrate) {
                            trackIndex = TrackIndex(0, i, format.bitrate.toLong())
                            break
                        }
                    }
                }
                val foundTrackIndex = trackIndex
                // An override is set only when a track matched. Otherwise the earlier selection
                // stays in force, while the method still returns true.
                if (foundTrackIndex != null && foundTrackIndex.isGroupFound && foundTrackIndex.isTrackFound) {
                    Loggi.e(TAG, "Switched to=" + foundTrackIndex.bitrateKbs)
                    val selectionOverride = DefaultTrackSelector.SelectionOverride(foundTrackIndex.groupIndex, foundTrackIndex.trackIndex)
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setSelectionOverride(
                                foundTrackIndex.groupIndex,
                                trackGroups,
                                selectionOverride
                            )
                    )
                }
            }
        }

        // No properties chosen means adaptive selection within limits: overrides are dropped and
        // the maximum size and bitrate come from QualityRules.
        if (selectedProperties == null) {
            selectedVideoProperties = null
            val maxResolution = qualityRules.maxResolution
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .clearSelectionOverrides()
                    .setMaxVideoSize(maxResolution.width, maxResolution.height)
                    .setMaxVideoBitrate(qualityRules.maxBitrate)
            )
            return false
        }
        return true
    }

    /**
     * Cycles through the queue and then switches subtitles off. With [ru, en], successive calls
     * give ru, en, then off (the queue is refilled), then ru again.
     */
    fun selectNextSubtitle() {
        val nextSubtitle = subtitleQueue.poll()
        if (nextSubtitle != null) {
            enableSubtitles(nextSubtitle)
        } else {
            // The queue is refilled before disabling, so the next call starts the cycle from the
            // first subtitle.
            subtitleQueue.addAll(getAvailableSubtitles())
            disableSubtitles()
        }
    }
}
