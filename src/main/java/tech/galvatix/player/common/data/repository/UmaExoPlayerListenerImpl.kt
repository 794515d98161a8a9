/*
 * Turns ExoPlayer callbacks into numbered events, calls on the UmaExoPlayerCallback and state read
 * from the manifest. Timeline changes parse the current manifest into playlist URIs, which track
 * changes and getChunkUrlById then index into. Playback-state changes run a small state machine
 * kept in the private flags and lastState. While playing at READY, a delayed runnable is posted on
 * handler, and each state change and release first clears pending handler messages. A bandwidth
 * listener is registered at construction and is removed again by release.
 */
package tech.galvatix.player.common.data.repository

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.ConnectException
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

@Suppress("MaximumLineLength", "LargeClass", "MaxLineLength")
internal class UmaExoPlayerListenerImpl(
    callbackHandler: Handler,
    private val handler: Handler,
    private val eventManager: EventManager,
    private val visitor: UmaPlayerVisitorInput,
    private val bandwidthMeter: BandwidthMeter,
    private val videoTrackParser: VideoTrackParser,
    private val componentEventManager: ComponentEventManager,
    private val exoPlayerErrorCallback: ExoPlayerErrorCallback,
) : UmaExoPlayerListener {

    /**
     * Starts at 0, so the first state callback with any other value passes the change check in
     * onPlayerStateChanged.
     */
    private var lastState: Int = 0
    private var isBuffering: Boolean = false
    private var isLoaded: Boolean = false
    private var isReady: Boolean = false
    /**
     * Guards the one-time ready events; clear resets it so the next READY sends them again.
     */
    private var isReadyEventSent: Boolean = false
    private var isTrackChangedSent = false
    private val bandwidthEventListener = BandwidthSampleListener(this)

    override var mediaPlayListsUris: List<Uri>? = null
    override var requestedPosition: Long? = null
    override var lastPosition: Long = 0
    override var isPlayWhenReadyNow: Boolean = false
    override var umaExoPlayerCallback: UmaExoPlayerCallback? = null

    init {
        // The listener runs on callbackHandler, and release undoes this registration.
        bandwidthMeter.addEventListener(callbackHandler, bandwidthEventListener)
    }

    override fun clear() {
        mediaPlayListsUris = null
        isReadyEventSent = false
    }

    override fun release() {
        disableHandlerMessages()
        umaExoPlayerCallback = null
        bandwidthMeter.removeEventListener(bandwidthEventListener)
    }

    override fun getChunkUrlById(chunkId: Int): String? {
        val uriList = mediaPlayListsUris
        // The range check covers a null list too, since its size counts as 0; with 3 URIs, ids 0
        // to 2 give a string and id 3 gives null.
        if (chunkId < 0 || chunkId >= (uriList?.size ?: 0)) return null
        return uriList?.get(chunkId).toString()
    }

    private fun disableHandlerMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    // ищет исключение типа T в цепочке причин
    private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean {
        // The walk starts at the cause, so the top-level exception's own type is never matched.
        var cause = this.cause
        while (cause != null) {
            if (cause is T) return true
            cause = cause.cause
        }
        return false
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Event 21 is sent on every error, even when the callback below is skipped.
        eventManager.notify(21)
        error.printStackTrace()
        var exception: Exception = error
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> exception = error.sourceException
            ExoPlaybackException.TYPE_RENDERER -> exception = error.rendererException
            ExoPlaybackException.TYPE_UNEXPECTED -> exception = error.unexpectedException
            ExoPlaybackException.TYPE_REMOTE -> exception = error.unexpectedException
        }
        Utils.printError(exception)

        if (!exoPlayerErrorCallback.hasExoPlayerErrorBeenProcessed()) {
            val pubErrorType: Int = when {
                // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it
                // must be tested first to yield 3 rather than 5.
                error.hasCause<HttpDataSource.InvalidResponseCodeException>() -> 3
                error.hasCause<HttpDataSource.HttpDataSourceException>() -> 5
                error.hasCause<DrmSession.DrmSessionException>() -> 1
                error.hasCause<ConnectException>() -> 2
                error.hasCause<ParserException>() -> 4
                else -> 0
            }

            umaExoPlayerCallback?.onPrepareError(pubErrorType, error.message)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Any pending position update is dropped here; the READY-and-playing path posts a new one.
        disableHandlerMessages()
        val requested = requestedPosition
        // The requested start position is applied only once: isLoaded stays set afterwards, and
        // live streams are skipped.
        if (!isLoaded && umaExoPlayerCallback?.isLive != true && requested != null &&
            playbackState == Player.STATE_READY
        ) {
            isLoaded = true
            val duration = umaExoPlayerCallback?.getDuration()
            // The seek target is capped at the duration, so requested 90000 with duration 60000
            // seeks to 60000, while a null duration seeks to 0.
            val position: Long = when {
                duration == null -> 0
                requested > duration -> duration
                else -> requested
            }

            umaExoPlayerCallback?.seekTo(position)
        }

        isPlayWhenReadyNow = playWhenReady
        // READY is processed again even when unchanged, so a repeated READY call with a new
        // playWhenReady still sends event 11 or 12.
        if (lastState != playbackState || playbackState == Player.STATE_READY) {
            // Event 6 fires only when leaving buffering for READY or ENDED; IDLE keeps isBuffering
            // set.
            if (playbackState != Player.STATE_BUFFERING && playbackState != Player.STATE_IDLE && isBuffering) {
                isBuffering = false
                eventManager.notify(6)
            }
            when (playbackState) {
                Player.STATE_READY -> {
                    umaExoPlayerCallback?.onPlayerReady()
                    if (!isReadyEventSent) {
                        isReadyEventSent = true
                        componentEventManager.notify(10026, EventBundle().apply {
                            put(16, videoTrackParser.getVideoTrackCount())
                        })
                        eventManager.notify(10)
                        // On the first READY while paused, only the ready events are sent, and the
                        // return skips event 12.
                        if (!isPlayWhenReadyNow) {
                            isReady = true
                            lastState = playbackState
                            return
                        }
                    } else if (!isReady) {
                        // A later READY after IDLE cleared isReady sends event 26 instead of
                        // repeating the first-ready events.
                        eventManager.notify(26)
                    }

                    isReady = true

                    if (isPlayWhenReadyNow) {
                        eventManager.notify(11)
                        schedulePositionChangeNotifications()
                        // At the end the nested ENDED call clears isPlayWhenReadyNow and records
                        // ENDED as lastState, which is kept.
                        if (!isPlayWhenReadyNow) return
                    } else {
                        eventManager.notify(12)
                    }
                }
                Player.STATE_BUFFERING -> {
                    isBuffering = true
                    eventManager.notify(16)
                }
                Player.STATE_IDLE -> {
                    // Clearing isReady here is what lets the next READY reach event 26.
                    isReady = false
                    eventManager.notify(0)
                }
                Player.STATE_ENDED -> {
                    eventManager.notify(13)
                }
            }
            lastState = playbackState
        }
    }

    override fun onRenderedFirstFrame() {
        eventManager.notify(9)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // The callback is told first, then the manifest it returns is read.
        umaExoPlayerCallback?.onManifestFetched()
        val currentManifest = umaExoPlayerCallback?.getCurrentManifest()
        currentManifest?.let {
            ManifestParser(currentManifest).let {
                mediaPlayListsUris = it.getMediaPlayListUris()
                // The visitor receives a pair of the manifest's last chunk time and the wall-clock
                // time in milliseconds when it was read.
                visitor.lastChunkTimeToCurrentTime = it.getLastChunkTime() to System.currentTimeMillis()
            }
        }
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // Nothing, including the first-track callback, happens until onTimelineChanged has stored
        // URIs.
        val listsCount = mediaPlayListsUris?.size ?: return

        // Takes the first selection whose format has a video MIME type; with no video selection
        // the method returns.
        val videoTrackIndex = (0 until trackSelections.length)
            .mapNotNull { trackSelections[it] }
            .filterIsInstance<ExoTrackSelection>()
            .firstOrNull { it.selectedFormat.sampleMimeType?.contains("video") == true }
            ?.selectedIndexInTrackGroup ?: return

        if (listsCount > 0 && videoTrackIndex < listsCount) {
            // The selected index inside the video track group is used directly as the playlist URI
            // index.
            val playListUri = mediaPlayListsUris?.get(videoTrackIndex)
            playListUri?.let { uri ->
                componentEventManager.notify(
                    10038,
                    EventBundle().apply {
                        put(25, uri)
                    },
                )
            }
        }

        // уведомляем только о первом изменении трека
        if (!isTrackChangedSent) {
            isTrackChangedSent = true
            umaExoPlayerCallback?.onFirstTrackChanged()
        }
    }

    fun schedulePositionChangeNotifications() {
        disableHandlerMessages()
        umaExoPlayerCallback?.let { callback ->
            if (callback.isLive || callback.playerPosition < callback.getDuration()) {
                eventManager.notify(17)
                lastPosition = callback.playerPosition
                // One PositionUpdateRunnable is posted after 1000 ms, and the call to
                // disableHandlerMessages above removes any earlier one.
                handler.postDelayed(PositionUpdateRunnable(this), 1000)
            } else {
                onIsPlayingChanged(false)
                // This nested call sends event 13 and sets isPlayWhenReadyNow to false, which the
                // READY branch that called this method checks.
                onPlayerStateChanged(false, Player.STATE_ENDED)
            }
        }
    }
}
