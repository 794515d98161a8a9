/*
 * Drives the fullscreen player's store from player callbacks: each playing, loading or error
 * change dispatches a snapshot of the current session player's flags. Media item transitions feed
 * analytics and a MediaItemTransition action. The first non-empty track list per item is reported
 * once, with the preferred video quality applied. Promo state, read fresh through stateProvider on
 * every call, decides whether analytics or promo success handling runs. A behind-live-window error
 * re-seeks and re-prepares the session player before the error state goes out.
 */
package one.premier.features.player.listeners.exo.player

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import one.premier.base.player.quality.VideoQualityMap
import one.premier.base.player.quality.videoResolutionToVideoQuality
import one.premier.base.player.utils.getAudioTrackList
import one.premier.base.player.utils.getCurrentTextTrack
import one.premier.base.player.utils.getTextTrackList
import one.premier.base.player.utils.printPlayerEvents
import one.premier.base.player.utils.printTracksInfo
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPromo
import one.premier.features.player.logger.exoLogger
import one.premier.features.player.logger.exoTracksLogger
import one.premier.features.player.plugins.content.utils.getVideoContent
import one.premier.features.player.wrapper.mediaSessionWrapper
import org.koin.java.KoinJavaComponent

internal class FullscreenExoPlayerEventsListener(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val stateProvider: () -> PlayerState,
) : BaseExoPlayerEventsListener(dispatcher) {

    /**
     * Guards onTracksChanged so that tracks and qualities are reported once per media item; it is
     * cleared on any non-repeat transition and set on the first accepted report.
     */
    private var tracksReported = false

    private val analyticsHandler: PlayerLoadingEventsAnalyticsHandler by KoinJavaComponent.getKoin().inject()

    @OptIn(UnstableApi::class)
    override fun onEvents(player: Player, events: Player.Events) {
        exoLogger.printPlayerEvents(events)

        // Only logs the quality derived from the new video size; nothing is dispatched here.
        if (events.contains(Player.EVENT_VIDEO_SIZE_CHANGED)) {
            val videoSize = player.videoSize
            val videoQuality = videoResolutionToVideoQuality(videoSize.width, videoSize.height)
            exoTracksLogger.i {
                "Exo::Tracks, currentQuality=${videoQuality}, videoSize=${videoSize}"
            }
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // A loading flip changes isLoading in the snapshot, so the whole state is re-sent without
        // the error flag.
        dispatchPlayerStateChanged(false)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The playing-changed UI state uses isMediaSessionPlaying, which also counts buffering
        // while playWhenReady as playing.
        dispatcher.dispatch(UI.OnPlayingChanged(isMediaSessionPlaying()))
        dispatchPlayerStateChanged(false)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        val videoContent = mediaItem?.getVideoContent()

        // при смене медиа (кроме повтора) сбрасываем флаг,
        // чтобы список дорожек и качеств заново отправился в onTracksChanged
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            exoTracksLogger.i { "резетим состояние репортинга дорожек" }
            tracksReported = false
        }

        // A null item, or one without video content, stops here after the tracks flag has already
        // been reset.
        if (mediaItem == null || videoContent == null) {
            return
        }
        // Analytics skip promo playback; the transition action is dispatched either way.
        if (!stateProvider().isPromo()) {
            analyticsHandler.onMediaItemTransition(videoContent = videoContent)
        }
        dispatcher.dispatch(
            Feature.MediaItemTransition(
                videoContent = videoContent,
                mediaItem = mediaItem,
                reason = reason
            )
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        dispatcher.dispatch(UI.OnPlayingChanged(isMediaSessionPlaying()))
        dispatchPlayerStateChanged(false)
    }

    override fun onPlayerError(error: PlaybackException) {
        exoLogger.e(throwable = error) { "onPlayerError" }

        // Falling behind the live window is recovered by jumping to the default position and
        // preparing again; with no session wrapper nothing happens, and the error state is still
        // dispatched.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            with(playerManager.mediaSessionWrapper) {
                this?.player?.seekToDefaultPosition()
                this?.player?.prepare()
            }
        }

        // This is the only caller that passes isError = true.
        dispatchPlayerStateChanged(true)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        dispatcher.dispatch(
            ExoAction.PositionDiscontinuity(
                oldPosition,
                newPosition,
                reason
            )
        )
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()

        if (!stateProvider().isPromo()) {
            analyticsHandler.onRenderedFirstFrame()
        }

        // Promo playback signals a successful load at its first frame instead of reporting to
        // analytics.
        if (stateProvider().isPromo()) {
            dispatcher.dispatch(Feature.PromoVideoAction.LoadedSuccessfully)
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val wrapper = playerManager.mediaSessionWrapper

        if (wrapper == null) {
            return
        }

        // Ads, empty track lists and calls made before a session wrapper exists are ignored and
        // leave tracksReported unset, so a later call can still report.
        if (wrapper.player.isPlayingAd) {
            return
        }

        if (tracks.isEmpty) {
            return
        }

        if (!tracksReported) {
            tracksReported = true
            exoTracksLogger.printTracksInfo(tracks)
            val preferredVideoQuality =
                stateProvider().playbackConfig.preferredVideoQuality
            //TODO запилить через интерфейс и добавить методы на beforeQuality и quality
            exoTracksLogger.i {
                "Exo::Tracks, onTracksChanged, set preferred quality from storage \n" +
                        "preferredQuality = $preferredVideoQuality"
            }

            val videoQualities = VideoQualityMap(tracks)

            // Applies the stored preferred quality to the wrapper and dispatches whatever quality
            // it returns as the current one.
            val currentVideoQuality = wrapper.setVideoQuality(preferredVideoQuality)

            val isLive = wrapper.player.isCurrentMediaItemLive

            videoQualities.print(exoTracksLogger)
            // Live items report no text tracks; the audio tracks, the qualities from the
            // VideoQualityMap and the current text track are sent for all items.
            dispatcher.dispatch(
                ExoAction.TracksChanged(
                    currentVideoQuality = currentVideoQuality,
                    currentTextTrack = tracks.getCurrentTextTrack(),
                    videoQualities = videoQualities.getQualityList(),
                    textTracks = if (isLive) emptyList() else tracks.getTextTrackList(),
                    audioTracks = tracks.getAudioTrackList()
                )
            )
        }
    }

    private fun dispatchPlayerStateChanged(error: Boolean) {
        // With no session wrapper, every flag falls back to false, so the snapshot reads as
        // stopped and not loading.
        val player = playerManager.mediaSessionWrapper?.player
        dispatcher.dispatch(
            SideEffect.PlayerStateChanged(
                isPlaying = player?.isPlaying == true,
                isLoading = player?.isLoading == true,
                playWhenReady = player?.playWhenReady == true,
                isError = error
            )
        )
    }

    private fun isMediaSessionPlaying(): Boolean {
        // Example: isPlaying false, isLoading true and playWhenReady true give true; the same with
        // playWhenReady false gives false; no wrapper gives false.
        return playerManager.mediaSessionWrapper?.let { wrapper ->
            wrapper.player.isPlaying || (wrapper.player.isLoading && wrapper.player.playWhenReady)
        } ?: false
    }
}
