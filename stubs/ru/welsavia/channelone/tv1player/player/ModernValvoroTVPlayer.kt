// Stand-in for the Valvoro player SDK's player engine (ModernValvoroTVPlayer), which the vendored
// SDK sources lack. It holds the engine's state and forwards playback to the VideoPlayer it is
// handed; ad slots, TVIS and cast discovery of the real engine are not part of it.
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.views.TvisContainerView
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.listeners.ContentSwitcher
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.ui.ContentModeManager
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

internal class ModernValvoroTVPlayer(
    private val context: Context,
    val videoPlayer: CommonPlayerInterface,
    private val videoPanel: VideoPanel,
    private val adContainer: ViewGroup,
    private val tvisContainer: TvisContainerView,
    private val videoContainer: PlayerView,
    val playerCallbacks: CompletionCallbacks,
    private var adEventsListener: AdEventsListener,
    private var isPipMode: Boolean,
    val playerIsPlayedFirstTime: Boolean,
    private val isMainAdPending: Boolean,
    private val adPlayerSettings: AdPlayerSettings,
    private val playerConfiguration: PlayerConfiguration,
    val statisticTracker: ValvoroStatisticTracker?,
    private val playerInitStartTime: Long,
    private val vastViewOverlayProducer: (() -> VastViewOverlay)?,
    private val preferencesHelper: PreferencesHelper,
    val contentModeManager: ContentModeManager,
    private val catchUpPositionManager: CatchUpPositionManager,
    private val videoPanelPresenter: VideoPanelPresenter,
    private val userFrequencyManager: UserFrequencyManager?,
    private val contentSwitcher: ContentSwitcher,
) : ValvoroTvPlayerApi, ValvoroTVPlayerInternalInterface {
    private var dataSource: PlayerDataSource? = null
    private var isHidden = false
    private var pausedForBackground = false

    var quality: Quality = Quality.Auto
        private set

    override val state: VideoPlayer.State
        get() = videoPlayer.currentState

    val contentType: VideoPlayer.ContentType
        get() = videoPlayer.getContentType()

    val currentPlaybackPosition: Long
        get() = videoPlayer.currentPosition

    fun setSelectedQuality(quality: Quality) {
        this.quality = quality
    }

    /**
     * Applies the quality to the player and keeps it as the selected one when the player accepts it.
     */
    fun setQuality(quality: Quality): Boolean {
        val result = videoPlayer.selectQuality(quality)
        if (result) this.quality = quality
        return result
    }

    fun start(playerDataSource: PlayerDataSource, isHidden: Boolean, epgProvider: EpgProvider?) {
        dataSource = playerDataSource
        this.isHidden = isHidden
        playSource(playerDataSource.sourceInfo, true, playerDataSource.isAutoPlaybackMainVideo)
    }

    private fun playSource(sourceInfo: SourceInfo, needNewPlayerInstance: Boolean, autoPlayback: Boolean) {
        val source = dataSource ?: return
        source.sourceInfo = sourceInfo
        videoPlayer.prepareVideo(
            needNewPlayerInstance,
            sourceInfo,
            source.drmInfo,
            source.loadControlsProperties,
            contentModeManager.toPlayerContentType(),
            playerConfiguration.connectTimeout.toInt(),
            playerConfiguration.readTimeout.toInt(),
            source.valvoroTeleportConfiguration,
            catchUpPositionManager.dvrPositionMs,
        )
        videoPlayer.selectQuality(quality)
        // A hidden player is prepared but not started.
        if (autoPlayback && !isHidden) resume()
    }

    /**
     * Shows the video view and plays the given stream, or the current one again when none is given.
     */
    override fun showVideo(
        autoPlayback: Boolean,
        needNewPlayerInstance: Boolean,
        afterPause: Boolean,
        sourceInfo: SourceInfo?,
    ) {
        videoContainer.visibility = View.VISIBLE
        val stream = sourceInfo ?: dataSource?.sourceInfo ?: return
        playSource(stream, needNewPlayerInstance, autoPlayback)
    }

    override fun pause() {
        videoPlayer.setState(videoPlayer.getContentType().copyWithState(VideoPlayer.State.PAUSED))
    }

    override fun resume() {
        videoPlayer.setState(videoPlayer.getContentType().copyWithState(VideoPlayer.State.STARTED))
    }

    fun resumeSession() = resume()

    fun stop() {
        videoPlayer.setState(videoPlayer.getContentType().copyWithState(VideoPlayer.State.STOPPED))
        cancel()
    }

    /** The stand-in runs no work of its own, so there is nothing to cancel. */
    fun cancel() = Unit

    /**
     * The stand-in runs no ad slots, so there is none to abort or skip.
     */
    fun abortAdSlot() = Unit

    fun skipAdToContent() = Unit

    /**
     * The stand-in runs no TVIS service, so there is none to start.
     */
    fun startTvisServiceIfNeed() = Unit

    fun seekTo(position: Long) = videoPlayer.seekTo(position)

    fun seekToDvr(position: Long) = videoPlayer.seekToDvr(position)

    fun trackMainContentError(title: String?, individualErrorCode: String?, errorId: ErrorId?) {
        statisticTracker?.mainContentError(title, null, individualErrorCode, errorId)
    }

    fun setMaxResolution(height: Int, width: Int) = videoPlayer.setMaxResolution(height, width)

    fun setForceCappingBitrate(bitrate: Int?) = videoPlayer.setForceCappingBitrate(bitrate)

    fun setAestheteCappingBitrate(bitrate: Int?) = videoPlayer.setAestheteCappingBitrate(bitrate)

    fun setAutoCappingIsEnabled(isEnabled: Boolean) = videoPlayer.setAutoCappingIsEnabled(isEnabled)

    fun setDisplay(playerView: PlayerView) = videoPlayer.setDisplay(playerView)

    /** The stand-in discovers no cast devices, so the listener is never called. */
    @Suppress("UNUSED_PARAMETER")
    fun setOnChromeCastStateAvailableListener(listener: OnChromeCastStateChangedListener) = Unit

    fun setAdEventsListener(listener: AdEventsListener) {
        adEventsListener = listener
    }

    fun setHiddenState(isHidden: Boolean) {
        this.isHidden = isHidden
    }

    fun setIsInPictureOnPicture(isPip: Boolean) {
        isPipMode = isPip
    }

    /**
     * Without background playback a playing video is paused while the app is in background.
     */
    fun hidePlayer(isPlayingInBackground: Boolean) {
        if (!isPlayingInBackground && state == VideoPlayer.State.STARTED) {
            pausedForBackground = true
            pause()
        }
    }

    fun resumeFromBackground(isPlayingInBackground: Boolean) {
        if (!isPlayingInBackground && pausedForBackground) {
            pausedForBackground = false
            resume()
        }
    }
}
