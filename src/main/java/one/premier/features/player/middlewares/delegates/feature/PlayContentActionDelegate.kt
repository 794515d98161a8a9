/*
 * Turns each play-related feature action into player commands. It first checks that a content
 * source exists and that the player is ready or in promo state, then branches on the action
 * subtype. Paths that start playback run through playPromoOrMainContent and playMainContent into
 * playMediaSource, which hands off to playerManager. Source switches (MSS media and
 * recommendations) go through changeMediaSource, which updates the store and asks for new player
 * data instead of playing directly. Store changes are sent as dispatched actions, while the player
 * itself is driven through playerManager and the media session wrapper.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.extensions.orZero
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.PlayerType
import one.premier.features.player.data.VideoLaunchedFromParam
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaInfo
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.isPromo
import one.premier.features.player.logger.playerLoggingFeature
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.wrapper.mediaSessionWrapper

class PlayContentActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
) : BasePlayerMiddleware<Feature.PlayContent>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: Feature.PlayContent) {
        // The state is read once per action. Later dispatches in the same call don't refresh this
        // snapshot, so PlayMainContentAfterPromo reads the resume point as it was before
        // SwitchToMainContentAfterPromo.
        val actualState = actualState()
        if (actualState.mediaContentSource == null) {
            dispatchError("Failed to play a video, mediaContentSource is null")
            return
        }
        // A promo state passes even when the player is not ready. For example, a player that is
        // not ready but in promo state continues, while one that is not ready and not in promo
        // state gets an error.
        if (!actualState.isPlayerReady() && !actualState.isPromo()) {
            dispatchError("Failed to handle $action, player is not ready")
            return
        }
        when (action) {
            is Feature.Play -> {
                when (val playerType = actualState.playerConfig.playerType) {
                    PlayerType.FULLSCREEN -> {
                        // TV shows always start at 0. Other content uses the action's start time,
                        // which may be null.
                        val startTime =
                            if (actualState.mediaContentSource?.mediaInfo?.isTvShow == true) {
                                0L
                            } else {
                                action.startTimeMs
                            }
                        // A null start time means no position is known yet, so a resume point is
                        // requested instead of starting playback; playWhenReady is carried along
                        // with that request.
                        if (startTime != null) {
                            // A ready player goes straight to main content. Otherwise the promo
                            // state applies, and a promo may run first.
                            if (actualState.isPlayerReady()) {
                                playMainContent(
                                    actualState.mediaContentSource,
                                    action.playWhenReady,
                                    startTime
                                )
                            } else {
                                playPromoOrMainContent(actualState, action.playWhenReady, startTime)
                            }
                        } else {
                            dispatcher.dispatch(Feature.ResumePoint.ResolveResumePoint(playWhenReady = action.playWhenReady))
                        }
                    }
                    PlayerType.HEADER -> {
                        val trailerMediaContentSource = actualState.mediaContentSource
                        val startTimeMs = action.startTimeMs
                        logPlayerState("playHeaderTrailer")
                        if (trailerMediaContentSource == null) {
                            dispatchError("Failed to Play a trailer video, mediaContentSource is null")
                            return
                        }
                        // Header trailers always start playing immediately, whatever the action's
                        // playWhenReady. A null start time becomes 0.
                        playMediaSource(
                            trailerMediaContentSource,
                            playWhenReady = true,
                            startTimeMs = startTimeMs.orZero(),
                        )
                    }
                    else -> {
                        // Player types other than FULLSCREEN and HEADER report an error and play
                        // nothing.
                        dispatchError("Unknown playerType $playerType")
                    }
                }
            }
            is Feature.PlayWithResolvedResumePoint -> {
                playPromoOrMainContent(actualState, action.playWhenReady, action.startTimeMs)
            }
            is Feature.PlayMainContentAfterPromo -> {
                logPlayerState("playMainContentAfterPromo: resumePointState=${actualState.resumePointState}")
                // The order matters: the state is switched to main content first, then the
                // player's current items are cleared so the promo doesn't stay queued, and then
                // main content starts at the stored resume point, or at 0 if that point is null.
                dispatcher.dispatch(UpdateAction.SwitchToMainContentAfterPromo)
                playerManager.mediaSessionWrapper?.player?.clearMediaItems()
                playMainContent(
                    mediaContentSource = actualState.mediaContentSource,
                    playWhenReady = actualState.resumePointState.playWhenReady,
                    startTime = actualState.resumePointState.resumePointMs.orZero(),
                )
            }
            is Feature.PlayMssMedia -> {
                val filmVideoId = action.mediaContentSource.mediaInfo.filmVideoId
                val startTimeMs = action.startTimeMs
                // The action's start time is stored as the resume point for the new video before
                // the source is switched.
                dispatcher.dispatch(Feature.ResumePoint.SetupResumePoint(filmVideoId, startTimeMs))
                changeMediaSource(
                    mediaContentSource = action.mediaContentSource,
                    videoLaunchedFrom = VideoLaunchedFromParam.UNKNOWN,
                )
            }
            is Feature.PlayNext -> {
                // The resume point is reset to a null id at 0 before the session wrapper moves to
                // the next item.
                dispatcher.dispatch(Feature.ResumePoint.SetupResumePoint(videoId = null, resumePointMs = 0L))
                mediaSessionPlayerWrapper?.playNext()
            }
            is Feature.PlayRecommendation -> {
                val recommendationData = actualState.cuePointState.currentCuePoint?.recommendationData
                // If there is no current cue point or it carries no recommendation data, the
                // action is ignored without an error.
                if (recommendationData != null) {
                    val filmVideoId = recommendationData.mediaContentSource.mediaInfo.filmVideoId
                    dispatcher.dispatch(Feature.ResumePoint.SetupResumePoint(filmVideoId, 0L))
                    changeMediaSource(
                        mediaContentSource = recommendationData.mediaContentSource,
                        videoLaunchedFrom = VideoLaunchedFromParam.RECOMMENDATION,
                    )
                }
            }
        }
    }

    /**
     * Switches sources without starting playback here. It records the launch origin and the new
     * source in state, releases the current media session, then dispatches PreparePlayerData for
     * the new source.
     */
    private fun changeMediaSource(
        mediaContentSource: MediaContentSource,
        videoLaunchedFrom: VideoLaunchedFromParam,
    ) {
        logPlayerState("changeMediaSource")
        dispatcher.dispatch(UpdateAction.SetVideoLaunchedFromParam(videoLaunchedFrom))
        dispatcher.dispatch(UpdateAction.UpdateMediaSource(mediaContentSource))
        playerManager.mediaSessionWrapper?.release()
        dispatcher.dispatch(Feature.PreparePlayerData(mediaContentSource, videoLaunchParams = videoLaunchedFrom))
    }

    /**
     * The analytics event and MainContentPlaybackStarted are sent before the null check, so they
     * go out even when the source is null and an error follows. Otherwise the resume point is
     * stored under the film id and playback starts.
     */
    private fun playMainContent(
        mediaContentSource: MediaContentSource?,
        playWhenReady: Boolean,
        startTime: Long,
    ) {
        logPlayerState("playMainContent: startTime=${startTime}Ms, playWhenReady=$playWhenReady")
        analyticsPlayerEventsBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.MainContentStarted)
        dispatcher.dispatch(UpdateAction.MainContentPlaybackStarted)
        if (mediaContentSource == null) {
            dispatchError("Failed to Play a main content video, mediaContentSource is null")
            return
        }
        val filmVideoId = mediaContentSource.mediaInfo.filmVideoId
        dispatcher.dispatch(Feature.ResumePoint.SetupResumePoint(filmVideoId, startTime))
        playMediaSource(
            mediaContentSource = mediaContentSource,
            playWhenReady = playWhenReady,
            startTimeMs = startTime,
        )
    }

    /**
     * A promo plays only when a promo id exists and the start time is below the threshold. For
     * example, startTime 10_000 with a promo plays the promo from 0 immediately, while startTime
     * 20_000 plays main content at 20_000. The promo source is built from the promo id alone.
     */
    private fun playPromoOrMainContent(
        actualState: PlayerState,
        playWhenReady: Boolean,
        startTime: Long,
    ) {
        logPlayerState("playPromoOrMainContent ${startTime}Ms")
        val promoIdFromPpid = actualState.promoVideo?.videoId
        if (promoIdFromPpid != null && startTime < PROMO_PLAY_TIME_MS) {
            logPlayerState("playPromo")
            analyticsPlayerEventsBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PromoStarted)
            playMediaSource(
                mediaContentSource = MediaContentSource.Premier(MediaInfo(promoIdFromPpid)),
                playWhenReady = true,
                startTimeMs = 0L,
            )
        } else {
            playMainContent(actualState.mediaContentSource, playWhenReady, startTime)
        }
    }

    /**
     * A source without a film id is dropped silently, with no PlaybackStarted dispatched.
     * Otherwise playlist content goes to playPlaylist and anything else to playVideo.
     */
    private fun playMediaSource(
        mediaContentSource: MediaContentSource,
        playWhenReady: Boolean,
        startTimeMs: Long,
    ) {
        val mediaInfo = mediaContentSource.mediaInfo
        if (mediaInfo.filmVideoId == null) return
        dispatcher.dispatch(UpdateAction.PlaybackStarted)
        if (mediaInfo.isPlaylist()) {
            playerManager.playPlaylist(
                mediaContentSource = mediaContentSource,
                playWhenReady = playWhenReady,
                startPositionMs = startTimeMs,
            )
        } else {
            playerManager.playVideo(
                mediaContentSource = mediaContentSource,
                playWhenReady = playWhenReady,
                startPositionMs = startTimeMs,
            )
        }
    }

    companion object {
        // The promo is played only when playback starts before this position.
        private const val PROMO_PLAY_TIME_MS = 15_000L

        /**
         * Writes debug lines under one fixed tag. The lazy message lambda only returns the
         * already-built string.
         */
        private fun logPlayerState(msg: String) {
            playerLoggingFeature.d(tag = "PLAYER_STATE_TAG", lazyMessage = { msg })
        }
    }
}
