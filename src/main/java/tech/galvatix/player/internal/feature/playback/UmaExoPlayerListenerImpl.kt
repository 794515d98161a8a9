/*
 * Turns player callbacks into numeric events on eventManager and componentEventManager, and
 * forwards readiness, track, manifest and error notices to an optional UmaExoPlayerCallback.
 * onPlayerStateChanged drives most of the logic through flags kept between calls: it applies a
 * pending requested seek once the player is ready, and it starts a position report that reposts
 * itself every second on handler while playing. onTimelineChanged fills the playlist URI list from
 * the parsed manifest, and onTracksChanged and getChunkUrlById read that list by index. release
 * cancels the queued reports and drops the callback.
 */
package tech.galvatix.player.internal.feature.playback

import android.net.Uri
import android.os.Handler
import java.net.ConnectException
import valvovia.K2.B
import valvovia.K2.C
import valvovia.K2.D
import valvovia.K2.K
import valvovia.K2.N
import valvovia.K2.O
import valvovia.K2.U
import valvovia.K2.f
import valvovia.K2.n
import valvovia.K2.u
import valvovia.K2.w
import valvovia.K2.x
import valvovia.K2.z
import valvovia.M2.b
import valvovia.Z2.g
import valvovia.q3.d
import valvovia.s3.i
import valvovia.vl.t
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Listener для реализации дополнительных действий со стороны приложения при событиях плеера
 *
 * @property eventManager EventManager для вызова событий
 */
