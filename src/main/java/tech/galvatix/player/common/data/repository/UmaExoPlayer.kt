/*
 * Extends SimpleExoPlayer with a queue of alternative contents, retries for failed prepares, and
 * quality and caption selection handed to the injected parsers. prepare(context, …) fills the
 * queue and starts its first item. The listener reports failures back through
 * UmaExoPlayerCallback, and onPrepareError either moves to the next queued content or re-prepares
 * the current one after a delay. prepareCount counts prepares since the last ready state and caps
 * retries. Qualities are parsed from the video track group and the listener's playlist URIs, then
 * cached until onManifestFetched clears them.
 */
package tech.galvatix.player.common.data.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.ArrayDeque
import java.util.Queue
import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.common.data.quality.QualityParser
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.domain.content.MediaSourceHelper
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser
import tech.galvatix.player.common.utils.extension.gainAudioFocus
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.components.captions.CaptionParser
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.uma.domain.model.error.UmaError

internal class UmaExoPlayer(
    builder: SimpleExoPlayer.Builder,
    private val captionParser: CaptionParser,
    private val videoTrackParser: VideoTrackParser,
    private val mediaSourceHelper: MediaSourceHelper,
    private val playerPreferences: PlayerPreferences,
    private val umaExoPlayerListener: UmaExoPlayerListener,
    private val componentEventManager: ComponentEventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : SimpleExoPlayer(builder), UmaExoPlayerCallback {

    var qualityNameVariant: Int = 0
    private var captionFromBack: List<@JvmSuppressWildcards CaptionFromBack>? = null
    /**
     * Items are polled in list order, so each content is taken from the queue at most once per
     * prepare(context, …) call.
     */
    private var contentsQueue: Queue<Content>? = null
    var qualities: List<InternalQuality>? = null
        get() {
            val videoTrackGroup = videoTrackParser.videoTrackGroup
            val mediaPlayListsUris = umaExoPlayerListener.mediaPlayListsUris
            // A cached list is kept while both inputs exist and is parsed only when the field is
            // null. If either input is null, the result and the cache both become null.
            field = if (videoTrackGroup != null && mediaPlayListsUris != null) {
                field ?: QualityParser.parseQuality(videoTrackGroup, mediaPlayListsUris)
            } else {
                null
            }
            return field
        }
    /**
     * Retries re-prepare this value, not the queue head.
     */
    private var currentContent: Content? = null
    /**
     * Incremented by every prepare and reset to 0 by onPlayerReady, so it counts consecutive
     * attempts that have not yet reached the ready state.
     */
    private var prepareCount: Int = 0
    /**
     * Retries are posted to the main looper.
     */
    private val errorPrepareHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val captions: List<Caption>?
        get() = captionParser.parse()
    var currentCaptions: Caption?
        get() = captionParser.getCurrentCaption(currentTrackSelections)
        set(value) = captionParser.selectCaption(value)
    var currentQuality: InternalQuality?
        get() {
            val isAuto = videoTrackParser.isAutoNow()
            // Returns null while nothing is selected or the auto state is unknown. In auto mode
            // the first entry of qualities is returned.
            return if (currentTrackSelections.length <= 0 || isAuto == null) {
                null
            } else if (isAuto) {
                qualities?.get(0)
            } else {
                val currentBitrate = videoTrackParser.getCurrentBitrate(currentTrackSelections)
                // Matches on exact bitrate. A null bitrate matches nothing.
                qualities?.firstOrNull { currentBitrate != null && it.bitrate == currentBitrate }
            }
        }
        set(value) {
            videoTrackParser.selectVideoTracks(value)
        }

    override val playerPosition: Long get() = currentPosition

    /**
     * The callback is assigned before the listener is attached, so the first events can already
     * reach this player.
     */
    init {
        umaExoPlayerListener.umaExoPlayerCallback = this
        addListener(umaExoPlayerListener)
    }

    override val isLive: Boolean get() = isCurrentWindowLive

    override fun onFirstTrackChanged() {
        if (videoTrackParser.isQualityVulnerabilityExist()) {
            videoTrackParser.selectVideoTracks(null)
        }
    }

    override fun onManifestFetched() {
        qualities = null // trigger to reinit
    }

    override fun onPlayerReady() {
        currentCaptions = playerPreferences.activeCaption
        // Reaching ready state restores the full retry budget.
        prepareCount = 0
    }

    override fun onPrepareError(prepareErrorCode: Int, message: String?) {
        when (prepareErrorCode) {
            UmaExoPlayerCallback.ExoPrepareError.DRM_SESSION -> {
                // Falls over to the next queued content and keeps the current play state and
                // position.
                prepareNextContent(
                    umaExoPlayerListener.isPlayWhenReadyNow,
                    umaExoPlayerListener.lastPosition,
                    message
                )
            }
            UmaExoPlayerCallback.ExoPrepareError.INVALID_RESPONSE_CODE -> {
                rePrepareWith10sec(0, message)
            }
            UmaExoPlayerCallback.ExoPrepareError.PARSE -> {
                rePrepareWith10sec(1, message)
            }
            UmaExoPlayerCallback.ExoPrepareError.TIMEOUT -> {
                rePrepareWith10sec(2, message)
            }
            else -> {
                // The delay grows with the attempt count. After the first prepare, prepareCount is
                // 1, giving 1000 ms; after the third it is 3, giving 3000 ms.
                rePrepareWithDelay(
                    1000L * prepareCount,
                    message,
                    UmaErrorType(
                        6, 3,
                        message = message
                    )
                )
            }
        }
    }

    fun prepare(
        context: Context,
        contents: List<Content>,
        captionFromBack: List<CaptionFromBack>?,
        playWhenReady: Boolean,
        position: Long?,
        config: ProviderConfig?
    ) {
        // Resets listener state before a new queue is loaded.
        umaExoPlayerListener.clear()

        this.captionFromBack = captionFromBack
        contentsQueue = ArrayDeque(contents)

        config?.headers?.let { mediaSourceHelper.setHeaders(context, it) }

        prepareNextContent(playWhenReady, position, null)
    }

    fun prepareNextContent(beforePlaying: Boolean, lastPosition: Long?, errorMessage: String?) {
        val newContent: Content? = contentsQueue?.poll()
        if (newContent != null) {
            prepare(newContent, beforePlaying, lastPosition, false)
        } else {
            // The queue is empty or was never set.
            exoPlayerErrorCallback.onFetchError(getPrepareError(3, errorMessage))
        }
    }

    fun rePrepareWith10sec(errorType: Int, errorMessage: String?) {
        rePrepareWithDelay(
            DEFAULT_RE_PREPARE_DELAY,
            errorMessage,
            getPrepareError(errorType, errorMessage)
        )
    }

    fun rePrepareWithDelay(
        prepareDelay: Long,
        errorMessage: String?,
        error: UmaErrorType
    ) {
        // Position and play state are captured when the retry is scheduled, not when it runs.
        val lastPosition: Long = umaExoPlayerListener.lastPosition
        val beforePlaying: Boolean = umaExoPlayerListener.isPlayWhenReadyNow
        // With a limit of 6, the retry after the sixth prepare is refused and onFetchError is
        // called instead.
        if (prepareCount < MAX_ERROR_PREPARE_COUNT)
            errorPrepareHandler.postDelayed({
                // If nothing has been prepared yet, the posted retry does nothing.
                currentContent?.let {
                    prepare(it, beforePlaying, lastPosition, true)
                }
            }, prepareDelay)
        else exoPlayerErrorCallback.onFetchError(
            UmaErrorType(
                3, error.type,
                true, errorMessage
            )
        )
    }

    fun getPrepareError(@UmaError.Type type: Int, message: String?) =
        UmaErrorType(2, type, message = message)

    override fun release() {
        umaExoPlayerListener.release()
        removeListener(umaExoPlayerListener)
        // Drops pending retries so none can call prepare after super.release.
        errorPrepareHandler.removeCallbacksAndMessages(null)
        super.release()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) =
        setPlayWhenReady(playWhenReady, false)

    fun setPlayWhenReady(playWhenReady: Boolean, overrideIfEquals: Boolean = true) {
        // The one-argument override skips the call when the value equals isPlaying. Callers of
        // this method force the call by default.
        if (overrideIfEquals || playWhenReady != isPlaying) {
            super.setPlayWhenReady(playWhenReady)
            gainAudioFocus(playWhenReady)
        }
    }

    fun prepare(
        content: Content,
        playWhenReady: Boolean,
        position: Long?,
        isPrepareFromError: Boolean
    ) {
        val mediaSource = mediaSourceHelper.getMediaSource(
            content = content,
            captionFromBack = captionFromBack,
            isPrepareFromError = isPrepareFromError
        )
        // A null position leaves the listener's previous requested position unchanged.
        position?.let { umaExoPlayerListener.requestedPosition = it }
        currentContent = content
        componentEventManager.notify(10030)
        // Passes false for resetPosition when replacing the media source.
        setMediaSources(listOf(mediaSource), false)
        prepare()
        setPlayWhenReady(playWhenReady, true)
        // Counted only after the prepare has been issued.
        prepareCount++
    }

    companion object {
        private const val MAX_ERROR_PREPARE_COUNT = 6
        private const val DEFAULT_RE_PREPARE_DELAY = 10_000L
    }
}