internal class UmaExoPlayerListenerImpl(
    callbackHandler: Handler,
    private val handler: Handler,
    private val eventManager: EventManager,
    private val visitor: UmaPlayerVisitorInput,
    private val bandwidthMeter: d,
    private val videoTrackParser: VideoTrackParser,
    private val componentEventManager: ComponentEventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : UmaExoPlayerListener {

    /**
     * Every use goes through a safe call, so once release sets this to null, the state, track and
     * error handlers stop reaching the callback.
     */
    private var umaExoPlayerCallback: UmaExoPlayerCallback? = null
    /**
     * Overwritten on each onPlayerStateChanged before the repeated-state check, so it follows the
     * latest playWhenReady even when the rest of that call is skipped.
     */
    private var isPlayWhenReadyNow = false
    /**
     * True when buffering starts right after ENDED (4); the next playing READY then skips
     * notify(11) once and resets it.
     */
    private var changePositionFromEndState = false
    /**
     * Starts at 0, which is none of the states 1–4, so the first state callback is never dropped
     * as a repeat.
     */
    private var previousPlaybackState = 0

    /**
     * Set in BUFFERING; the first later state other than 1 or 2 clears it and sends notify(6).
     */
    private var buffering = false
    /**
     * Makes applyPendingSeek act at most once until IDLE resets it.
     */
    private var seekHandled = false
    /**
     * Reset only by clear(), so the 10025/10 pair is sent once per clear cycle.
     */
    private var playerReadyNotified = false
    private var playbackStarted = false
    private var firstTrackNotified = false
    /**
     * Read and then nulled by applyPendingSeek; live streams leave it untouched.
     */
    private var requestedPosition: Long? = null
    private var lastPosition: Long = 0L
    /**
     * Index order comes from ManifestParser; the same index serves as the track index in
     * onTracksChanged and as chunkId in getChunkUrlById.
     */
    private var mediaPlayListsUris: List<Uri>? = null

    /**
     * Kept in a field so the same instance passed to bandwidthMeter.d here is the one passed to
     * bandwidthMeter.c in release.
     */
    private val bandwidthListener: d.a

    init {
        // Ignores the first two lambda arguments and forwards the third to visitor.setBandwidth.
        bandwidthListener = d.a { _, _, bitrate ->
            visitor.setBandwidth(bitrate)
        }
        bandwidthMeter.d(callbackHandler, bandwidthListener)
    }

    override fun isPlayWhenReadyNow(): Boolean = isPlayWhenReadyNow

    fun setPlayWhenReadyNow(value: Boolean) {
        isPlayWhenReadyNow = value
    }

    override fun getUmaExoPlayerCallback(): UmaExoPlayerCallback? = umaExoPlayerCallback

    override fun setUmaExoPlayerCallback(umaExoPlayerCallback: UmaExoPlayerCallback?) {
        this.umaExoPlayerCallback = umaExoPlayerCallback
    }

    override fun getRequestedPosition(): Long? = requestedPosition

    override fun setRequestedPosition(requestedPosition: Long?) {
        this.requestedPosition = requestedPosition
    }

    override fun getLastPosition(): Long = lastPosition

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    fun isChangePositionFromEndState(): Boolean = changePositionFromEndState

    /**
     * Guards run in order: already handled, live, nothing requested, state not READY (3). The
     * target is clamped to duration. For example, a request of 90000 with duration 60000 seeks to
     * 60000. A request of 0 seeks to 0 without notify(10078).
     */
    private fun applyPendingSeek(playbackState: Int) {
        if (seekHandled) return

        val safePlayer = getUmaExoPlayerCallback()
        if (safePlayer != null && safePlayer.isLive) return

        val pendingPosition = getRequestedPosition() ?: return
        // 3 - STATE_READY
        if (playbackState != 3) return

        // Set before seeking, so when the callback is null, the request is still marked handled
        // and cleared without any seek.
        seekHandled = true
        if (pendingPosition > 0L) {
            componentEventManager.notify(10078)
        }
        getUmaExoPlayerCallback()?.seekTo(
            getUmaExoPlayerCallback()?.let { callback ->
                val max = callback.duration
                if (pendingPosition > max) max else pendingPosition
            } ?: 0L,
        )
        setRequestedPosition(null)
    }

    /**
     * Вызывает событие в EventManager при изменении состояния плеера.
     * Читает данные из ExoPlayer и/или UmaExoPlayer.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // Cancels any queued position report on every state change; only a playing READY restarts
        // it through reportPlaybackPosition, so pausing or buffering stops the per-second reports.
        handler.removeCallbacksAndMessages(null)

        // While paused, the seek is tried before the repeat check; while playing, it waits for the
        // end of the READY branch.
        if (!playWhenReady) {
            applyPendingSeek(playbackState)
        }

        setPlayWhenReadyNow(playWhenReady)

        // Repeats of the same state are dropped, except READY. A second READY with playWhenReady
        // changed from false to true still reaches the branch and sends notify(11).
        if (previousPlaybackState == playbackState && previousPlaybackState != 3) {
            return
        }
        // True for READY, ENDED and any other state besides IDLE (1) and BUFFERING (2).
        var handledFlag: Boolean = (
            playbackState != 2 &&
                playbackState != 1
            )
        if (handledFlag && buffering) {
            buffering = false
            eventManager.notify(6)
        }

        when (playbackState) {
            // STATE_IDLE
            1 -> {
                // Clearing these lets the next preparation apply a new pending seek, and makes the
                // next READY after the ready event send notify(26).
                playbackStarted = false
                seekHandled = false
                eventManager.notify(0)
            }

            // STATE_BUFFERING
            2 -> {
                buffering = true
                changePositionFromEndState = previousPlaybackState == 4
                eventManager.notify(16)
            }

            // STATE_READY
            3 -> {
                run {
                    val callback = getUmaExoPlayerCallback()
                    // Counts as the end when the position is within 1 ms of duration: with
                    // duration 60000, position 59999 qualifies. When the callback is null, atEnd
                    // is false and the isLive test also fails.
                    val atEnd = callback?.let { it.playerPosition >= it.duration - 1 } == true
                    // A non-live stream that is READY at its end is reported as ENDED instead: the
                    // nested call sends notify(13), and onIsPlayingChanged has an empty body here.
                    if (callback?.isLive == false && atEnd) {
                        onIsPlayingChanged(false)
                        // The nested call records ENDED as the previous state, and the outer call
                        // returns without overwriting it.
                        onPlayerStateChanged(false, 4)
                        // The nested call passed state 4, so applyPendingSeek returned there;
                        // passing 3 here lets a pending seek still apply.
                        if (playWhenReady) {
                            applyPendingSeek(playbackState)
                        }
                        return
                    }

                    getUmaExoPlayerCallback()?.onPlayerReady()

                    // On the first READY after clear, reports the video track count under key 20
                    // with 10025, then sends notify(10). If not playing, it marks playback started
                    // and leaves the block, so no notify(12) follows.
                    if (!playerReadyNotified) {
                        playerReadyNotified = true
                        val readyBundle = EventBundle()
                        readyBundle.put(
                            20,
                            videoTrackParser.videoTrackCount,
                        )
                        componentEventManager.notify(
                            10025,
                            readyBundle,
                        )
                        eventManager.notify(10)
                        if (!isPlayWhenReadyNow()) {
                            playbackStarted = true
                            return@run
                        }
                    } else if (!playbackStarted) {
                        eventManager.notify(26)
                    }

                    playbackStarted = true

                    // Playing sends 11 (skipped once after an ENDED-then-buffering restart) and
                    // starts the position reports; paused sends 12.
                    if (isPlayWhenReadyNow()) {
                        if (!changePositionFromEndState) {
                            eventManager.notify(11)

                            // Sent only when the position is exactly 0.
                            if (getUmaExoPlayerCallback()?.playerPosition == 0L) {
                                componentEventManager.notify(10087)
                            }
                        } else {
                            changePositionFromEndState = false
                        }

                        reportPlaybackPosition()
                    } else {
                        eventManager.notify(12)
                    }
                }

                // return@run leaves only the run block, so a pending seek is still applied after a
                // paused first READY.
                if (playWhenReady) {
                    applyPendingSeek(playbackState)
                }
            }

            // STATE_ENDED
            4 -> {
                eventManager.notify(13)
            }
        }

        // Skipped by the early returns above, so a dropped repeat leaves it unchanged.
        previousPlaybackState = playbackState
    }

    /**
     * Keeps only groups whose f() returns true. For each group, takes the first format whose o
     * contains "video" and stores group.c().d(format). Later groups overwrite earlier ones, and
     * groups with no video format keep the previous value.
     */
    override fun onTracksChanged(tracks: O) {
        val selectedGroups: List<O.a> = tracks.b()
            .filter { it.f() }

        // With no parsed URIs yet, it returns before any track callback, so onFirstTrackChanged
        // waits until a manifest has been parsed.
        val safeUris: List<Uri> = getMediaPlayListsUris() ?: return
        val totalMediaList = safeUris.size

        var largestVideoTrack = -1
        for (group in selectedGroups) {
            largestVideoTrack = (0 until group.a_6)
                .mapNotNull(group::d)
                .firstOrNull { trackFormat ->
                    trackFormat.o?.contains("video") == true
                }
                ?.let { trackFormat -> group.c().d(trackFormat) }
                ?: largestVideoTrack
        }

        if (largestVideoTrack >= 0) {
            // With 3 URIs, index 2 sends the third URI under key 29 with 10038. Index 3 skips that
            // event, but the track callbacks below still run.
            if (totalMediaList > 0 && largestVideoTrack < totalMediaList) {
                getMediaPlayListsUris()?.get(largestVideoTrack)?.let { uri ->
                    val bundle = EventBundle()
                    bundle.put(29, uri)
                    componentEventManager.notify(
                        10038,
                        bundle,
                    )
                }
            }

            // firstTrackNotified is never reset, clear included, so onFirstTrackChanged fires once
            // per instance.
            if (!firstTrackNotified) {
                firstTrackNotified = true
                getUmaExoPlayerCallback()?.onFirstTrackChanged()
            } else {
                getUmaExoPlayerCallback()?.onTracksChanged()
            }
        }
    }

    override fun onTimelineChanged(
        timeline: K,
        reason: Int,
    ) {
        // Runs for every timeline change, even when no manifest is available.
        getUmaExoPlayerCallback()?.onManifestFetched()
        getUmaExoPlayerCallback()?.currentManifest?.let { manifest ->
            val parser = ManifestParser(manifest)
            // Replaces the whole URI list each time a manifest is parsed.
            this.mediaPlayListsUris = parser.mediaPlayListUris
            val chunkDurationMs = parser.lastChunkTime
            val currentTimeMs = System.currentTimeMillis()
            val lastChunkDownloadedTimeMs = t(chunkDurationMs, currentTimeMs)
            visitor.setLastChunkTimeToCurrentTime(lastChunkDownloadedTimeMs)
        }
    }

    /**
     * The stack trace is printed and the details are built even when the error was already
     * processed; only onPrepareError is skipped then.
     */
    override fun onPlayerError(error: B) {
        error.printStackTrace()
        val code: Int? = if (exoPlayerErrorCallback.hasExoPlayerErrorBeenProcessed()) {
            null // Пропускаем, так как ошибка уже обработана
        } else {
            run {
                // The first match in this order wins, and each test walks the cause chain of
                // error.cause, not error itself. Two types map to 6, and anything unmatched maps
                // to 0.
                when {
                    error.cause?.hasCause<valvovia.Q2.u.e>() == true -> 3
                    error.cause?.hasCause<valvovia.Q2.u.c>() == true -> 5
                    error.cause?.hasCause<g.a>() == true -> 1
                    error.cause?.hasCause<ConnectException>() == true -> 2
                    error.cause?.hasCause<z>() == true -> 4
                    error.cause?.hasCause<i>() == true -> 6
                    error.cause?.hasCause<valvovia.e3.B.a>() == true -> 6
                    else -> 0
                }
            }
        }

        val errorDetails = buildString {
            error.cause?.let { cause ->
                append(cause.toString())
                append("\n")
            }
            // Checks only the direct cause, unlike hasCause, which walks the whole chain.
            error.cause.getBadStatusCause()?.let { append(it) }
        }

        val errorDetailsWithDescription = "$error\n$errorDetails"

        code?.let { getUmaExoPlayerCallback()?.onPrepareError(it, errorDetailsWithDescription, error) }
    }

    /**
     * From here to onVolumeChanged, only onRenderedFirstFrame has a body.
     */
    override fun onAvailableCommandsChanged(availableCommands: D.a) {}

    override fun onAudioAttributesChanged(audioAttributes: f) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onCues(cues: MutableList<valvovia.B3.a>) {}

    override fun onCues(cueGroup: b) {}

    override fun onDeviceInfoChanged(deviceInfo: n) {}

    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: u?, reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: D.d,
        newPosition: D.d,
        reason: Int,
    ) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onEvents(player: D, events: D.b) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: w) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: w) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        /*имплементация не нужна*/
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        /*имплементация не нужна*/
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        /*имплементация не нужна*/
    }

    override fun onPlaybackParametersChanged(playbackParameters: C) {
        /*имплементация не нужна*/
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        /*имплементация не нужна*/
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        /*имплементация не нужна*/
    }

    override fun onPlayerErrorChanged(error: B?) {
        /*имплементация не нужна*/
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        /*имплементация не нужна*/
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        /*имплементация не нужна*/
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        /*имплементация не нужна*/
    }

    override fun onTrackSelectionParametersChanged(parameters: N) {
        /*имплементация не нужна*/
    }

    override fun onVideoSizeChanged(videoSize: U) {
        /*имплементация не нужна*/
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        /*имплементация не нужна*/
    }

    /**
     * Sent on every call, not just the first.
     */
    override fun onRenderedFirstFrame() {
        eventManager.notify(9)
    }

    override fun onMetadata(metadata: x) {
        /*имплементация не нужна*/
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        /*имплементация не нужна*/
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        /*имплементация не нужна*/
    }

    override fun onVolumeChanged(volume: Float) {
        /*имплементация не нужна*/
    }

    /**
     * Вызвает событие в EventManager каждый позиционность проигрывания видео.
     */
    private fun reportPlaybackPosition() {
        // Cancels queued posts first, so repeated calls never run two report loops at once.
        handler.removeCallbacksAndMessages(null)
        getUmaExoPlayerCallback()?.let { safePlayer ->
            if (!safePlayer.isLive && safePlayer.playerPosition >= safePlayer.duration) {
                onIsPlayingChanged(false)
                onPlayerStateChanged(false, 4)
                return
            }

            val bundle = EventBundle()
            bundle.put(25, safePlayer.playerPosition)
            eventManager.notify(
                17,
                bundle,
            )

            // Recorded with each report, so getLastPosition lags the true position by up to the
            // one-second delay.
            setLastPosition(safePlayer.playerPosition)
            // Stops reposting once the callback is null or the end is reached;
            // onPlayerStateChanged and release also cancel it.
            handler.postDelayed({ reportPlaybackPosition() }, NOTIFICATION_FREQUENCY_DELAY)
        }
    }

    /**
     * Only these two are reset; firstTrackNotified, seekHandled, buffering and
     * previousPlaybackState keep their values.
     */
    override fun clear() {
        mediaPlayListsUris = null
        playerReadyNotified = false
    }

    override fun getMediaPlayListsUris(): List<Uri>? = mediaPlayListsUris

    fun setMediaPlayListsUris(mediaPlayListsUris: List<Uri>?) {
        this.mediaPlayListsUris = mediaPlayListsUris
    }

    override fun getChunkUrlById(chunkId: Int): String? {
        // Accepts only 0 to size - 1, and returns null when no list is set. With 2 URIs, id 1
        // returns the second URI as text and id 2 returns null.
        if (chunkId >= 0 && chunkId < (mediaPlayListsUris?.size ?: 0)) {
            return mediaPlayListsUris?.get(chunkId).toString()
        }
        return null
    }

    override fun release() {
        // Queued reports are cancelled before the callback is dropped, so no report runs against a
        // released callback.
        handler.removeCallbacksAndMessages(null)
        setUmaExoPlayerCallback(null)
        bandwidthMeter.c(bandwidthListener)
    }

    private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean {
        // Starts from the receiver itself, so a direct match counts, and follows cause links until
        // none is left.
        var current: Throwable? = this
        while (current != null) {
            if (current is T) return true
            current = current.cause
        }
        return false
    }

    private fun Throwable?.getBadStatusCause(): String? {
        return (this as? valvovia.Q2.u.c)?.d_3?.toString()
    }

    companion object {
        /**
         * Задержка в миллисекундах между отправками текущей позиции воспроизведения
         */
        private val NOTIFICATION_FREQUENCY_DELAY = 1000L
    }
}
